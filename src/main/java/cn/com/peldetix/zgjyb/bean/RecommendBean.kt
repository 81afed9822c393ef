/*
 * Mutable holder for one page of RecordsBean results, with paging values, a hasMore flag and a
 * separate quick list.
 */
package cn.com.peldetix.zgjyb.bean

import com.callenix.base.bean.RecordsBean

/**
 * Only current lacks a default, so every construction must pass it explicitly.
 */
data class RecommendBean(
    var pageSize:String="",
    var total:Int=0,
    var pageNum:String="",
    var hasMore:Boolean=false,
    var records:MutableList<RecordsBean> = mutableListOf(),
    var current: RecordsBean,
    var quickList:MutableList<RecordsBean> = mutableListOf(),
)
