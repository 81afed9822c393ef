/*
 * Mutable holder with two String fields and one Int, all declared var.
 */
package cn.com.peldetix.zgjyb.bean

data class AiChatMsgBean(
    var message:String,
    var remain_quota:Int,
    var head:String
)
