/*
 * Bundles nikeName, mobile and memberFlag with a SubscribeGridBean list and a url.
 */
package cn.com.peldetix.zgjyb.bean

data class SubscribeListBean(
    val nikeName: String,
    val mobile: String,
    val memberFlag: Int,
    val subscribeList: List<SubscribeGridBean>,
    val url: String
)
