/*
 * Drives a 60-second resend countdown on a verification-code button. The timer posts the seconds
 * left as message codes to a handler, which updates the button's text and clickability on the
 * handler's thread.
 */
package cn.com.peldetix.zgjyb.utils

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.widget.TextView

@SuppressLint("SetTextI18n")
class SmsUtil(val codeButton: TextView) {

    /**
     * 通过handler来显示时间
     */
    var timer: CountDownTimer = object :
        CountDownTimer((60 * 1000).toLong(), 1000) {
        override fun onTick(l: Long) {
            // Whole seconds are truncated, so a tick with less than 1000 ms left sends 0 and takes
            // the handler's reset branch early.
            handler.sendEmptyMessage((l / 1000).toInt())
        }

        override fun onFinish() {
            handler.sendEmptyMessage(0)
        }

    }

    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Code 0 comes from onFinish and is the reset signal. cancel() also drops any queued
            // tick messages.
            if (msg.what == 0) {
                codeButton.text = "获取验证码"
                codeButton.isClickable = true
                cancel()
            } else {
                codeButton.text = "重发验证码(" + String.format("%ss", msg.what.toString()) + ")"
                codeButton.isClickable = false
            }
            super.handleMessage(msg)
        }
    }

    fun send(phone: String) {
        codeButton.text = "正在发送.."
        codeButton.isClickable = false
    }

    /**
     * 取消倒计时。
     */
    fun cancel() {
        handler.removeCallbacksAndMessages(null)
        timer.cancel()
    }
}
