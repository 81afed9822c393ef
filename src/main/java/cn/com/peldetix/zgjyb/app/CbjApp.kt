/*
 * Application class that sets up process-wide services. attachBaseContext installs the update
 * config provider first. onCreate then turns on the player's local cache and console logging,
 * creates a low-importance notification channel on Android 8 and up, publishes the instance
 * through appContext, and runs initTool for toasts, Koin modules, dark mode, refresh header and
 * footer, and logging. Analytics, sharing and push SDKs start in initSdk only when the stored
 * agreement flag reads 2. logOut wipes the preferences and stores a fresh device token.
 */
package cn.com.peldetix.zgjyb.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import cn.com.peldetix.zgjyb.di.allModule
import cn.com.peldetix.zgjyb.utils.DarkModeUtils
import cn.com.peldetix.zgjyb.utils.xupdate.CustomUpdateConfigProvider
import cn.com.peldetix.zgjyb.view.CustomRefreshHeader
import com.aliyun.player.AliPlayerGlobalSettings
import com.callenix.base.utils.BaseContext
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.utils.log.GLog
import com.cicada.player.utils.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.socialize.PlatformConfig
import com.xuexiang.xupdate.easy.EasyUpdate
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.util.UUID

class CbjApp : Application() {



    companion object {
        /**
         * Assigned in onCreate, so any read before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: CbjApp

        const val CHANNEL_ID = "floating_service_channel"
        var isFirst = true
    }

    override fun onCreate() {
        super.onCreate()

        AliPlayerGlobalSettings.enableLocalCache(true, applicationContext);
        initNetWork()

        Logger.getInstance(this).enableConsoleLog(true)
        Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_INFO)

        // NotificationChannel exists only from API 26. Creating an existing id again only updates
        // its name, so this runs on each launch without making a duplicate channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "悬浮窗服务",
                NotificationManager.IMPORTANCE_LOW
            )
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(channel)
        }

        appContext = this

        initTool()

        // Any other value, including the default 0 when the key is missing, skips initSdk here, so
        // it has to be called explicitly after the user agrees.
        if (mSharedPreferences.getInt("agreementDialog", 0)==2){ //已同意即启动
            initSdk()
        }


    }

    private fun initTool(){
        ToastUtil.init(this)
        BaseContext.getInstance().init(this)
        // Koin can be started only once per process, and a second startKoin throws, so this has to
        // stay in the one-time onCreate path.
        startKoin {
            androidContext(this@CbjApp)
            modules(allModule)
        }

        DarkModeUtils.init(this)

        //刷新用
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            CustomRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context) //经典风格
        }

        GLog.init(false)


    }

    private fun initNetWork() {
    }

    //同意协议开启SDK
    fun initSdk(){
        //umeng
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","umeng")
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY","umeng", UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET")//应用key，渠道标，设备类型，消息密钥
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        //微信 appid appsecret
        PlatformConfig.setWXFileProvider("cn.com.peldetix.zgjyb.fileprovider")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        // QQ和Qzone appid appkey
        PlatformConfig.setQQFileProvider("cn.com.peldetix.zgjyb.fileprovider")

        // Registration is asynchronous. Only a successful callback goes on to register the vendor
        // push channels, and a failure is only logged.
        val pushAgent:PushAgent=PushAgent.getInstance(this)
        pushAgent.register(object: UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                GLog.d("okhttp-友盟--deviceToken: "+deviceToken)
                registerDevicePush()
            }
            override fun onFailure(errCode: String, errDesc: String) {
                GLog.d("okhttp-友盟--register failed! code:" + errCode + ",desc:" + errDesc);
            }
        })

    }

    private fun registerDevicePush() {
        //各个平台的 appId 和 appKey
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false) //应用标识，应用密钥
        HuaWeiRegister.register(this)
        MeizuRegister.register(this, "meizuAppId", "meizuAppKey") //应用标识，应用密钥
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET") //应用标识，应用密钥
        VivoRegister.register(this)
        HonorRegister.register(this)
    }

    /**
     * This runs before onCreate, so the update provider is in place before any other setup.
     */
    override fun attachBaseContext(base: Context?) {
        EasyUpdate.setUpdateConfigProvider(CustomUpdateConfigProvider())
        super.attachBaseContext(base)
    }

    //退出登录
    fun logOut(){
        // Clearing removes every key, including agreementDialog. At the next launch, initSdk is
        // skipped until the agreement value is stored again.
        mSharedPreferences.edit {
            clear()
        }
        // Right after clear() the token key is gone, so this branch always runs and a new random
        // UUID replaces the old token.
        if (mSharedPreferences.getString("deviceToken","").isNullOrEmpty()){//device token为空 则生成 uuid
            mSharedPreferences.edit {
                putString("deviceToken",UUID.randomUUID().toString()) //生成唯一标识
            }
        }
    }
}
