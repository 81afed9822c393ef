/*
 * Wraps one page of followed items with paging values, a total and a more-pages flag.
 */
package cn.com.peldetix.zgjyb.bean

/**
 * records defaults to an empty mutable list when omitted.
 */
data class MyFollowBean(
    /** 每页显示多个条数 */
    var pageSize: String,
    /** 总计 */
    var total: Int,
    /** 当前页 */
    var pageNum: String,
    /** 是否有更多 */
    var hasMore: Boolean,
    /** 我的关注列表 */
    var records: MutableList<MyFollowRecordsBean> = mutableListOf()
)
