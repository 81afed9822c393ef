/*
 * Immutable holder of an id, a group id and three text fields, none with a default.
 */
package cn.com.peldetix.zgjyb.bean

data class RecordBean(

    val groupId:Int,
    val id: Int,
    val image: String,
    val introduction: String,
    val name: String
)
