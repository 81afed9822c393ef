/*
 * Immutable feedback entry holding user's text, image URLs and replies.
 */
package cn.com.peldetix.zgjyb.bean

data class FeedBackListBean(
    val createTime: String,
    val id: Int,
    val imgUrls: List<String>,
    val mobile: String,
    val replyList: List<ReplyBean>,
    val userContent: String
)
