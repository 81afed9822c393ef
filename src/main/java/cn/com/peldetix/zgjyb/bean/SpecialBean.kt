/*
 * Carries id, title, content, intro, picture fields and a DirectoryBean list, all as mutable,
 * non-null properties.
 */
package cn.com.peldetix.zgjyb.bean

import com.callenix.base.bean.DirectoryBean

data class SpecialBean(
    var id: String,
    var content: String,
    var title: String,
    var intro: String,
    var picWap: String,
    var picType: String,
    var directoryList: List<DirectoryBean>
)
