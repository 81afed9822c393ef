/*
 * Holds one page of expert search records with paging counters, total and a more-pages flag.
 */
package cn.com.peldetix.zgjyb.bean

data class SearchExpertBean(
    val hasMore: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val records: List<SearchExpertRecordBean>,
    val total: Int
)
