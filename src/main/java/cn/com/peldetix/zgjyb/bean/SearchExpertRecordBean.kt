/*
 * Holds one expert search result: group and own ids, name, image and introduction text.
 */
package cn.com.peldetix.zgjyb.bean

data class SearchExpertRecordBean(
    val groupId: Int,
    val id: Int,
    val image: String,
    val introduction: String,
    val name: String
)
