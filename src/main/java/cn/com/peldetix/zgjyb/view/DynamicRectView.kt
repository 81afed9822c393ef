/*
 * Highlights a rectangle given in screen coordinates with a translucent blue fill and a blue
 * border 2dp wide. setRect stores the four edges and asks for a redraw, and onDraw converts them
 * to this view's own coordinates each time it draws.
 */
package cn.com.peldetix.zgjyb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * 数字报版面上点中文章时的高亮框。setRect 传入的是屏幕坐标（与点击位置同一坐标系），
 * 画的时候换算到本 View 内。
 */
class DynamicRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val rect = Rect()
    private val location = IntArray(2)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#331E6FFF")
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#1E6FFF")
    }

    fun setRect(left: Int, top: Int, right: Int, bottom: Int) {
        rect.set(left, top, right, bottom)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The initial Rect is empty, and so is any rect whose right is not greater than left or
        // whose bottom is not greater than top, so nothing is drawn until setRect gives a real
        // area.
        if (rect.isEmpty) return
        // The view's screen position is read on every draw, so the box stays over the same screen
        // area after the view moves; for example, left 300 with the view at screen x 100 draws at
        // local x 200.
        getLocationOnScreen(location)
        val l = (rect.left - location[0]).toFloat()
        val t = (rect.top - location[1]).toFloat()
        val r = (rect.right - location[0]).toFloat()
        val b = (rect.bottom - location[1]).toFloat()
        canvas.drawRect(l, t, r, b, fillPaint)
        canvas.drawRect(l, t, r, b, borderPaint)
    }
}
