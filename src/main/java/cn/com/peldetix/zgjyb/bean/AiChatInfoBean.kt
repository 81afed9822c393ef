/*
 * Wraps a list of ChatInfo records, each of which nests its own ChatHistoryBean list.
 */
package cn.com.peldetix.zgjyb.bean

data class AiChatInfoBean(
    val chat_infos: List<ChatInfo>
)
