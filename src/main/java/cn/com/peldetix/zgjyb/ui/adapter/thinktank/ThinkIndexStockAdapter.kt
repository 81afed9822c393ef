/*
 * Binds stock rows with name, value, change and percentage text, and sets the whole row's selected
 * state from the sign of the change.
 */
package cn.com.peldetix.zgjyb.ui.adapter.thinktank

import androidx.annotation.LayoutRes
import cn.com.peldetix.zgjyb.bean.ThinkStockBean
import cn.com.peldetix.zgjyb.databinding.ItemThinkIndexStockBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ThinkIndexStockAdapter(@LayoutRes layoutId:Int): BaseQuickAdapter<ThinkStockBean, BaseDataBindingHolder<ItemThinkIndexStockBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemThinkIndexStockBinding>,
        item: ThinkStockBean
    ) {
        if(holder.dataBinding != null){
            holder.dataBinding!!.tvName.text = item.name
            holder.dataBinding!!.tvValue.text = item.value
            // change is shown as given and is also parsed as a float below, so it must hold
            // numeric text.
            holder.dataBinding!!.tvChange.text = item.change
            holder.dataBinding!!.tvPercentage.text = item.percentage
            // the selected state marks a change that is not positive
            if(item.change.toFloat() > 0){
                // Example: a change of "1.2" leaves layAll unselected, while "0" or "-0.5" selects
                // it.
                holder.dataBinding!!.layAll.isSelected = false
            }else{
                holder.dataBinding!!.layAll.isSelected = true
            }
        }
    }
}
