/*
 * Describes one tab by its key, title key and icon URLs for the default, selected, dark and
 * dark-selected states, each in base, 2x and 3x variants. Every field is nullable and defaults to
 * null, so a tab can omit any icon.
 */
package cn.com.peldetix.zgjyb.bean

data class TabResponse(
    val tabKey: String? = null,
    val tabTitleKey: String? = null,
    val defaultIconURL: String? = null,
    val default2xIconURL: String? = null,
    val default3xIconURL: String? = null,
    val selectedIconURL: String? = null,
    val selected2xIconURL: String? = null,
    val selected3xIconURL: String? = null,
    val darkIconURL: String? = null,
    val dark2xIconURL: String? = null,
    val dark3xIconURL: String? = null,
    val darkSelectedIconURL: String? = null,
    val darkSelected2xIconURL: String? = null,
    val darkSelected3xIconURL: String? = null,
)
