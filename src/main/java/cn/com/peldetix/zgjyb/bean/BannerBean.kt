/*
 * Six String fields are var, while externalLink and the Int type stay read-only after
 * construction.
 */
package cn.com.peldetix.zgjyb.bean

data class BannerBean(
    var activityId: String,
    var reportId: String,
    var title: String,
    var intro: String,
    var pic: String,
    var objectType: String,
    val externalLink: String,
    val type: Int
)
