/*
 * Draws solid dividers between the items of a linear RecyclerView. getItemOffsets reserves size
 * pixels after every item except the last: at the bottom for VERTICAL, and on the right for any
 * other orientation. onDraw paints a rectangle exactly into that gap using the shared paint.
 * setDrawable changes both colour and width; a new colour shows on the next draw, but a new width
 * only moves the gaps on the next layout pass.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：在相邻两项之间画一条纯色线（最后一项之后不画）。
 * @param orientation 列表方向，LinearLayoutManager.VERTICAL(1) 为横线，HORIZONTAL(0) 为竖线
 */
class InviteItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * A new Paint draws in opaque black until setDrawable sets a colour.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Divider width in pixels; it starts at 1 until setDrawable changes it.
     */
    private var size = 1

    /**
     * @param color 线的颜色
     * @param size 线宽（px）
     */
    fun setDrawable(@ColorInt color: Int, size: Int) {
        paint.color = color
        this.size = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 5 items, positions 0–3 get a gap and position 4, the last, gets none.
        // Views with NO_POSITION, such as ones being removed, get none either.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY keeps the line attached to the item while it animates.
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                c.drawRect(
                    parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint
                )
            } else {
                val left = child.right + params.rightMargin + child.translationX.toInt()
                c.drawRect(
                    left.toFloat(), parent.paddingTop.toFloat(),
                    (left + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
