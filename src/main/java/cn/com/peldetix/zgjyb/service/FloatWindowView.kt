/*
 * Content of the floating window. A touch listener on the inflated root moves the window by
 * rewriting its WindowManager params, and it turns a release that stayed inside the touch slop
 * into a click. Down records the finger's raw screen position and the window's position. Each move
 * places the window at that saved position plus the finger's offset.
 */
package cn.com.peldetix.zgjyb.service

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import cn.com.peldetix.zgjyb.databinding.LayoutFloatWindowBinding
import com.callenix.base.utils.ToastUtil
import kotlin.math.abs

/**
 * 悬浮窗内容View
 * 支持拖动，点击事件处理
 */
class FloatWindowView(
    context: Context
) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // 添加到窗口后才有布局参数，因此每次使用时读取
    private val params: WindowManager.LayoutParams
        get() = layoutParams as WindowManager.LayoutParams

    private val binding: LayoutFloatWindowBinding by lazy {
        LayoutFloatWindowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; raw values are used because the view
     * moves under the finger.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Window x and y at ACTION_DOWN, the base that each move adds its offset to.
     */
    private var lastX = 0
    private var lastY = 0

    init {
        binding.root.setOnClickListener {
            ToastUtil.showToast("悬浮窗被点击")
        }
        binding.root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    lastX = params.x
                    lastY = params.y
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX.toInt() - downX
                    val dy = event.rawY.toInt() - downY
                    // Example: down at raw (300, 400) with the window at (100, 200), then a move
                    // to (350, 420) gives dx=50 and dy=20, so the window goes to (150, 220).
                    params.x = lastX + dx
                    params.y = lastY + dy
                    windowManager.updateViewLayout(this, params)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    if (abs(event.rawX.toInt() - downX) <= slop && abs(event.rawY.toInt() - downY) <= slop) {
                        // Every handled event returns true, so the click listener runs only
                        // through this call.
                        v.performClick()
                    }
                    true
                }
                else -> false
            }
        }
    }
}
