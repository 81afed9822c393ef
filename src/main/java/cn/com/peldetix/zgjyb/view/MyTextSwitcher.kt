/*
 * Cycles through the titles of a list of RecordsBean, sliding each new title in vertically.
 * setDataList copies the items and shows the first one without animation. startScroll, which also
 * runs on attach, posts a runnable that moves to the next title every interval and posts itself
 * again. Detaching or replacing the list removes the pending runnable. The text style read from
 * the attributes is applied to both TextViews that the factory creates.
 */
package cn.com.peldetix.zgjyb.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import cn.com.peldetix.zgjyb.R
import com.callenix.base.bean.RecordsBean

/**
 * 竖向轮播的快讯标题：setDataList 给出列表，startScroll 后每 3 秒换下一条。
 * 外观取自 MyTextSwitcherStyle（animDirection 默认自下而上）。
 */
class MyTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    private val dataList = mutableListOf<RecordsBean>()
    private var currentIndex = 0
    private val interval = 3000L

    /**
     * The runnable posts itself again only while there are more than one item, so a list cut down
     * to one item ends the chain.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (dataList.size > 1) {
                // The index wraps around; with 3 items it goes 1, 2, 0, 1 and so on.
                currentIndex = (currentIndex + 1) % dataList.size
                setText(dataList[currentIndex].title)
                postDelayed(this, interval)
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyTextSwitcherStyle)
        // Any value other than 1 gives top-to-bottom movement.
        val bottomToTop = a.getInt(R.styleable.MyTextSwitcherStyle_animDirection, 1) == 1
        // The default 3 maps to TruncateAt.END in the factory below.
        val ellipsizeType = a.getInt(R.styleable.MyTextSwitcherStyle_ellipsize, 3)
        val maxLines = a.getInt(R.styleable.MyTextSwitcherStyle_maxLines, 1)
        val textColor = a.getColor(R.styleable.MyTextSwitcherStyle_textColor, Color.parseColor("#333333"))
        val textSize = a.getDimension(
            R.styleable.MyTextSwitcherStyle_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        )
        val textStyle = a.getInt(R.styleable.MyTextSwitcherStyle_textStyle, Typeface.NORMAL)
        a.recycle()

        // The switcher calls the factory for each of the two TextViews it alternates between, so
        // every style read above applies to both.
        setFactory {
            TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(textColor)
                // getDimension already returned pixels, so the size is set with the PX unit to
                // avoid scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // Keeps the new TextView's current typeface and only applies the bold or italic
                // style from the attributes.
                setTypeface(typeface, textStyle)
                this.maxLines = maxLines
                ellipsize = when (ellipsizeType) {
                    1 -> TextUtils.TruncateAt.START
                    2 -> TextUtils.TruncateAt.MIDDLE
                    3 -> TextUtils.TruncateAt.END
                    4 -> TextUtils.TruncateAt.MARQUEE
                    else -> null
                }
            }
        }
        // 自下而上：新标题从下方进入，旧标题向上移出；反之亦然
        val from = if (bottomToTop) 1f else -1f
        // TranslateAnimation values here are fractions of the child's own height. With from = 1
        // the new title starts one height below and slides to 0, while the old title slides from 0
        // to one height above, each over 500ms.
        inAnimation = slide(from, 0f)
        outAnimation = slide(0f, -from)
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = 500 }

    /**
     * 替换轮播的标题列表，并先显示第一条。
     */
    fun setDataList(list: MutableList<RecordsBean>) {
        // Removes any pending switch so it cannot index into the new list. Scrolling is not
        // restarted here, so startScroll or a new attach must follow.
        removeCallbacks(scrollRunnable)
        dataList.clear()
        dataList.addAll(list)
        currentIndex = 0
        // setCurrentText shows the first title without an animation; an empty list shows an empty
        // string.
        setCurrentText(dataList.firstOrNull()?.title ?: "")
    }

    /**
     * 开始轮播（多于一条时）；重复调用只保留一个计时。
     */
    fun startScroll() {
        removeCallbacks(scrollRunnable)
        if (dataList.size > 1) {
            postDelayed(scrollRunnable, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollRunnable)
        super.onDetachedFromWindow()
    }
}
