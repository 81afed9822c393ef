/*
 * Immutable payment value of seven strings; equals and copy use every field.
 */
package cn.com.peldetix.zgjyb.bean

data class WxPayResponse(
    val wxAppId: String,
    val wxPartnerId: String,
    val wxPrepayId: String,
    val wxNonceStr: String,
    val wxTimeStamp: String,
    val wxPackage: String,
    val wxSign: String
)
