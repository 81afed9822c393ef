/*
 * Binds each reply of a feedback entry to a row with its creation time and reply text, inside the
 * nested list that FeedBackListAdapter creates.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.feedback

import cn.com.peldetix.zgjyb.bean.ReplyBean
import cn.com.peldetix.zgjyb.databinding.ItemFeedbackReplyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ReplyAdapter(layoutId: Int) :
    BaseQuickAdapter<ReplyBean, BaseDataBindingHolder<ItemFeedbackReplyBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackReplyBinding>, item: ReplyBean) {
        val binding = holder.dataBinding
        // When the holder has no data binding, the row is left unbound.
        binding?.let {
            binding.tvTime.text = item.createTime
            binding.tvContent.text=item.replyContent
        }
    }
}
