package cn.com.peldetix.zgjyb.bean

import cn.com.peldetix.zgjyb.model.Tag

/**
 * 稿件标签（id、name），与 model.Tag 为同一结构。
 */
typealias TagsBean = Tag
