/*
 * Immutable record of reply text, its creation time as a string and an integer suggestion id.
 */
package cn.com.peldetix.zgjyb.bean

data class ReplyBean(
    val createTime: String,
    val replyContent: String,
    val suggestionId: Int
)
