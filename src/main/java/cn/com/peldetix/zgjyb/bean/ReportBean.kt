/*
 * Groups a catalog name and type with its list of RecordsBean entries.
 */
package cn.com.peldetix.zgjyb.bean

import com.callenix.base.bean.RecordsBean

data class ReportBean(
        val catalog: String,
        val catalogType: Int,
        val contentList: List<RecordsBean>
)
