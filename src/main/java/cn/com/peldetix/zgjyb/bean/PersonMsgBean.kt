/*
 * Holds one page of message records together with its paging counters.
 */
package cn.com.peldetix.zgjyb.bean

data class PersonMsgBean(
    val hasMore: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val records: List<MsgRecordBean>,
    val total: Int
)
