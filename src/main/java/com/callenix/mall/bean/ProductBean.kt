/*
 * Minimal product summary; price is an Int, unlike OrderRecordBean's Double amounts.
 */
package com.callenix.mall.bean

data class ProductBean(
    val id: Int,
    val imageUrl: String,
    val price: Int,
    val productName: String
)
