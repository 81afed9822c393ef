/*
 * Carries the details of one news item as a single mutable value: author, title and intro,
 * picture, audio and video identifiers, body content, integer flags, counters, tags and a list of
 * related RecordsBean entries.
 */
package cn.com.peldetix.zgjyb.bean

import com.callenix.base.bean.RecordsBean

/**
 * As a data class it gets equals, hashCode, copy and toString built from all constructor
 * properties, and every property is a var, so an instance can be changed after it is created. Only
 * tsContent and priceFlag have defaults, so callers may leave just those two out; priceFlag is the
 * only nullable property.
 */
data class NewsDetailBean(var id: String,
                          var authorName: String,
                          var authorId: String,
                          var authorImg: String,
                          var title: String,
                          var intro: String,
                          var picType: String,
                          var pic: String,
                          var type: String,
                          var releaseTime: String,
                          var categoryId: String,
                          var categoryName: String,
                          var aiAudio: String,
                          var videoId: String,
                          var videoAuth: String,
                          var audioId: String,
                          var externalLink: String,
                          var content: String,
                          var tsContent: String = "",
                          var likeFlag: Int,
                          var favoritesFlag: Int,
                          var followFlag: Int,
                          var likeCount: String,
                          var replyCount: Int,
                          var favoritesCount: String,
                          var tags: List<TagsBean>,
                          var relatedReports: List<RecordsBean>,
                          var priceFlag: Int? = null)
