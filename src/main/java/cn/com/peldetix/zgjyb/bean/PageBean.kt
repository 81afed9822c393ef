/*
 * Describes one page: id, name, image string and its PageContentBean items.
 */
package cn.com.peldetix.zgjyb.bean

data class PageBean(
    val contentList: List<PageContentBean>,
    val id: Int,
    val image: String,
    val name: String
)
