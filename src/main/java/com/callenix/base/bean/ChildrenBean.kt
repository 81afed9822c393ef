/*
 * Mutable data class for one content record with author, text, pictures, video, audio and category
 * fields; the generated equals and hashCode compare every field.
 */
package com.callenix.base.bean

data class ChildrenBean(
    var id: String,
    var objectType: String,
    var objectTypeStr: String,
    var authorName: String,
    var authorId: String,
    var title: String,
    var intro: String,
    var picList: List<String>,
    var picType: String,
    var type: String,
    var releaseTime: String,
    var categoryId: String,
    var categoryName: String,
    var videoId: String,
    var videoDuration: String,
    var videoAuth: String,
    var topNum: Int,
    var reportScore: String,
    var audioId: String,
    var externalLink: String
)
