/*
 * Holds sharing data: title, intro, share link, poster and app image URLs, and picture list.
 */
package cn.com.peldetix.zgjyb.bean

data class ReportShareInfoBean(
    val intro: String,
    val objectType: Int,
    val picList: List<String>,
    val posterUrl: String,
    val shareUrl: String,
    val title: String,
    val appImageUrl: String
)
