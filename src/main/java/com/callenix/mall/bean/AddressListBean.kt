package com.callenix.mall.bean

/**
 * records holds one page only; hasMore tells whether another page can be requested.
 */
data class AddressListBean(
    val hasMore: Boolean,//是否有更多数据
    val pageNum: Int,//页码
    val pageSize: Int,//页大小
    val records: List<AddressRecordBean>,//记录
    val total: Int//总数
)
