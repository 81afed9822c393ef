/*
 * Keeps a draggable overlay view on screen above other apps while the service runs. onCreate adds
 * a FloatWindowView to the WindowManager at a fixed start position, then moves the service to the
 * foreground with an ongoing notification. onDestroy removes the same view. The layoutParams built
 * here become the view's own params, which FloatWindowView rewrites while it is being dragged.
 */
package cn.com.peldetix.zgjyb.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import cn.com.peldetix.zgjyb.R

/**
 * 悬浮窗口服务 , 支持在第三方应用上层显示
 */
class FloatWindowService : Service() {

    private lateinit var windowManager: WindowManager
    private lateinit var floatView: FloatWindowView
    private lateinit var layoutParams: WindowManager.LayoutParams

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        floatView = FloatWindowView(this)
        val LAYOUT_FLAG: Int
        // From Android 8.0 on, windows above other apps must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams = WindowManager.LayoutParams().apply {
            type = LAYOUT_FLAG
            format = PixelFormat.TRANSLUCENT
            // NOT_FOCUSABLE leaves key input with the app underneath; NO_LIMITS lets the window be
            // dragged partly off screen.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.START
            // With TOP|START gravity, x and y are offsets from the top-left corner, so the window
            // starts 100 px right and 200 px down.
            x = 100
            y = 200
        }

        windowManager.addView(floatView, layoutParams)

        val notification = NotificationCompat.Builder(this, "floating_service_channel")
            .setContentTitle("悬浮窗服务运行中")
            .setSmallIcon(R.drawable.ic_auth_horn)
            .setOngoing(true)
            .build()
        startForeground(1, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager.removeViewImmediate(floatView)
    }
}
