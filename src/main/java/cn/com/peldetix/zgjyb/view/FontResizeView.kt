/*
 * Draws a horizontal line with evenly spaced ticks for six font grades from 14sp to 24sp, with
 * labels above it and a round slider on the current grade. setFontSize snaps an outside value to
 * the nearest grade. Touches move the slider by rounding the touch x to the nearest tick. The
 * listener gets the chosen size in sp only when the finger lifts.
 */
package cn.com.peldetix.zgjyb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 字号调节条：一条横线上分 totalGrade 档（字号 minSize..maxSize，单位 sp），
 * 左端小"A"、右端大"A"、标准档上标"标准"。点按或拖动滑块后在松手时回调所选字号。
 */
class FontResizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val minSize = 14f
    private val maxSize = 24f
    private val totalGrade = 6
    private val standardGrade = 1 //0 起算，对应 16sp

    private var currentGrade = standardGrade
    private var listener: ((Float) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val sliderRadius = 12 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }
    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(3 * density, 0f, density, Color.parseColor("#66000000"))
    }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null) //阴影需要软件绘制
    }

    /**
     * Linear from minSize to maxSize over totalGrade - 1 steps; for example, grade 2 gives 14 + 10
     * * 2 / 5 = 18sp, and the grades run 14, 16, 18, 20, 22 and 24sp.
     */
    private fun gradeSize(grade: Int) = minSize + (maxSize - minSize) * grade / (totalGrade - 1)

    /**
     * The line is inset by two slider radii (24dp) from each padded edge, so the slider circle and
     * the end labels at the first and last ticks stay inside the view.
     */
    private fun lineStart() = paddingLeft + sliderRadius * 2
    private fun lineEnd() = width - paddingRight - sliderRadius * 2
    /**
     * Grade 0 sits at lineStart and the last grade at lineEnd; the grades between are spaced
     * evenly.
     */
    private fun gradeX(grade: Int) = lineStart() + (lineEnd() - lineStart()) * grade / (totalGrade - 1)
    /**
     * The line sits at 65% of the height, which leaves the upper part free for the labels.
     */
    private fun lineY() = height * 0.65f

    /**
     * 设置当前字号（sp），落到最接近的一档。
     */
    fun setFontSize(size: Float) {
        var best = 0
        for (g in 0 until totalGrade) {
            // Only a strictly smaller distance replaces best, so a tie keeps the lower grade; for
            // example, 17sp is 1 away from both 16 and 18 and lands on grade 1.
            if (abs(gradeSize(g) - size) < abs(gradeSize(best) - size)) best = g
        }
        currentGrade = best
        invalidate()
    }

    fun setOnFontChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = lineY()
        val tick = 6 * density
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint)
        for (g in 0 until totalGrade) {
            val x = gradeX(g)
            canvas.drawLine(x, y - tick, x, y + tick, linePaint)
        }
        // Labels sit 8dp above the top of the slider circle, so the slider never covers them.
        val labelY = y - sliderRadius - 8 * density
        textPaint.textSize = labelPx(minSize)
        canvas.drawText("A", gradeX(0), labelY, textPaint)
        textPaint.textSize = labelPx(14f)
        canvas.drawText("标准", gradeX(standardGrade), labelY, textPaint)
        textPaint.textSize = labelPx(maxSize)
        canvas.drawText("A", gradeX(totalGrade - 1), labelY, textPaint)
        canvas.drawCircle(gradeX(currentGrade), y, sliderRadius, sliderPaint)
    }

    //标签按 dp 画，不随系统字体缩放
    private fun labelPx(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Once a press starts here, parents may not take over the drag, so a horizontal
                // drag inside a scrolling parent still moves the slider.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_UP -> {
                moveTo(event.x)
                // Fires on every release, even when the grade did not change.
                listener?.invoke(gradeSize(currentGrade))
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        val step = (lineEnd() - lineStart()) / (totalGrade - 1)
        // Before layout the width is 0, which makes the step zero or negative, and dividing by it
        // would give no usable grade.
        if (step <= 0) return
        // For example, with the line from 100 to 600px the step is 100; a touch at x 340 gives
        // 2.4, which rounds to grade 2, and touches past either end clamp to grade 0 or grade 5.
        val grade = ((x - lineStart()) / step).roundToInt().coerceIn(0, totalGrade - 1)
        if (grade != currentGrade) {
            currentGrade = grade
            invalidate()
        }
    }
}
