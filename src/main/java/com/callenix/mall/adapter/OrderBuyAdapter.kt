/*
 * Fills each product row on the buy screen from an OrderBuyProductItemBean: cover image, product
 * name, formatted price and quantity.
 */
package com.callenix.mall.adapter

import com.callenix.mall.R
import com.callenix.mall.bean.OrderBuyProductItemBean
import com.callenix.mall.databinding.ItemOrderBuyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OrderBuyAdapter(layoutId: Int) :
    BaseQuickAdapter<OrderBuyProductItemBean, BaseDataBindingHolder<ItemOrderBuyBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemOrderBuyBinding>, item: OrderBuyProductItemBean) {
        holder.dataBinding?.apply {
            this.ivCover.setImageURI(item.imageUrl)
            this.tvProductName.text = item.productName
            // The price is turned into a string and placed into the str_product_price format
            // string, so any currency mark comes from that resource.
            this.tvPrice.text = context.resources.getString(R.string.str_product_price,item.price.toString())
            // The quantity is shown as a bare number with no format string.
            this.tvCount.text = item.quantity.toString()
        }
    }

}
