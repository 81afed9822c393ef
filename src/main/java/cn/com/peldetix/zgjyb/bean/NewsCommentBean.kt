/*
 * Page of NewsRecordBean entries whose var fields and MutableList records allow in-place updates.
 */
package cn.com.peldetix.zgjyb.bean

data class NewsCommentBean(
    var hasMore:Boolean,
    var pageNum:Int,
    var total:Int,
    var pageSize:Int,
    var current:CurrentBean,
    var records: MutableList<NewsRecordBean>
)
