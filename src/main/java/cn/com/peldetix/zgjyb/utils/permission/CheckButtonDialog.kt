/*
 * Shows a two-button confirm dialog whose text and click handling come from a config passed at
 * show time. show() displays the dialog first so that onCreate inflates the layout and finds the
 * views. It then copies the config onto those views and resizes the window to 80% of the screen
 * width with a content-wrapped height.
 */
package cn.com.peldetix.zgjyb.utils.permission

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import cn.com.peldetix.zgjyb.R

class CheckButtonDialog : AlertDialog {
    /**
     * Stays null until onCreate has run, so every use goes through a safe call.
     */
    var messageTxt: AppCompatTextView? = null
    var cancelButton: AppCompatButton? = null
    var sureButton: AppCompatButton? = null

    constructor(context: Context) : this(context, R.style.dialog)
    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_check_button2)
        messageTxt = findViewById(R.id.dialog_txt)
        cancelButton = findViewById(R.id.dialog_cancel_btn)
        sureButton = findViewById(R.id.dialog_sure_btn)

    }

    fun show(config: CheckButton2DialogConfig) {
        // This must come first, because the first show triggers onCreate, which fills the view
        // fields; before that, the assignments below would be skipped.
        super.show()
        messageTxt?.text = config.message
        // A button press does not dismiss the dialog by itself; the listener in the config must do
        // that.
        cancelButton?.setOnClickListener { v -> config.cancelClick?.onClick(v) }
        sureButton?.setOnClickListener { v -> config.sureClick?.onClick(v) }
        cancelButton?.text = config.cancelText
        sureButton?.text = config.sureText
        setPixel(this, 0.8f, 0f)
    }

    fun setPixel(dialog: Dialog, w: Float = 1.0f, h: Float = 1.0f) {
        // Out-of-range fractions leave the window unchanged; the width must be at least 0.1, but
        // the height may be 0.
        if (w < 0.1 || w > 1f || h < 0f || h > 1f) return
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val ctx = dialog.context
            val outSize = getScreenSize(ctx)
            val lp = dialogWindow.attributes
            // For example, 0.8 on a 1080-pixel-wide display gives 864.
            lp.width = (outSize.x * w).toInt() //width
            // A height of 0 means the window wraps its content.
            if (h == 0f) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                lp.height = (outSize.y * h).toInt() //height
            }
            dialog.window?.attributes = lp
        }
    }

    fun getScreenSize(context: Context): Point {
        val p = Point()
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getSize(p)
        return p
    }

    /**
     * The defaults give an empty message, the button labels 取消 and 确定, and no click handlers.
     */
    data class CheckButton2DialogConfig(
        var message: String="",
        var cancelClick: View.OnClickListener? = null,
        var sureClick: View.OnClickListener? = null,
        var cancelText:String="取消",
        var sureText:String="确定"
    )

}
