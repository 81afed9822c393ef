/*
 * Shows the splash screen: it stores the app version and a device token, asks LoginViewModel for
 * agreement and config data, and caches the reply in shared preferences before moving on. initData
 * saves the preferences and starts the request, and its observer fills agreementBean and the two
 * URL fields. initView starts a two-second timer. When the timer ends, the app either navigates at
 * once (agreementDialog == 2) or shows the agreement dialog with whatever URLs have arrived by
 * then. Navigation reads is_Open_Guide and agreementBean to choose the ad, main or guide screen,
 * while any ad media is downloaded into cacheDir on a background thread.
 */
package cn.com.peldetix.zgjyb.ui.activity.splash

import android.content.Intent
import android.os.CountDownTimer
import androidx.core.content.edit
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.bean.UserAgreementBean
import cn.com.peldetix.zgjyb.databinding.ActivitySplashBinding
import cn.com.peldetix.zgjyb.ui.activity.login.LoginViewModel
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.utils.LauncherIconManager
import cn.com.peldetix.zgjyb.view.tips.FirstAgreementDialog
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.DeviceToolUtil
import com.callenix.base.utils.mSharedPreferences
import com.google.gson.Gson
import com.umeng.message.PushAgent
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.android.inject

/**
 * @description 闪屏页
 */
class SplashActivity : BaseActivity<LoginViewModel, ActivitySplashBinding>() {
    override val mViewModel: LoginViewModel by inject()
    override fun getLayoutResId(): Int = R.layout.activity_splash

    override fun initData() {
        // 保存当前版本号
        mSharedPreferences.edit {
            putString("appVersionName", DeviceToolUtil().getVersionName(this@SplashActivity))
        }
        //保存deviceToken
        val devToken = mSharedPreferences.getString("deviceToken", "")
        // A token is made only when none is stored, so an existing non-empty value stays the same
        // across launches.
        if (devToken.isNullOrEmpty()) {
            mSharedPreferences.edit {
                UUID.randomUUID().toString().also { putString("deviceToken", it) }
            }
        }
        getUserAgreement()

    }

    override fun initView() {
        initCount()
        PushAgent.getInstance(this).onAppStart()
    }

    /**
     * 获取隐私政策和用户协议
     */
    private var agreementBean: UserAgreementBean? = null
    private var strUserAgreementUrl = ""
    private var strPrivacyUrl = ""
    private fun getUserAgreement() {
        statusBarDarkFont()
        mViewModel.getUserAgreement()
        // LiveData sends its current value to an observer once it becomes active, so a reply that
        // arrives before observe still reaches this block.
        mViewModel.userAgreementLiveData.observe(this, androidx.lifecycle.Observer {
            agreementBean = it
            val videoUrl = it.adVideoUrl
            // The video URL takes priority over the image URL. For example, if adVideoUrl is empty
            // and adUrl ends in "x.gif", then "x.gif" is preloaded.
            val insertUrl = if (!videoUrl.isNullOrEmpty()) videoUrl else it.adUrl
            preDownloadAd(insertUrl)
            // Type "1" fills the user agreement URL and "2" the privacy URL. Other types are
            // skipped, and a later entry of the same type overwrites an earlier one.
            for (i in it.aggrementList.indices) {
                if (it.aggrementList[i].agreementType == "1") {
                    strUserAgreementUrl = it.aggrementList[i].fileUrl
                } else if (it.aggrementList[i].agreementType == "2") {
                    strPrivacyUrl = it.aggrementList[i].fileUrl
                }
            }
            mSharedPreferences.edit { putString("servicePhone", it.servicePhone) }
            mSharedPreferences.edit { putString("cassLink", it.cassLink) }
            mSharedPreferences.edit { putString("userAgreement", strUserAgreementUrl) }
            mSharedPreferences.edit { putString("privacyPolicy", strPrivacyUrl) }
            // agreementBean was set to it above, so these reads use the same response.
            mSharedPreferences.edit { putString("aiEnable", agreementBean?.androidAi) }
            // 页面灰度：1=黑白化
            mSharedPreferences.edit { putString("pageGray", agreementBean?.pageGray) }
            if (agreementBean?.pageGray == "1") {
                DeviceToolUtil().setMyViewGray(window.decorView)
            }
            // 首页底部 TabBar 配置：整个对象转 JSON 写入缓存
            it.androidTabBarConfigInfo?.let { tab ->
                mSharedPreferences.edit {
                    putString("tabBarConfig", Gson().toJson(tab))
                }
            }
            // 桌面 Launcher 图标动态切换
            LauncherIconManager.applyTheme(this, agreementBean?.androidDesktopIcon)
        })
    }

