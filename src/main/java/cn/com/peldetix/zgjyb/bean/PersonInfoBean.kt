/*
 * Carries a person's profile text and follow fields in read-only properties.
 */
package cn.com.peldetix.zgjyb.bean

data class PersonInfoBean(
    val followCount: Int,
    val followFlag:Int,
    val id: Int,
    val image: String,
    val introduction: String,
    val name: String,
    val type: Int
)
