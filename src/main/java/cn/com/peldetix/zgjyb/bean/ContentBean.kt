/*
 * Holds one content item's text, picture list, page position and size; only type is reassignable
 * after construction.
 */
package cn.com.peldetix.zgjyb.bean

data class ContentBean(val picType: Int, val aiAudio: String, val author: String, var type: Int, val picList: List<String>, val height: Int, val id: Int, val intro: String, val objectType: Int, val pageId: Int, val title: String, val width: Int, val x: Int, val y: Int)
