/*
 * Shows one shared, non-cancelable loading dialog with a spinning image, and closes it again. show
 * closes any dialog still held, inflates the layout, starts the rotation from getAnimation and
 * sizes the window to the full screen through setPixel. dismiss closes the dialog and cancels the
 * stored animation. Both are kept in this object, so only one loading dialog exists at a time and
 * callers pair show with dismiss.
 */
package cn.com.peldetix.zgjyb.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.com.peldetix.zgjyb.R

object LoadUtil {
    /**
     * The dialog shown last; only dismiss sets it back to null.
     */
    private var dialog: Dialog? = null
    private var mRotateRadio: RotateAnimation?= null// 变幻动画

    fun show(ctx: Context){
        // The old dialog is closed here, but its reference is simply overwritten below and its
        // animation is replaced by a new one from getAnimation.
        if(dialog != null)
            dialog!!.dismiss()
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_load, null)
        val parameters1 = contentView as RelativeLayout
        val loadImg : ImageView = parameters1.findViewById(R.id.refresh_loading_img)
        loadImg.startAnimation(getAnimation())
        dialog = Dialog(ctx, R.style.dialog)
        dialog!!.setContentView(parameters1)
        // The back key cannot close it; only dismiss does.
        dialog!!.setCancelable(false)
        dialog!!.show()
        // Runs after show. With the defaults w=1 and h=1 the window takes the full screen width
        // and height.
        dialog?.setPixel()
    }

    /**
     * Builds a new animation on each call and stores it so dismiss can cancel it.
     */
    private fun getAnimation(): RotateAnimation {

        // A pivot of 0.5 relative to the view itself turns the image about its own centre.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        rotateAnimation.interpolator = LinearInterpolator()

        rotateAnimation.duration = 1200

        // -1 is Animation.INFINITE: one full turn every 1200 ms at a constant, linear speed until
        // it is cancelled.
        rotateAnimation.repeatCount = -1

        rotateAnimation.fillAfter = true

        rotateAnimation.startOffset = 10L

        mRotateRadio = rotateAnimation

        return rotateAnimation
    }

    fun dismiss() {
        if(dialog != null){
            dialog!!.dismiss()
            dialog = null
        }
        mRotateRadio?.cancel()
        mRotateRadio = null
    }



    /**
     * 设置Dialog宽高比
     *
     * @param w 宽度占屏幕宽度的比例
     * @param h 高度占屏幕高度的比例，为 0 时高度自适应
     */
    private fun Dialog.setPixel(w: Float = 1.0f, h: Float = 1.0f) {
        // A ratio out of range leaves the window size unchanged. w must be at least 0.1, and h may
        // be 0, which means wrap content.
        if (0.1 > w || w > 1.0f) return
        if (0.0f > h || h > 1.0f) return

        window?.let { window ->
            val point = context.getScreenSize()
            window.attributes.apply {
                // For example, a 1080x2400 screen with w=1.0 and h=0.5 gives a window 1080 wide
                // and 1200 tall.
                width = (point.x * w).toInt()
                if (h == 0f) {
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                } else {
                    height = (point.y * h).toInt()
                }
                // Assigning attributes back is what makes the window apply the changed size.
                window.attributes = this
            }
        }
    }

    /**
     * 获取屏幕分辨率
     *
     * @return
     */
    private fun Context.getScreenSize(): Point {
        val metric = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics reports the full physical display, including the area of the system bars.
        windowManager.defaultDisplay.getRealMetrics(metric)
        return Point(metric.widthPixels, metric.heightPixels)
    }
}
