/*
 * Holds one page of Record results with paging counters, total and a more-pages flag.
 */
package cn.com.peldetix.zgjyb.bean

data class ReportList(
    val hasMore: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val records: List<Record>,
    val total: Int
)
