/*
 * Like BaseMultiQuickItem, but data is Any, so adapters must cast it according to itemType.
 */
package com.callenix.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class BaseTitleMultiItem(
    override val itemType: Int,
    val data: Any
) : MultiItemEntity {
    companion object {
        const val TYPE_ONLY_TXT = 0
        const val TYPE_SMALL_IMG = 1
        const val TYPE_BIG_IMG = 2
        const val TYPE_MANY_IMG = 3

        /**
         * 88 and 99 sit apart from content types 0–3.
         */
        const val TYPE_TITLE = 88
        const val TYPE_FAMILY = 99

    }

}
