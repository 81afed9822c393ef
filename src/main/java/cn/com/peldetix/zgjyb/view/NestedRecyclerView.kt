/*
 * Stops scrolling parents from taking over move gestures that happen over this list: on every move
 * whose raw pointer position falls inside the list's global visible rectangle, it asks the parent
 * not to intercept.
 */
package cn.com.peldetix.zgjyb.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val globalRect = Rect()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev?.rawX?.toInt()
        val y = ev?.rawY?.toInt()

        getGlobalVisibleRect(globalRect)

        if (ev?.action == MotionEvent.ACTION_MOVE && globalRect.contains(x!!, y!!)) {
            parent.requestDisallowInterceptTouchEvent(true)
        }

        return super.dispatchTouchEvent(ev)
    }
}
