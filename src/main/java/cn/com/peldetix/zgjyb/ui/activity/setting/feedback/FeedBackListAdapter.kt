/*
 * Binds one feedback entry per row. Each row gets its time and text, plus two nested lists built
 * on every bind: a three-column grid of image URLs and a vertical list of replies.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.feedback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.FeedBackListBean
import cn.com.peldetix.zgjyb.databinding.ItemFeedbackListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FeedBackListAdapter(layoutId: Int) :
    BaseQuickAdapter<FeedBackListBean, BaseDataBindingHolder<ItemFeedbackListBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackListBinding>, item: FeedBackListBean) {
        val binding = holder.dataBinding
        // When the holder has no data binding, nothing in the row is set.
        binding?.let {
            binding.tvTime.text = item.createTime
            binding.tvContent.text = item.userContent
            // A fresh FeedBackListPicAdapter is made on each bind, so a recycled row never keeps
            // the previous entry's pictures. For example, 4 URLs fill one grid row of 3 and a
            // second row of 1.
            if (item.imgUrls.isNotEmpty()) {
                binding.rcyPic.layoutManager = GridLayoutManager(context,3)
                val mAdapter = FeedBackListPicAdapter(R.layout.item_feedback_add_pic)
                binding.rcyPic.adapter = mAdapter
                mAdapter.addData(item.imgUrls)
            } else {
                // Clearing the adapter keeps a recycled row from still showing another entry's
                // images.
                binding.rcyPic.adapter = null
            }
            // The reply list is only set up when the item has replies. An empty list clears
            // rcyReply's adapter.
            if (item.replyList.isNotEmpty()) {
                binding.rcyReply.layoutManager=LinearLayoutManager(context)
                val mReplyAdapter=ReplyAdapter(R.layout.item_feedback_reply)
                binding.rcyReply.adapter=mReplyAdapter
                mReplyAdapter.addData(item.replyList)
            } else {
                binding.rcyReply.adapter = null
            }
        }
    }
}
