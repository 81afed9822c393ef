/*
 * Holds one immutable snapshot of user details, with generated equals, copy and toString.
 */
package cn.com.peldetix.zgjyb.bean

/**
 * Only memberFlag and validTime have defaults, 0 and null, so calls may omit them.
 */
data class MyInfoBean(
    val address: String,
    val aiChatCount: Int,
    val aiVoice: String,
    val cbjMoney: Int,
    val gender: Int,
    val image: String,
    val imageEdit: Boolean,
    val introductionEdit: Boolean,
    val nikeName: String,
    val nikeNameEdit: Boolean,
    val birthday:String,
    val introduction: String,
    val memberFlag: Int = 0, // 会员标志
    val validTime: String? = null, //会员有效期
    val status: Int
)
