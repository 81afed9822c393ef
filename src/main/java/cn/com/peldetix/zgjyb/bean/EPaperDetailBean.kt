/*
 * Immutable record holding one e-paper's metadata and page list; priceFlag, pageBookTime and
 * tagUrl fall back to defaults when not passed.
 */
package cn.com.peldetix.zgjyb.bean

data class EPaperDetailBean(
    val bookTime: String,
    val ebookGroupId: Int,
    val height: Int,
    val id: Int,
    val image: String,
    val intro: String,
    val name: String,
    val pageList: List<PageBean>,
    val pdfUrl: String,
    val showBookTime: String,
    val width: Int,
    val priceFlag: Int = 0,
    val pageBookTime: String = "",
    val tagUrl: String = ""
)
