/*
 * Holds the name, size, type and url strings of one uploaded head image.
 */
package cn.com.peldetix.zgjyb.bean

data class UploadHeadImgBean(
    val name: String,
    val size: String,
    val type: String,
    val url: String
)
