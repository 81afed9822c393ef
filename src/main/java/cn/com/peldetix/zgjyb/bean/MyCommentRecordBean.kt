/*
 * Holds one comment record linking a user's comment to a report and a parent comment; the like and
 * reply counts are kept as strings.
 */
package cn.com.peldetix.zgjyb.bean

/**
 * As a data class, equals and copy cover all fourteen properties, including the mutable list of
 * image URLs.
 */
data class MyCommentRecordBean(
    var id: String,
    /** 用户id */
    var userId: String,
    /** 报告id */
    var reportId: String,
    /** 报告名字 */
    var reportName: String,
    /** 父评论id */
    var parentId: String,
    /** 用户名称 */
    var userName: String,
    /** 内容 */
    var content: String,
    /** 发布时间 */
    var releaseTime: String,
    /** 点赞数 */
    var likeCount: String,
    /** 回复数 */
    var replyCount: String,
    var province: String,
    var imgUrls: ArrayList<String>,
    var type: String,
    var objectType: String

)
