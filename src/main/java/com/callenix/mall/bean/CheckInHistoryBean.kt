/*
 * Holds one check-in date, kept here as an unparsed string.
 */
package com.callenix.mall.bean

data class CheckInHistoryBean(
    val checkinDate: String//签到日期
)