    private var timer:CountDownTimer?=null
    private fun initCount() {
        // The timer runs 2000 ms with a 1000 ms tick, but onTick is empty, so only onFinish has
        // any effect.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                cancel()
                // 2 means the user agreed and 1 means they refused but stayed; any value other
                // than 2, including the default 0, shows the dialog again. If the reply has not
                // arrived yet, the URLs passed in are still empty.
                if (mSharedPreferences.getInt("agreementDialog", 0) == 2) {
                    // 已经同意了隐私政策
                    startActivity()
                } else {
                    // 弹协议对话框
                    FirstAgreementDialog(
                        this@SplashActivity,
                        strUserAgreementUrl,
                        strPrivacyUrl,
                        onConfirm = {
                            // 同意
                            mSharedPreferences.edit {
                                putInt("agreementDialog", 2)
                            }
                            // 初始化三方程序
                            CbjApp.appContext.initSdk()
                            // 跳转
                            startActivity()
                        },
                        onCancelClick = {
                            when (it) {
                                0 -> {//拒绝，但不退出
                                    mSharedPreferences.edit {
                                        putInt("agreementDialog", 1)
                                    }
                                }

                                1 -> {//退出
                                    finish()
                                }
                            }

                        }
                    ).showDialog()
                }
            }
        }
        timer?.start()
    }

    /**
     * 页面跳转
     */
    private fun startActivity() {
        // When is_Open_Guide is false, the guide screen is shown instead of the ad or main screen.
        if (mSharedPreferences.getBoolean("is_Open_Guide", false)) {
            val adUrl = agreementBean?.adVideoUrl
            val realUrl = if (!adUrl.isNullOrEmpty()) adUrl else agreementBean?.adUrl
            // If agreementBean is null, realUrl is null and the main screen is opened, so the !!
            // reads below run only when the bean exists. The URL is chosen the same way as in
            // preDownloadAd, so it can match the cached file.
            if (!realUrl.isNullOrEmpty()) {
                AdvertActivity.start(
                    this@SplashActivity,
                    realUrl,
                    agreementBean!!.adLink,
                    agreementBean!!.adShowTime ?: ""
                )
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            }
            finish()
        } else {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        }
    }

    /**
     * 预下载开屏广告素材到 app private cache（GIF/MP4/MOV），
     * 已有非空缓存文件时跳过。纯 OkHttp 同步下载。
     */
    private fun preDownloadAd(url: String?) {
        if (url.isNullOrEmpty()) return
        // The last path segment is taken without its query and lowercased. For example,
        // "a/Intro.MP4?v=2" becomes "intro.mp4", which counts as media.
        val cleanUrl = url.substringAfterLast('/').substringBefore('?').lowercase(Locale.ROOT)
        val isMedia = cleanUrl.endsWith(".gif") || cleanUrl.endsWith(".mp4") || cleanUrl.endsWith(".mov")
        if (!isMedia) return
        // The file name keeps the original case, so the example above is saved as "ad_Intro.MP4".
        val fileName = "ad_" + url.substringAfterLast('/').substringBefore('?')
        val dst = File(cacheDir, fileName)
        // A download starts only when the file is missing or has zero length.
        if (dst.exists() && dst.length() > 0) return
        Thread {
            try {
                val client = OkHttpClient.Builder()
                    .connectTimeout(8, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
                // A non-success response writes nothing. An exception deletes dst, so the length
                // check above retries on the next launch.
                client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                    if (resp.isSuccessful) resp.body?.byteStream()?.use { ins ->
                        dst.outputStream().use { ins.copyTo(it) }
                    }
                }
            } catch (e: Exception) {
                // 下载失败不影响开屏流程
                dst.delete()
            }
        }.start()
    }

    /**
     * 销毁计时器 避免泄漏
     */
    override fun onDestroy() {
        // The timer is cancelled so onFinish cannot open a dialog or start an activity after this
        // screen is destroyed.
        super.onDestroy()
        timer?.let {
            it.cancel()
            timer = null
        }
    }
}
