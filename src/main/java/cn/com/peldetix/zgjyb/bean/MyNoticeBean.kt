/*
 * Immutable page of NoticeRecordBean records with paging counters and a hasMore flag.
 */
package cn.com.peldetix.zgjyb.bean

data class MyNoticeBean(
    val current: Current,
    val hasMore: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val records: List<NoticeRecordBean>,
    val total: Int
)
