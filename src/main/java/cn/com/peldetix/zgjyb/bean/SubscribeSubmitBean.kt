/*
 * Holds id, orderUuid, payType, aliPayOrderStr and a WxPayResponse, which is the only nullable
 * property.
 */
package cn.com.peldetix.zgjyb.bean

data class SubscribeSubmitBean(
    val id: Long,
    val orderUuid: String,
    val payType: Int,
    val aliPayOrderStr: String,
    val wxPayResponse: WxPayResponse?
)
