/*
 * A SmartRefreshLayout header that drives the scale of a single icon through the refresh cycle.
 * onMoving follows the finger, onStartAnimator starts a looping scale animation held in animator,
 * and onFinish cancels it and restores full size. Each start cancels the previous animator before
 * replacing it, so only one runs at a time.
 */
package cn.com.peldetix.zgjyb.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import cn.com.peldetix.zgjyb.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 下拉刷新头（layout_custom_header）：下拉时图标随拉动距离放大，刷新中图标呼吸缩放，刷新结束停止。
 */
class CustomRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {

    private val icon: ImageView
    private var animator: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_header, this, true)
        icon = findViewById(R.id.iv_custom_icon)
        // Translate makes the header move along with the content instead of staying fixed or
        // stretching.
        mSpinnerStyle = SpinnerStyle.Translate
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Only finger drags rescale the icon; movement while rebounding (isDragging false) leaves
        // the scale as it is.
        if (isDragging) {
            // percent is the offset over the header height and goes past 1 when the user pulls
            // further; clamping caps the icon at full size, for example 0.5 at half the header
            // height.
            val scale = percent.coerceIn(0f, 1f)
            icon.scaleX = scale
            icon.scaleY = scale
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        icon.scaleX = 1f
        icon.scaleY = 1f
        animator?.cancel()
        animator = ObjectAnimator.ofPropertyValuesHolder(
            icon,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.6f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.6f)
        ).apply {
            duration = 400
            // Scales 1 → 0.6 → 1 every 800 ms until it is cancelled.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animator?.cancel()
        animator = null
        icon.scaleX = 1f
        icon.scaleY = 1f
        return 300 //收回前停留的毫秒数
    }
}
