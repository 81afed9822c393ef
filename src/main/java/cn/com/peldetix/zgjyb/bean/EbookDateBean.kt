package cn.com.peldetix.zgjyb.bean

/**
 * 电子书归档菜单
 * @param year 年份
 * @param isSelect 是否选中
 * @param dateList 时间列表
 */
data class EbookDateBean(val dateList: List<DateBean>, val year: String, var isSelect: Boolean)
