/*
 * Shows a block of body text, optionally folded to a fixed number of lines, with a tap target
 * below it that toggles between the expand and collapse labels. Text size and colour come from the
 * standard textSize and textColor attributes, and the toggle's look comes from the view's own
 * styleable. setText either shows everything and hides the toggle, or binds the item and applies
 * its stored state. The toggle then flips that state on the item itself.
 */
package cn.com.peldetix.zgjyb.view.expand

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.peldetix.zgjyb.R
import com.callenix.base.bean.RecordsBean

/**
 * 可折叠的正文（快讯列表）：长文折叠为 showLines 行，下方"展开全文/收起"切换；
 * 展开状态记在该条 RecordsBean.isExpanded 上，列表复用时保持。
 * 字色、字号取布局中的 android:textColor / android:textSize。
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val contentView = TextView(context)
    private val toggleView = TextView(context)
    private val showLines: Int
    private val expandText: String
    private val collapseText = "收起"
    private var bean: RecordsBean? = null

    init {
        orientation = VERTICAL
        // 按属性 id 升序：textSize(0x01010095) 在 textColor(0x01010098) 之前
        val base = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize, android.R.attr.textColor))
        // The default is 14sp converted to pixels, so both branches give a pixel value for
        // setTextSize with the PX unit below.
        val textSize = base.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
        val textColor = base.getColor(1, Color.parseColor("#666666"))
        base.recycle()

        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        showLines = a.getInt(R.styleable.ExpandableTextView_showLines, 3)
        expandText = a.getString(R.styleable.ExpandableTextView_expandText) ?: "展开全文"
        val toggleColor = a.getColor(R.styleable.ExpandableTextView_expandTextColor, Color.parseColor("#E60213"))
        // The toggle uses the body text size unless expandTextSize is set.
        val toggleSize = a.getDimension(R.styleable.ExpandableTextView_expandTextSize, textSize)
        a.recycle()

        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        contentView.setTextColor(textColor)
        contentView.setLineSpacing(0f, 1.2f)
        // While maxLines limits the text, END puts an ellipsis at the cut.
        contentView.ellipsize = TextUtils.TruncateAt.END
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleSize)
        toggleView.setTextColor(toggleColor)
        toggleView.gravity = Gravity.END
        toggleView.setPadding(0, (4 * resources.displayMetrics.density).toInt(), 0, 0)
        addView(toggleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The state lives on the bound item, so a row later rebound to the same item shows it the
        // same way. With no bound item the click does nothing.
        toggleView.setOnClickListener {
            bean?.let {
                it.isExpanded = !it.isExpanded
                applyState(it.isExpanded)
            }
        }
    }

    /**
     * @param text 正文
     * @param showAll 为 true 时（短文）整段显示，不折叠也不显示切换
     * @param item 该条数据，展开状态记在它的 isExpanded 上
     */
    fun setText(text: String, showAll: Boolean, item: RecordsBean) {
        contentView.text = text
        if (showAll) {
            // Clearing bean keeps an item from an earlier binding from being changed by a click.
            bean = null
            contentView.maxLines = Int.MAX_VALUE
            toggleView.visibility = GONE
        } else {
            bean = item
            toggleView.visibility = VISIBLE
            // A recycled view takes the state stored on this item, not whatever the previous item
            // left on the view.
            applyState(item.isExpanded)
        }
    }

    private fun applyState(expanded: Boolean) {
        // Int.MAX_VALUE removes the line limit; otherwise showLines (3 by default) applies.
        contentView.maxLines = if (expanded) Int.MAX_VALUE else showLines
        toggleView.text = if (expanded) collapseText else expandText
    }
}
