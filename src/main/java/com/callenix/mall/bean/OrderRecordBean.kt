/*
 * Holds one order record's product, quantity, fee and refund values as an immutable data class.
 */
package com.callenix.mall.bean

import java.io.Serializable

/**
 * Implements java.io.Serializable, so instances support Java object serialization.
 */
data class OrderRecordBean(
    val buttons: List<String>,
    val createTime: String,
    val id: Int,
    val imageUrl: String,
    val orderFlag: Int,
    val orderFlagDesc: String,
    val orderNo: String,
    val price: Double,
    val productName: String,
    val quantity: Int,
    val shippingFee: Double,
    val skuId: Int,
    val totalAmount: Double,
    val refundAmount: Double
):Serializable
