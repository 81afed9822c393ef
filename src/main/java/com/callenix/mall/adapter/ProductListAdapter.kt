/*
 * Fills each product list row from a ProductBean through the row's data binding. It sets the name,
 * the price formatted with the str_product_price string, and a rounded cover image. The row layout
 * is the id passed to the constructor.
 */
package com.callenix.mall.adapter

import com.callenix.mall.R
import com.callenix.mall.bean.ProductBean
import com.callenix.mall.databinding.ItemProductListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 商品列表Adapter
 */
class ProductListAdapter(layoutId: Int) :
    BaseQuickAdapter<ProductBean, BaseDataBindingHolder<ItemProductListBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemProductListBinding>,
        item: ProductBean
    ) {
        // When dataBinding is null, run is skipped and the row stays unbound.
        holder.dataBinding?.run {
            tvProductName.text = item.productName
            tvProductPrice.text =
                context.resources.getString(R.string.str_product_price, item.price.toString())
            ivCover.setImageRound(item.imageUrl)
        }
    }

}
