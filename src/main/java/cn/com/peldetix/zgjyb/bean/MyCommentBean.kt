/*
 * Holds one page of comment records with a total count and a hasMore flag.
 */
package cn.com.peldetix.zgjyb.bean

class MyCommentBean {
    var total: Int = 0
    /**
     * Page size and number are kept as strings, unlike the integer total.
     */
    var pageSize: String = ""
    var pageNum: String = ""
    var records  :  MutableList<MyCommentRecordBean> =ArrayList()
    var hasMore: Boolean = false
}
