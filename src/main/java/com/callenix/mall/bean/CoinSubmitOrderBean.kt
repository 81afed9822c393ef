/*
 * Immutable record of one order: goods, recipient, address, coin amounts, status and tracking
 * number. As a data class it compares, hashes and copies by all seventeen fields.
 */
package com.callenix.mall.bean

data class CoinSubmitOrderBean(
    val address: String,
    val cityArea: String,
    val createTime: String,
    val goldCoinAmount: Int,
    val goldPrice: Int,
    val goodsCount: Int,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val imgUrl: String,
    val mobile: String,
    val month: String,
    val orderNo: String,
    val recipientName: String,
    val status: Int,
    val trackingNumber: String,
    val userId: Int
)
