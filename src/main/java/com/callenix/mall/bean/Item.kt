/*
 * Immutable record of one product SKU, with its image, a Double price and a quantity.
 */
package com.callenix.mall.bean

data class Item(
    val imageUrl: String,
    val price: Double,
    val productId: Int,
    val productName: String,
    val quantity: Int,
    val skuId: Int
)
