/*
 * Carries an image verification code, its Base64 picture and a sign number.
 */
package cn.com.peldetix.zgjyb.bean

data class ImgVerifyCodeBean(val imageCode: String,//图形验证码
                             val imageBase64: String, //图形验证码图片
                             val signNo: String //标识

)
