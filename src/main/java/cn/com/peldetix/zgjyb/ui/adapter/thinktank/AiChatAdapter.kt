/*
 * Shows chat messages in two row layouts: view type 0 uses the layout for the user's own messages
 * and type 1 the one for the other side. Each row reads an AiChatMsgBean from the item's data,
 * sets its text and loads its head image. Items of any other type, or whose data is not that bean,
 * bind nothing.
 */
package cn.com.peldetix.zgjyb.ui.adapter.thinktank

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.AiChatMsgBean
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AiChatAdapter : BaseMultiItemQuickAdapter<BaseTitleMultiItem, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_ai_chat_msg_me)
        addItemType(1, R.layout.item_ai_chat_msg_other)
    }

    /**
     * The two branches differ on an empty head: type 0 falls back to the default head drawable,
     * while type 1 also checks for null and clears the image instead.
     */
    override fun convert(holder: BaseViewHolder, item: BaseTitleMultiItem) {
        when(holder.itemViewType){
            0 -> {
                if(item.data is AiChatMsgBean){
                    holder.setText(R.id.tv_msg,(item.data as AiChatMsgBean).message)
                    if( (item.data as AiChatMsgBean).head.length == 0){
                        holder.getView<LImageView>(R.id.iv_head).setImageURI(R.mipmap.ic_head_normal)
                    }else{
                        holder.getView<LImageView>(R.id.iv_head).setImageURI((item.data as AiChatMsgBean).head,true)
                    }

                }
            }
            1 -> {
                if(item.data is AiChatMsgBean){
                    holder.setText(R.id.tv_msg,(item.data as AiChatMsgBean).message)
                    if( (item.data as AiChatMsgBean).head != null &&  (item.data as AiChatMsgBean).head.length > 0){
                        holder.getView<LImageView>(R.id.iv_head).setImageURI((item.data as AiChatMsgBean).head,true)
                    }else{
                        holder.getView<LImageView>(R.id.iv_head).setImageDrawable(null)
                    }
                }
            }
            else -> {}
        }

    }
}
