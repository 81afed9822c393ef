/*
 * Full product record with author, publisher, ISBN, page count, weight and text fields.
 */
package com.callenix.mall.bean

import java.util.ArrayList

/**
 * detailImgUrls is typed as java.util.ArrayList rather than Kotlin's read-only List.
 */
data class ProductDetailBean(
    val author: String,
    val content: String,
    val description: String,
    val detailImgUrls: ArrayList<String>,
    val id: Int,
    val imageUrl: String,
    val isbn: String,
    val pages: Int,
    val price: Int,
    val productName: String,
    val publishTime: String,
    val publisher: String,
    val skuId: Int,
    val weight: Int
)
