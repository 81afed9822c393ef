/*
 * Renders a view onto a white ARGB_8888 bitmap of the view's size, measuring and laying it out
 * first if it has no size yet.
 */
package cn.com.peldetix.zgjyb.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * 把 View 当前的显示内容画成 Bitmap（如分享海报）。
 */
object ViewCapture {

    fun getViewBitmap(view: View): Bitmap {
        // 未完成布局的 View 宽高为 0，按其布局参数测量一次
        if (view.width <= 0 || view.height <= 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Each side is floored at 1 because createBitmap rejects a zero width or height, for
        // example when a view measures empty.
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1),
            view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
