/*
 * Binds expert search results into data-bound rows showing name, introduction and head image.
 */
package cn.com.peldetix.zgjyb.ui.adapter.search

import cn.com.peldetix.zgjyb.bean.SearchExpertRecordBean
import cn.com.peldetix.zgjyb.databinding.ItemSearchExpertBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

//搜索专家
class SearchExpertAdapter(layoutId: Int) :
    BaseQuickAdapter<SearchExpertRecordBean, BaseDataBindingHolder<ItemSearchExpertBinding>>(layoutId) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchExpertBinding>,
        item: SearchExpertRecordBean
    ) {
        // Every field is filled from the record on each bind, so nothing carries over between
        // recycled rows.
        holder.dataBinding?.apply {
            tvName.text = item.name
            tvIntro.text = item.introduction
            ivHead.setImageURI(item.image,true)
        }
    }
}
