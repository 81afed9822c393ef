package com.callenix.base.bean

/**
 * Expert or author card; followFlag 1 means followed.
 */
data class ExpertInfoBean(
    var id: String = "",
    var name: String = "",
    var image: String? = null,
    var followFlag: Int = 0
)
