/*
 * Immutable holder for one content item, with every one of its seventeen fields required and
 * non-null.
 */
package cn.com.peldetix.zgjyb.bean

/**
 * Data class equality, hashing and copy cover all seventeen constructor fields, picList included.
 */
data class Record(
    val aiAudio: String,
    val audioId: String,
    val authorId: Int,
    val authorName: String,
    val categoryId: Int,
    val categoryName: String,
    val externalLink: String,
    val id: Int,
    val intro: String,
    val objectType: Int,
    val objectTypeStr: String,
    val picList: List<String>,
    val picType: Int,
    val releaseTime: String,
    val title: String,
    val type: Int,
    val videoId: String
)
