/*
 * Binds expert search records into rows, filling the name, introduction and head image from each
 * record through the row's data binding.
 */
package cn.com.peldetix.zgjyb.ui.adapter.thinktank

import androidx.annotation.LayoutRes
import cn.com.peldetix.zgjyb.bean.SearchExpertRecordBean
import cn.com.peldetix.zgjyb.databinding.ItemThinkExpertGroupRightBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ThinkGroupExpertRightAdapter(@LayoutRes layoutId:Int): BaseQuickAdapter<SearchExpertRecordBean, BaseDataBindingHolder<ItemThinkExpertGroupRightBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemThinkExpertGroupRightBinding>,
        item: SearchExpertRecordBean
    ) {
        // A holder without a binding is left as it is; only a bound row gets its three views set.
        if(holder.dataBinding != null){
            holder.dataBinding!!.tvName.text = item.name
            holder.dataBinding!!.tvIntro.text = item.introduction
            holder.dataBinding!!.ivHead.setImageURI(item.image,true)
        }
    }
}
