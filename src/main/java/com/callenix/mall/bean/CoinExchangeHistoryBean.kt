/*
 * Groups a list of coin exchange records under one month value.
 */
package com.callenix.mall.bean

data class CoinExchangeHistoryBean(
    val month: String,
    val records: List<CoinExchangeRecordBean>
)
