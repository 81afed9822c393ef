/*
 * Shows permission-request notices as a Snackbar that stays up indefinitely and is anchored near
 * the top. The Snackbar's own background is made transparent and a custom layout is added to it.
 * show and showList build the same view: one takes an array and the other a list. Each uses a
 * screen overload to turn the permission names into a Chinese title and purpose line. A single
 * shared reference lets dismiss(), or a tap on the custom view, close the most recent notice.
 */
package cn.com.peldetix.zgjyb.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.peldetix.zgjyb.R
import com.google.android.material.snackbar.Snackbar

object SnackBarUtil {

    /**
     * Only the latest Snackbar is kept here. Each show call overwrites it without dismissing the
     * previous one, so dismiss() reaches only the newest.
     */
    private var mSnackbar: Snackbar? = null

    @SuppressLint("SetTextI18n", "InflateParams")
    fun showList(activity: Activity?, view: View, arrayPermissions: List<String>) {
        // Any exception while building or showing is swallowed. mSnackbar may then already point
        // at a Snackbar that was never shown.
        try {
            // The message is empty and the duration is indefinite, so the visible content is the
            // added layout and it stays until dismiss() runs.
            mSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
            // Elevation, background and padding are cleared so that only the inflated layout is
            // visible.
            mSnackbar!!.view.elevation = 0f
            mSnackbar!!.view.setBackgroundColor(Color.TRANSPARENT)
            mSnackbar!!.view.setPadding(0, 0, 0, 0)
            // The cast assumes Material's Snackbar view is a SnackbarLayout. A ClassCastException
            // would be caught below.
            val snackBarLayout = mSnackbar!!.view as Snackbar.SnackbarLayout
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The Snackbar sits at top center with a 200 px top margin instead of its default
            // bottom position.
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            params.topMargin = 200
            snackBarLayout.layoutParams = params
            val inflater = LayoutInflater.from(activity).inflate(R.layout.view_snack_bar_layout, null)
            val snackBarTitle = inflater.findViewById<TextView>(R.id.snacl_bar_title)
            // str[0] holds the permission labels and str[1] the matching purposes. With no
            // recognised permission both are empty, so only the fixed prefixes "申请使用 " and "用于"
            // show.
            val str = screen(arrayPermissions)
            snackBarTitle.text = "申请使用 ${str[0]}"
            val snackBarTip = inflater.findViewById<TextView>(R.id.snacl_bar_tip)
            snackBarTip.text = "用于${str[1]}"
            snackBarLayout.addView(inflater)
            mSnackbar!!.show()
            // A tap anywhere on the custom content closes the Snackbar.
            inflater.setOnClickListener { dismiss() }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Array counterpart of showList, built with identical steps.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun show(activity: Activity?, view: View, arrayPermissions: Array<String>) {
        try {
            mSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
            mSnackbar!!.view.elevation = 0f
            mSnackbar!!.view.setBackgroundColor(Color.TRANSPARENT)
            mSnackbar!!.view.setPadding(0, 0, 0, 0)
            val snackBarLayout = mSnackbar!!.view as Snackbar.SnackbarLayout
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            params.topMargin = 200
            snackBarLayout.layoutParams = params
            val inflater = LayoutInflater.from(activity).inflate(R.layout.view_snack_bar_layout, null)
            val snackBarTitle = inflater.findViewById<TextView>(R.id.snacl_bar_title)
            val str = screen(arrayPermissions)
            snackBarTitle.text = "申请使用 ${str[0]}"
            val snackBarTip = inflater.findViewById<TextView>(R.id.snacl_bar_tip)
            snackBarTip.text = "用于${str[1]}"
            snackBarLayout.addView(inflater)
            mSnackbar!!.show()
            inflater.setOnClickListener { dismiss() }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 关闭snack bar
     */
    fun dismiss() { mSnackbar?.let { if (it.isShown) mSnackbar!!.dismiss() } }

    /**
     * Walks the permissions in order and appends one label and one purpose, each followed by a
     * space, for every recognised entry. Unrecognised entries add nothing. For example, [CAMERA,
     * RECORD_AUDIO] gives "摄像头权限 录音权限 " and "扫描二维码或者拍照/拍视频 拨打语音电话/视频电话/录音转文字 ".
     */
    private fun screen(arrayPermissions: List<String>): ArrayList<String> {
        var str = "" // 申请使用
        var str1 = "" // 用于
        val list = ArrayList<String>()
        for (i in arrayPermissions.indices) if (arrayPermissions[i] == Manifest.permission.CAMERA) {
            str = "${str}摄像头权限 "
            str1 = "${str1}扫描二维码或者拍照/拍视频 "
        } else if (arrayPermissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
            arrayPermissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE ||
            arrayPermissions[i] == Manifest.permission.READ_MEDIA_IMAGES
        ) {
            // Three storage permissions share this label, so passing both READ and WRITE storage
            // repeats the text twice.
            str = "${str}读写存储卡权限 "
            str1 = "${str1}保存截图到相册或者选择图片文件上传 "
        } else if (arrayPermissions[i] == Manifest.permission.RECORD_AUDIO) {
            str = "${str}录音权限 "
            str1 = "${str1}拨打语音电话/视频电话/录音转文字 "
        } else if (arrayPermissions[i] == Manifest.permission.SEND_SMS) {
            str = "${str}发送短信权限 "
            str1 = "${str1}发送邀请短信 "
        } else if (arrayPermissions[i] == Manifest.permission.CALL_PHONE) {
            str = "${str}拨打电话权限 "
            str1 = "${str1}拨打用户电话 "
        } else if (arrayPermissions[i] == Manifest.permission.READ_CONTACTS) {
            str = "${str}读取通讯录权限 "
            str1 = "${str1}获取手机联系人 "
        } else if (arrayPermissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
            str = "${str}定位权限 "
            str1 = "${str1}获取当前位置 "
        }
        // The result always has exactly two entries: title text first, purpose text second.
        list.add(str)
        list.add(str1)
        return list
    }

    /**
     * Array overload that mirrors the List version branch for branch.
     */
    private fun screen(arrayPermissions: Array<String>): ArrayList<String> {
        var str = "" // 申请使用
        var str1 = "" // 用于
        val list = ArrayList<String>()
        for (i in arrayPermissions.indices) if (arrayPermissions[i] == Manifest.permission.CAMERA) {
            str = "${str}摄像头权限 "
            str1 = "${str1}扫描二维码或者拍照/拍视频 "
        } else if (arrayPermissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
            arrayPermissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE ||
            arrayPermissions[i] == Manifest.permission.READ_MEDIA_IMAGES
        ) {
            str = "${str}读写存储卡权限 "
            str1 = "${str1}保存截图到相册或者选择图片文件上传 "
        } else if (arrayPermissions[i] == Manifest.permission.RECORD_AUDIO) {
            str = "${str}录音权限 "
            str1 = "${str1}拨打语音电话/视频电话/录音转文字 "
        } else if (arrayPermissions[i] == Manifest.permission.SEND_SMS) {
            str = "${str}发送短信权限 "
            str1 = "${str1}发送邀请短信 "
        } else if (arrayPermissions[i] == Manifest.permission.CALL_PHONE) {
            str = "${str}拨打电话权限 "
            str1 = "${str1}拨打用户电话 "
        } else if (arrayPermissions[i] == Manifest.permission.READ_CONTACTS) {
            str = "${str}读取通讯录权限 "
            str1 = "${str1}获取手机联系人 "
        } else if (arrayPermissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
            str = "${str}定位权限 "
            str1 = "${str1}获取当前位置 "
        }
        list.add(str)
        list.add(str1)
        return list
    }
}
