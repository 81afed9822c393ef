/*
 * Holds the details of one video report, with its author, category, media ids, counts, related
 * reports and tags.
 */
package cn.com.peldetix.zgjyb.model

/**
 * Only the three flags are var and can be reassigned in place; both lists are mutable, while every
 * other field stays fixed.
 */
data class VideoReportDtsModel2(
    val aiAudio: String,
    val audioId: String,
    val authorId: Int,
    val authorImg: String,
    val authorName: String,
    val categoryId: Int,
    val categoryName: String,
    val content: String,
    val externalLink: String,
    val favoritesCount: Int,
    val id: Int,
    val intro: String,
    val likeCount: Int,
    val pic: String,
    val picType: Int,
    val relatedReports: MutableList<RelatedReport>,
    val releaseTime: String,
    val replyCount: Int,
    val tags: MutableList<Tag>,
    val title: String,
    val type: Int,
    val videoAuth: String,
    val videoDuration: String,
    val videoId: String,
    var likeFlag: Int,//点赞标识
    var favoritesFlag: Int,//收藏标识
    var followFlag:Int//关注标识
)
