/*
 * Fills each order list row from an OrderRecordBean with the creation time, status text, product,
 * cover, price, quantity, shipping and total. It then shows exactly the action buttons whose keys
 * appear in item.buttons. Time, quantity, shipping and total go through string resources, while
 * the unit price and status text are shown as they come.
 */
package com.callenix.mall.adapter

import android.view.View
import com.callenix.mall.R
import com.callenix.mall.bean.OrderRecordBean
import com.callenix.mall.databinding.ItemOrderListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OrderListAdapter (layoutId: Int) :
    BaseQuickAdapter<OrderRecordBean, BaseDataBindingHolder<ItemOrderListBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemOrderListBinding>, item: OrderRecordBean) {
        holder.dataBinding?.apply {
            this.tvOrderTime.text = context.resources.getString(R.string.orderCreateTime,item.createTime)
            this.tvOrderStatus.text = item.orderFlagDesc
            this.tvOrderProductName.text = item.productName
            this.ivOrderCover.setImageRound(item.imageUrl)
            // The unit price is shown raw, while the total at the end is wrapped in
            // str_product_price.
            this.tvOrderPrice.text = item.price.toString()
            this.tvOrderQuantity.text = context.resources.getString(R.string.orderQuantity,item.quantity.toString())
            this.tvOrderShipping.text = context.resources.getString(R.string.orderShipping,item.shippingFee.toString())
            this.tvOrderTotalAmount.text = context.resources.getString(R.string.str_product_price,item.totalAmount.toString())
            // Each of the eight buttons is set both ways, so a recycled row never keeps buttons
            // from the previous order. Keys must match exactly: for example, buttons
            // ["pay","cancel"] shows Pay and Cancel and hides the other six, and "applyRefund"
            // would not match "applyrefund".
            this.layButtons.btnOrderCancel.visibility = if (item.buttons.contains("cancel")) View.VISIBLE else View.GONE
            this.layButtons.btnOrderRepeatBuy.visibility = if (item.buttons.contains("repeatBuy")) View.VISIBLE else View.GONE
            this.layButtons.btnOrderDelete.visibility = if (item.buttons.contains("delete")) View.VISIBLE else View.GONE
            this.layButtons.btnOrderPay.visibility = if (item.buttons.contains("pay")) View.VISIBLE else View.GONE
            this.layButtons.btnOrderConfirm.visibility = if (item.buttons.contains("confirm")) View.VISIBLE else View.GONE
            this.layButtons.btnOrderApplyRefund.visibility = if (item.buttons.contains("applyrefund")) View.VISIBLE else View.GONE
            this.layButtons.btnOrderDeleteRefund.visibility = if (item.buttons.contains("deleterefund")) View.VISIBLE else View.GONE
            // The refund progress button uses the key "progress", not a name matching the button.
            this.layButtons.btnOrderRefundProgress.visibility = if (item.buttons.contains("progress")) View.VISIBLE else View.GONE
        }
    }

}
