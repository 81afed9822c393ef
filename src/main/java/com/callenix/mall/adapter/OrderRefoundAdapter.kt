/*
 * Fills each refund row from an OrderRecordBean with the product name, cover, refund amount and
 * quantity. It shows at most two buttons, deleterefund and progress, according to item.buttons.
 */
package com.callenix.mall.adapter

import android.view.View
import com.callenix.mall.R
import com.callenix.mall.bean.OrderRecordBean
import com.callenix.mall.databinding.ItemOrderRefoundBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OrderRefoundAdapter (layoutId: Int) :
    BaseQuickAdapter<OrderRecordBean, BaseDataBindingHolder<ItemOrderRefoundBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemOrderRefoundBinding>, item: OrderRecordBean) {
        holder.dataBinding?.apply {
            this.tvOrderProductName.text = item.productName
            this.ivOrderCover.setImageRound(item.imageUrl)
            // The refund amount and quantity each go through their own refund string resources,
            // not the ones the order list uses.
            this.tvOrderRefundAmount.text = context.resources.getString(R.string.orderRefoundAmount,item.refundAmount.toString())
            this.tvOrderQuantity.text = context.resources.getString(R.string.orderRefoundQuantity,item.quantity.toString())
            // 复用的条目先隐藏按钮
            this.btnOrderDeleteRefund.visibility = View.GONE
            this.btnOrderRefundProgress.visibility = View.GONE
            // Turns buttons on only for exact "deleterefund" or "progress" keys; other keys are
            // ignored and duplicates do nothing more. For example, ["progress","pay"] leaves only
            // the progress button visible, and an empty list leaves both hidden.
            for(i in 0 until item.buttons.size){
                if(item.buttons[i] == "deleterefund"){
                    this.btnOrderDeleteRefund.visibility = View.VISIBLE
                }else if(item.buttons[i] == "progress"){
                    this.btnOrderRefundProgress.visibility = View.VISIBLE
                }
            }

        }
    }

}
