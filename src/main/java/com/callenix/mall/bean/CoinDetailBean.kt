/*
 * Holds one page of getCoinDetail gold-coin records with its paging counts.
 */
package com.callenix.mall.bean

data class CoinDetailBean(
    val hasMore: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val records: List<CoinDetailRecordBean>,
    val total: Int
)
