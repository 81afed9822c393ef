/*
 * A popup anchored to the bottom of the screen that hosts a FontResizeView, starts it at the
 * stored font scale and passes each size the user picks to saveClick. showPopupWindow toggles the
 * popup and dims the host activity's window while it is open. onDismiss runs however the popup
 * closes and puts the window alpha back to fully opaque.
 */
package cn.com.peldetix.zgjyb.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.view.FontResizeView
import com.callenix.base.utils.mSharedPreferences

class ReportMorePop(
    val context: Activity,
    private val saveClick: (size: Float) -> Unit,
) : PopupWindow(), PopupWindow.OnDismissListener {

    private val ALPHA_TRANSPARENT_COMPLETE = 1f

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.layout_news_detail_more, null)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        width = params.width
        height = params.height
        isFocusable = true
        isOutsideTouchable = true
        update()
        val pw = ColorDrawable(0x00000000)
        setBackgroundDrawable(pw)
        setOnDismissListener(this)

    contentView.findViewById<FontResizeView>(R.id.font_resize_view)!!.apply {
            // Base size 16 times the persisted "font_scale", which defaults to 1, so a stored 1.25
            // starts the control at 20 and a missing value starts it at 16.
            setFontSize(16 * mSharedPreferences.getFloat(
                "font_scale",
                1f
            ))
            setOnFontChangeListener {
                saveClick.invoke(it)
            }
        }
    }

    fun showPopupWindow(parent: View?) {
        if (!isShowing) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            // Dims the activity behind the popup to half opacity; onDismiss undoes this.
            setAlpha(0.5f)
        } else {
            dismiss()
            setAlpha(1.0f)
        }
    }

    /**
     * Window attributes must be assigned back to the window before the alpha change takes effect;
     * when the activity has no window, nothing is changed.
     */
    private fun setAlpha(bgAlpha: Float) {
        if (context.window == null) return
        val window = context.window
        val lp = context.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window!!.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Outside touches and the back key can close the popup because it is focusable and
     * outside-touchable, so the alpha is restored here rather than in showPopupWindow.
     */
    override fun onDismiss() {
        super.dismiss()
        setAlpha(ALPHA_TRANSPARENT_COMPLETE)
    }
}
