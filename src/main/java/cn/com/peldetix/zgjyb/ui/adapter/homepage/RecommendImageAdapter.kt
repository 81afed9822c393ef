/*
 * Shows each string in the list as an image URL in a multi-image row. The list is copied into a
 * new mutable list at construction, so later changes to the caller's list are not seen.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import cn.com.peldetix.zgjyb.databinding.ItemManyImgShowBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 首页推荐 多图
 */
class RecommendImageAdapter(layoutId:Int,mData:List<String>):BaseQuickAdapter<String, BaseDataBindingHolder<ItemManyImgShowBinding>>(layoutId,mData.toMutableList()) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemManyImgShowBinding>,
        item: String
    ) {
        holder.dataBinding?.apply {
            ivImg.setImageURI(item)
        }
    }
}
