/*
 * Binds expert group rows for a list, setting each row's name and its selected state from the
 * group bean.
 */
package cn.com.peldetix.zgjyb.ui.adapter.thinktank

import androidx.annotation.LayoutRes
import cn.com.peldetix.zgjyb.bean.ThinkExpertGroupBean
import cn.com.peldetix.zgjyb.databinding.ItemThinkExpertGroupLeftBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ThinkGroupExpertLeftAdapter(@LayoutRes layoutId:Int): BaseQuickAdapter<ThinkExpertGroupBean, BaseDataBindingHolder<ItemThinkExpertGroupLeftBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemThinkExpertGroupLeftBinding>,
        item: ThinkExpertGroupBean
    ) {
        if(holder.dataBinding != null){
            holder.dataBinding!!.tvName.text = item.name
            // isSelect drives the view's selected state, so a changed selection shows only after
            // the caller updates the beans and the rows are bound again.
            holder.dataBinding!!.tvName.isSelected = item.isSelect
        }
    }
}
