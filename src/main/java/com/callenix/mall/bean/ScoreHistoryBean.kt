/*
 * Immutable data holder pairing a check-in history list with three integer counters.
 */
package com.callenix.mall.bean

data class ScoreHistoryBean(
    val checkinList: List<CheckInHistoryBean>,
    val continuousDays: Int,
    val goldCoinTotal: Int,
    val todayFlag: Int
)
