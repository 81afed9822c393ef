/*
 * Holds the user profile and token returned after login; no field has a default, so each must be
 * supplied.
 */
package cn.com.peldetix.zgjyb.bean

/**
 * As a data class, equals, hashCode and copy() cover all twelve constructor fields, token
 * included.
 */
data class LoginResultBean(val userId: Int, //用户id
                           val nikeName: String,//用户名称
                           val image: String,//用户图片
                           val token: String,//用户token
                           val mobile: String,//手机号
                           val countryCode: String,//国家编码
                            val gender: String, //性别
                            val birthday : String,//生日
                            val introduction : String, //个人描述
                            val address : String,//地址
                            val aiVoice : String,
                            val aiChatCount : Int, //AI聊天次数
)
