/*
 * One page of order records, with paging fields and a hasMore flag.
 */
package com.callenix.mall.bean

data class OrderListBean(
    val hasMore: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val records: List<OrderRecordBean>,
    val total: Int
)
