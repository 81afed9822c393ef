package com.callenix.base.bean

/**
 * A tab of a special topic and its reports.
 */
data class DirectoryBean(
    var name: String = "",
    var reportList: List<RecordsBean> = arrayListOf()
)
