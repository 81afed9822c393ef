/*
 * Holds one service entry's id, name, code and image URL; the other fields default to empty
 * strings or zero.
 */
package cn.com.peldetix.zgjyb.bean

data class PageServiceBean(
    var id: String,
    var serviceName: String,
    var serviceCode: String,
    var imageUrl: String,
    var imageGif: String = "",
    var imageBubble: String = "",
    var imageBubbleType: Int = 0,
    var objectId: String = "",
    var objectType: Int = 0
)
