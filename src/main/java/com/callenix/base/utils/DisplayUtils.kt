/*
 * Converts dp and sp values to pixels using the context's display metrics, and reads the full
 * physical screen size.
 */
package com.callenix.base.utils

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

fun Context.dp2px(dpValue: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

fun Context.getScreenSize(): Point {
    val displayMetrics = DisplayMetrics()
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealMetrics measures the whole display, including areas taken by system bars.
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: 10sp at a scale of 2.75 is 27.5,
 * which gives 28. dp2px truncates instead.
 */
fun sp2px(context: Context, spValue: Float): Int {
    val scale = context.resources.displayMetrics.scaledDensity
    return (spValue * scale + 0.5f).toInt()
}

/**
 * Given another JVM name because the Context.dp2px extension compiles to the same static
 * dp2px(Context, int) signature.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dpValue: Int): Int = context.dp2px(dpValue)
