/*
 * Draws the text as a marquee when scrolling is turned on. A single line wider than the view
 * slides to the left, and text taller than the view is split into its layout lines, which cycle
 * upward. setText resets the state, requestLayout measures the text and picks the mode, and onDraw
 * moves offset by SPEED on each frame and then schedules the next redraw.
 */
package cn.com.peldetix.zgjyb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textWidth: Float = 0f
    private var textHeight: Float = 0f
    private var offset: Float = 0f
    private val textList = mutableListOf<String>()
    private var isHorizontalScrolling = false
    private var isVerticalScrolling = false
    /**
     * Placeholder so that the check in requestLayout doesn't match before setText stores a limit.
     */
    private var mMaxLines = -100
    private var isScroll = false

    private var mEllipsize: TextUtils.TruncateAt? = null

    init {
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        textHeight = textPaint.getHeight()
        mEllipsize = ellipsize
    }

    /**
     * Clears offset, both scroll flags and the cached lines so that an earlier marquee doesn't
     * carry over. Ellipsizing is dropped while scrolling, so the full text is laid out.
     */
    fun setText(text: String, maxLines: Int, isScroll: Boolean) {
        this.mMaxLines = maxLines
        this.isScroll = isScroll
        offset = 0f
        isVerticalScrolling = false
        isHorizontalScrolling = false
        textList.clear()
        ellipsize = if (isScroll) null else mEllipsize
        setText(text, TextView.BufferType.NORMAL)
        setMaxLines(maxLines)
    }

    override fun requestLayout() {
        super.requestLayout()
        // Runs on every layout request, but only does work for the line limit that setText
        // recorded.
        if (mMaxLines == maxLines && !TextUtils.isEmpty(getText()) && isScroll) {
            if (getMaxLines() == 1) { // 单行
                textWidth = textPaint.measureText(getText().toString())
                isHorizontalScrolling = textWidth > width
            } else { // 多行
                 // Posted so that lineCount, height and layout come from the finished layout. Each
                 // line becomes a row without its newline, and the empty row added at the end
                 // leaves a blank gap before the text wraps around.
                 post {
                     isVerticalScrolling = textHeight * lineCount > height
                     textList.clear()
                    for (i in 0 until lineCount) {
                        val text = getText()
                        val stringBuilder = StringBuilder()
                        val start = layout.getLineStart(i)
                        val end = layout.getLineEnd(i)
                        stringBuilder.append(text.subSequence(start, end).toString())
                        textList.add(stringBuilder.toString().replace("\n",""))
                    }

                    textList.add("")
                    invalidate()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isVerticalScrolling) {
            // One full cycle of rows. With three rows plus the blank row and textHeight 20, the
            // cycle is 80. At offset -30, row 0 gets (-30+20)%80 = -10, which is lifted to 70, so
            // rows that leave the top reappear at the bottom.
            val _offset = textList.size * textHeight
            textList.forEachIndexed { i, s ->
                var y = (offset + (i + 1) * textHeight) % _offset
                if (y <= 0) {
                    y += _offset
                }
                canvas.drawText(s, 0f, y, textPaint)
            }
            offset -= SPEED
            postInvalidate()
        } else if (isHorizontalScrolling) {
            canvas.drawText(text.toString(), offset, baseline.toFloat(), textPaint)
            canvas.drawText(text.toString(), offset + textWidth + PADDING, baseline.toFloat(), textPaint)
            // When the first copy has fully left the left edge, offset jumps forward by one copy
            // plus the gap. For example, with textWidth 200 and offset -200, the new offset is 50,
            // which is exactly where the second copy was drawn.
            if (textWidth + offset <= 0) {
                offset += textWidth + PADDING
            }
            offset -= SPEED
            postInvalidate()
        } else {
            super.onDraw(canvas)
        }
    }

    private fun Paint.getHeight(): Float {
        this.fontMetrics.apply {
            // Row height for vertical spacing: the distance from ascent to descent plus the font's
            // leading.
            return (descent - ascent + leading)
        }
    }

    companion object {
        private const val SPEED = 1
        private const val PADDING = 50
    }

}
