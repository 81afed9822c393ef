/*
 * Binds comment records to rows through data binding, showing the avatar, name, text, like count,
 * release time and like state. The adapter starts with no data.
 */
package cn.com.peldetix.zgjyb.ui.adapter.newsdetails

import cn.com.peldetix.zgjyb.bean.NewsRecordBean
import cn.com.peldetix.zgjyb.databinding.ItemCommentBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CommentAdapter(layoutId : Int) : BaseQuickAdapter<NewsRecordBean, BaseDataBindingHolder<ItemCommentBinding>>(layoutId,null){
    override fun convert(holder: BaseDataBindingHolder<ItemCommentBinding>, item: NewsRecordBean) {
        holder.dataBinding?.run {
            // Inside apply, the unqualified fields are read from the comment item, so userName and
            // content refer to the item, not the binding.
            item.apply {
                // A null or empty avatar is never passed to setImageURI; it clears the head view.
                if (!userImg.isNullOrEmpty()) {
                    ivHead.setImageURI(item.userImg, true)
                } else {
                    ivHead.setImageDrawable(null)
                }

                tvName.text = userName
                tvContent.text = content
                commentTvLike.text = likeCount.toString()
                tvTime.text = releaseTime
                // Only a likeFlag of 1 selects the like view.
                commentTvLike.isSelected = likeFlag == 1
            }
        }
    }

}
