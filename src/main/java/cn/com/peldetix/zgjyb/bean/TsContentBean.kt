/*
 * Pairs a picture string with text, both defaulting to empty strings.
 */
package cn.com.peldetix.zgjyb.bean

data class TsContentBean(
    var pic:String = "",
    var text:String = ""
)
