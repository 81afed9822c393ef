/*
 * Immutable record of text content, its creation time string and id.
 */
package cn.com.peldetix.zgjyb.bean

data class Current(val content: String, val createTime: String, val id: Int)
