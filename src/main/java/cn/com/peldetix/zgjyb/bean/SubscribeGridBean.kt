/*
 * Immutable entry pairing a Double price and discountPrice with Int coins and discountCoins, plus
 * unit and intro text.
 */
package cn.com.peldetix.zgjyb.bean

data class SubscribeGridBean(
    val id: Long,
    val name: String,
    val price: Double,
    val discountPrice: Double,
    val coins: Int,
    val discountCoins: Int,
    val unit: String,
    val intro: String
)
