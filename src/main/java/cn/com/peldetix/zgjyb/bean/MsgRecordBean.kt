/*
 * Holds one private message record: author id, avatar and name, content text, image, creation
 * time, record id, a message type number and a name.
 */
package cn.com.peldetix.zgjyb.bean

data class MsgRecordBean(val authorId: Int, //作者ID
                         val authorImg: String,//作者头像
                         val authorName: String,//作者名称
                         val content: String,//私信内容
                         val createTime: String,//私信时间
                         val id: Int,//记录ID
                         val image: String,//私信图片
                         val messageType: Int,
                         val name: String

)
