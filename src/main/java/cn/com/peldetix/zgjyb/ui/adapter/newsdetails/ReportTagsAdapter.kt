/*
 * Shows each tag's name in a shared tab-item layout with its delete icon hidden.
 */
package cn.com.peldetix.zgjyb.ui.adapter.newsdetails

import android.view.View

import cn.com.peldetix.zgjyb.bean.TagsBean
import cn.com.peldetix.zgjyb.databinding.ItemAllTabBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ReportTagsAdapter(layoutId: Int) :
    BaseQuickAdapter<TagsBean, BaseDataBindingHolder<ItemAllTabBinding>>(layoutId, null) {
    override fun convert(holder: BaseDataBindingHolder<ItemAllTabBinding>, item: TagsBean) {
        holder.dataBinding?.run {
            tvTitle.text = item.name

            // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
            ivDelete.visibility = View.GONE
        }
    }
}
