/*
 * Immutable related-report record holding author, category, counters, media identifiers and
 * release time as plain values.
 */
package cn.com.peldetix.zgjyb.model

/**
 * All 23 properties are non-null, and the generated equals compares every one of them; releaseTime
 * and videoDuration stay unparsed strings.
 */
data class RelatedReport(
    val aiAudio: String,
    val audioId: String,
    val authorId: Int,
    val authorName: String,
    val categoryId: Int,
    val categoryName: String,
    val cbjId: Int,
    val externalLink: String,
    val favoritesCount: Int,
    val id: Int,
    val intro: String,
    val likeCount: Int,
    val objectType: Int,
    val picList: List<String>,
    val picType: Int,
    val releaseTime: String,
    val replyCount: Int,
    val title: String,
    val type: Int,
    val videoAuth: String,
    val videoDuration: String,
    val videoId: String,
    val videoDirection: Int
)
