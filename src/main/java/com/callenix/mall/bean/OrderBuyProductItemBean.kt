/*
 * One product line of a checkout order; only quantity is mutable.
 */
package com.callenix.mall.bean

data class OrderBuyProductItemBean(
    val imageUrl: String,
    val price: Int,
    val productId: Int,
    val productName: String,
    var quantity: Int,
    val skuId: Int
)
