package cn.com.peldetix.zgjyb.bean

/**
 * Comment node; children nests replies of the same type, and replyCount is a String unlike
 * likeCount.
 */
data class NewsRecordBean(
    var id: String,  //评论ID号
    var userId:String,  //评论用户id
    var reportName: String,  //报纸名字
    var reportId:String,  // 报纸id
    var parentId: String,  //父评论ID
    var userName: String, //评论用户昵称
    var userImg: String, //评论用户头像
    var content: String,  //评论内容
    var releaseTime: String, //发布时间
    var children : MutableList<NewsRecordBean> , //子评论
    var likeCount : Int,  //点赞数
    var replyCount : String ,  //回复数
    var likeFlag: Int  //点赞标识

)
