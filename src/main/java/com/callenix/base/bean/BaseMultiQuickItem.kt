/*
 * Pairs a RecordsBean with an itemType so a multi-type quick adapter can choose a row layout for
 * each item.
 */
package com.callenix.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *   @desc : base quick adapter 使用
 */
class BaseMultiQuickItem(
    override val itemType: Int,
    val data: RecordsBean
) : MultiItemEntity {
    /**
     * The values are grouped rather than contiguous: 0–5 general, 10–13 report, 20s special, 30s
     * video, then 40, 50, 60 and 70, so any new type needs an unused value.
     */
    companion object {
        const val TYPE_ONLY_TXT = 0
        const val TYPE_SMALL_IMG = 1
        const val TYPE_BIG_IMG = 2
        const val TYPE_MANY_IMG = 3
        const val TYPE_AUTHOR = 4
        const val TYPE_FLASH = 5
        const val TYPE_SPECIAL_IMG = 20
        const val TYPE_SPECIAL_TAB = 21
        const val TYPE_VIDEO_SINGLE = 30
        const val TYPE_VIDEO_MANY = 31
        const val TYPE_EXPERT = 40
        const val TYPE_DIGITAL_HUMAN = 50
        const val TYPE_ADVERT = 60
        const val TYPE_REPORT_TEXT = 10
        const val TYPE_REPORT_IMG_SMALL = 11
        const val TYPE_REPORT_IMG_BIG = 12
        const val TYPE_REPORT_IMG_MANY = 13
        const val TYPE_HOT = 70
    }

}
