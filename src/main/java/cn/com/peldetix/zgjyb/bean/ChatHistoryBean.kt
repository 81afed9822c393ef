/*
 * Immutable pair of Strings; ChatInfo holds a list of these in chat_history.
 */
package cn.com.peldetix.zgjyb.bean

data class ChatHistoryBean(
    val text: String,
    val message_type: String
)
