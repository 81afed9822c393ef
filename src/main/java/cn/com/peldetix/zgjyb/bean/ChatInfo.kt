/*
 * Immutable record pairing a ChatHistoryBean list with remain_quota, robot_key and user_id.
 */
package cn.com.peldetix.zgjyb.bean

data class ChatInfo(
    val chat_history: List<ChatHistoryBean>,
    val remain_quota: Int,
    val robot_key: String,
    val user_id: Int
)
