/*
 * Tab configuration holding an enable flag, a version and an optional list of tab entries.
 */
package cn.com.peldetix.zgjyb.bean

data class TabConfigResponse(
    val enable: Boolean = false,
    val version: String? = null,
    val items: List<TabResponse>? = null
)
