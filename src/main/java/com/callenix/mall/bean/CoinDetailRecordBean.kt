/*
 * Immutable value holding one gold coin ledger entry with its amount, date and type.
 */
package com.callenix.mall.bean

data class CoinDetailRecordBean(
    val createDate: String,
    val goldcoinAmount: Int,
    val id: Int,
    val type: Int,
    val typeDesc: String
)
