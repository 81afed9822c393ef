/*
 * Holds one gold-coin mall item as immutable data with no logic: prices, stock and exchange
 * counts, images and notice texts.
 */
package com.callenix.mall.bean

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java serialization.
 */
data class CoinMallBean(
    val attention: String,
    val cityFreight: String,
    val detailImgUrls: List<String>,
    val exchangeNotice: String,
    val exchangeRequire: String,
    val exchangedCount: Int,
    val freightGoldPrice: Int,
    val goldPrice: Int,
    val goodsCount: Int,
    val goodsType: Int,
    val id: Int,
    val imgUrl: String,
    val name: String,
    val payMethod: Int,
    val rightsNotice: String,
    val status: Int,
    val exchangeFlag: Int
) : Serializable
