/*
 * Pairs rule text with a gold-coin total as immutable data.
 */
package com.callenix.mall.bean

data class CoinRuleBean(
    val ruleContent: String,
    val goldCoinTotal: Int
)
