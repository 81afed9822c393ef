/*
 * Bundles category, report and ebook-group lists, one ebook and paging counters, with the paged
 * ebook records kept in a java.util.ArrayList.
 */
package cn.com.peldetix.zgjyb.bean

import java.util.ArrayList

data class PageServiceSchoolBean(
    val categoryList: List<CategoryBean>,
    val ebook: EbookBean,
    val reportList: List<ReportBean>,
    val ebookGroupList: List<EbookGroupBean>,
    val hasMore: Boolean,
    val pageNum: Int,
    val total: Int,
    val pageSize: Int,
    val records: ArrayList<EbookBean>
)
