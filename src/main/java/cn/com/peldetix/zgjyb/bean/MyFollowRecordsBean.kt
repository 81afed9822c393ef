/*
 * Describes one followed item for display.
 */
package cn.com.peldetix.zgjyb.bean

class MyFollowRecordsBean {
    /**
     * Text fields start empty, and isFollowFlag starts true.
     */
    var id = ""

    /** 图片 */
    var image = ""

    /** 名称 */
    var name = ""

    /** 介绍 */
    var introduction = ""

    /** 关注数量 */
    var followCount = ""

    /** 是否有关注 */
    var isFollowFlag = true
}
