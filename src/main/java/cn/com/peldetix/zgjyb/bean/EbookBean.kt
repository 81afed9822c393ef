/*
 * Immutable ebook record sharing EPaperDetailBean's core fields but carrying no page list.
 */
package cn.com.peldetix.zgjyb.bean

data class EbookBean(
    val bookTime: String,
    val ebookGroupId: Int,
    val height: Int,
    val id: Int,
    val image: String,
    val intro: String,
    val name: String,
    val pdfUrl: String,
    val showBookTime: String,
    val width: Int
)
