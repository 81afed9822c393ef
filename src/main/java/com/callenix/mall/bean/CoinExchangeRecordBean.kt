/*
 * Immutable value holding one goods exchange paid in gold coins: item, count, coin amounts,
 * recipient contact, order and tracking numbers, and a status code.
 */
package com.callenix.mall.bean

data class CoinExchangeRecordBean(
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
