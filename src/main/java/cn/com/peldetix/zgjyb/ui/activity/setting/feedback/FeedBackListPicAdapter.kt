/*
 * Shows each image URL string of a feedback entry in its own cell, inside the grid that
 * FeedBackListAdapter builds.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.feedback

import cn.com.peldetix.zgjyb.databinding.ItemFeedbackAddPicBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FeedBackListPicAdapter(layoutId: Int) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemFeedbackAddPicBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackAddPicBinding>, item: String) {
        val binding=holder.dataBinding
        binding?.let {
            // The string goes to setImageURI unchanged, as a URI.
            binding.ivCover.setImageURI(item)
        }

    }
}
