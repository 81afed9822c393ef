package com.callenix.base.player

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Pill-shaped background of the floating player. doAnimation() plays a short ripple from the cover
 * (left end) across the bar, run when the player expands or shrinks.
 */
class PlayerBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(6f, 0f, 2f, 0x33000000)
    }
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xF54D42 }
    private val rect = RectF()

    // 0..1，动画进度；1 表示无波纹
    private var fraction = 1f
    private var animator: ValueAnimator? = null

    init {
        // The shadow layer needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun doAnimation() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        rect.set(4f, 4f, width - 4f, h - 4f)
        val r = rect.height() / 2
        canvas.drawRoundRect(rect, r, r, bgPaint)
        if (fraction < 1f) {
            // The ripple grows from the cover centre and fades as it spreads.
            ripplePaint.alpha = ((1f - fraction) * 80).toInt()
            canvas.save()
            canvas.clipRect(rect)
            canvas.drawCircle(h / 2, h / 2, r + fraction * width, ripplePaint)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
