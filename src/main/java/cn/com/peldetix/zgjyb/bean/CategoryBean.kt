/*
 * Immutable record of three Int fields and two String fields, compared by value.
 */
package cn.com.peldetix.zgjyb.bean

data class CategoryBean(
    val defaultShow: Int,
    val fatherId: Int,
    val id: Int,
    val name: String,
    val pic: String
)
