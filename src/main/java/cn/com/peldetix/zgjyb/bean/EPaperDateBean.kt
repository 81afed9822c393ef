/*
 * Groups a month string with its DateBean list; data class equality compares both.
 */
package cn.com.peldetix.zgjyb.bean

public data class EPaperDateBean(val dateList: List<DateBean>, val month: String)
