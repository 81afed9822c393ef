/*
 * Requests runtime permissions through RxPermissions and reports the outcome to a registered
 * callback. checkPermission stores the array and subscribes to one combined result. A grant is
 * reported at once, while a denial opens a CheckButtonDialog that names the permissions still
 * missing. That dialog either requests again or opens this app's system settings page. Its cancel
 * button reports false or, when type is false, ends the process.
 */
package cn.com.peldetix.zgjyb.utils.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.system.exitProcess

class RxPermissionsUtil (
    var ctx: Context,
    private val rxPermissions: RxPermissions,
    var type: Boolean=true//是否为普通的权限申请，如果为true 点击取消后不再退出应用
){
    /**
     * If this is never set, every report is silently dropped.
     */
    private var rxPermissionsCallBack: RxPermissionsCallBack?=null
    fun setRxPermissionsCallBack(callBack: RxPermissionsCallBack) {
        rxPermissionsCallBack = callBack
    }

    /**
     * Each checkPermission call overwrites this; the dialog text and the retry both read it.
     */
    private var perArray:Array<String> = arrayOf(
        ""
    )

    /***
     * 开启权限申请
     * ***/
    fun checkPermission(permissions: Array<String>) {
        perArray=permissions
        // requestEachCombined emits a single result for all the names together: it is granted only
        // if every permission is, and it carries the rationale flag if any denied permission may
        // still be asked for.
        rxPermissions.requestEachCombined(*perArray)?.subscribe {
            if (it.granted) {
                rxPermissionsCallBack?.onPermissionsResponse(true)
            } else if (it.shouldShowRequestPermissionRationale) {
                // The rationale flag means the system prompt can still appear, so the dialog
                // offers another request; otherwise the denial is permanent, so the dialog offers
                // settings.
                showPerDialog(true)
            } else {
                showPerDialog(false)
            }
        }
    }

    private fun showPerDialog(shouldRequest:Boolean=false) {
        val title = StringBuffer()
        // Only permissions that are not yet granted get a label; for example, a denied camera and
        // storage read give 获取相机、读取存储卡.
        perArray.forEach { item ->
            if(ActivityCompat.checkSelfPermission(ctx,item)!=PackageManager.PERMISSION_GRANTED){
                if (title.isNotEmpty()) {
                    title.append("、")
                }
                when (item) {
                    Manifest.permission.CAMERA -> title.append("获取相机")
                    Manifest.permission.READ_EXTERNAL_STORAGE -> title.append("读取存储卡")
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> title.append("文件储存")
                    Manifest.permission.ACCESS_FINE_LOCATION -> title.append("获取位置")
                    Manifest.permission.READ_PHONE_STATE -> title.append("读取手机信息")
                    Manifest.permission.INTERNET -> title.append("网络服务")
                    Manifest.permission.READ_MEDIA_IMAGES -> title.append("读取图片")
                }
            }
        }

        val checkButton= CheckButtonDialog(ctx)
        val txt = CheckButtonDialog.CheckButton2DialogConfig()
        txt.message = "我们需要${title}权限，可以更好的为您服务"
        // Both branches set the same cancel label; only the confirm label differs, 申请 to request
        // again and 去设置 to open settings.
        if (shouldRequest){
            //去申请权限
            if (type){
                txt.cancelText="跳过"
            }else{
                txt.cancelText="退出"
            }
            txt.sureText="申请"
        }else{
            //去设置里面修改权限
            if (type){
                txt.cancelText="跳过"
            }else{
                txt.cancelText="退出"
            }
            txt.sureText="去设置"
        }
        // When type is false, declining exits the app, so the callback is never told.
        txt.cancelClick = View.OnClickListener {
            checkButton.dismiss()
            if (!type){
                exitProcess(0)
            }else{
                rxPermissionsCallBack?.onPermissionsResponse(false)
            }
        }
        txt.sureClick = View.OnClickListener {
            checkButton.dismiss()
            if (shouldRequest){
                // This re-runs the whole request with the stored array, which can open this dialog
                // again.
                checkPermission(perArray)
            }else{
                rxPermissionsCallBack?.intentAndroidSettings()
                Intent().apply {
                    // NEW_TASK lets the activity start even when ctx is not an Activity.
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    this.data = Uri.fromParts("package", ctx.packageName, null)
                }.also {ctx.startActivity(it) }
            }

        }
        checkButton.show(txt)
    }

    interface RxPermissionsCallBack {
        //是否授权
        fun onPermissionsResponse(state: Boolean)

        //跳转到应用设置界面
        fun intentAndroidSettings()
    }

}
