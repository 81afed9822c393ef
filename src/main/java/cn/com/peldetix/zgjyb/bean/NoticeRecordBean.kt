/*
 * Holds one notice: its text, creation time string and numeric id.
 */
package cn.com.peldetix.zgjyb.bean

data class NoticeRecordBean(
    val content: String,
    val createTime: String,
    val id: Int
)
