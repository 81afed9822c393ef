/*
 * Date entry with two time strings and a mutable isSelect flag.
 */
package cn.com.peldetix.zgjyb.bean

data class DateBean(val bookTime: String, val showBookTime: String, var isSelect: Boolean)
