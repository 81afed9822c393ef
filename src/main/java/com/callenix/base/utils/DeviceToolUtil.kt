/*
 * Collects device helpers: rendering a view tree in grey, and reading the app version name, the
 * Android release string and the model name. Each reader returns an empty string instead of null.
 */
package com.callenix.base.utils

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.view.View

class DeviceToolUtil {

    /**
     * Draws the view and all its children in grayscale (saturation 0).
     */
    fun setMyViewGray(view: View) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        // A layer paint is applied when the layer is composited, so the saturation filter covers
        // the whole subtree in a single pass.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    //版本名称
    fun getVersionName(context: Context): String {
        return try {
            // A lookup failure of any kind, or a null versionName, gives "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    //系统版本
    fun getPhoneVersion(): String = Build.VERSION.RELEASE ?: ""

    //手机型号
    fun getPhoneModel(): String = Build.MODEL ?: ""
}
