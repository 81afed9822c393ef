/*
 * Carries the gold amount returned by the daily check-in call, getScoreCheckIn.
 */
package com.callenix.mall.bean

data class CheckInBean(
    val goldAmount: Int
)
