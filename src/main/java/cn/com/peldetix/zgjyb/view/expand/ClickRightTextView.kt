/*
 * Reports taps on the right compound drawable. When a touch ends at or past the strip that is as
 * wide as that drawable, just inside the right padding, the registered listener is called, and
 * then normal touch handling continues.
 */
package cn.com.peldetix.zgjyb.view.expand

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class ClickRightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs){
    private var onClickRightListener: OnClickRightClickListener? = null

    fun setOnClickRightListener(onClickRightListener: OnClickRightClickListener) {
        this.onClickRightListener = onClickRightListener
    }

    interface OnClickRightClickListener {
        fun onClickRightClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables: drawableLeft[0]  drawableTop[1] drawableRight[2] drawableBottom[3]
            val drawable = compoundDrawables[2]
            val x = event.x
            // Left edge of the hit area in view coordinates. For width 300, right padding 16 and a
            // 24-wide icon, taps with x of 260 or more count.
            val end = width - paddingRight - drawable.intrinsicWidth
            if (x >= end) {
                onClickRightListener?.onClickRightClick()
            }
        }
        return super.onTouchEvent(event)
    }
}
