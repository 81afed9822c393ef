/*
 * Small helpers for one-off actions: hiding the soft keyboard, opening the dialler, copying text
 * with a confirmation toast, and taking a file extension from a path.
 */
package com.callenix.base.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager

object CommonUtil {

    //关闭软键盘
    fun closeInputMethod(activity: Activity) {
        // When nothing has focus, the decor view's window token is used, so the keyboard is still
        // hidden.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //拨打电话（打开拨号盘）
    fun callPhone(context: Context, phone: String) {
        // An empty number shows a toast and starts nothing.
        if (phone.isEmpty()) {
            ToastUtil.showToast("暂无联系电话")
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK lets a context that is not an Activity start the dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    //复制到剪贴板
    fun copyText(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtil.showToast("已复制")
    }

    /**
     * File extension without the dot, e.g. "a/b.jpg" gives "jpg"; "" when there is none.
     */
    fun getSuffixFile(path: String): String {
        // Only the last path segment is searched, so a dot in a directory name is ignored; for
        // example, "dir.v1/file" gives "". ".bashrc" gives "bashrc", and "a." gives "".
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1)
    }
}
