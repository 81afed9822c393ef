/*
 * Keeps one line of text scrolling as a marquee without end. It forces a single line, marquee
 * ellipsizing, a repeat count with no limit and the selected state, and it always reports itself
 * focused.
 */
package cn.com.peldetix.zgjyb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行跑马灯标题：不需要获得焦点也一直滚动。
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A value of -1 repeats the marquee forever instead of stopping after a fixed number of
        // passes.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    //跑马灯只在获得焦点时滚动，这里始终视为有焦点
    override fun isFocused(): Boolean = true
}
