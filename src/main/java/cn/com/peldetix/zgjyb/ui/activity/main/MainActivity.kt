/*
 * Hosts the app's four main tabs in a bottom navigation bar and switches between them by showing
 * one fragment and hiding the rest, so the fragments are not replaced. Tab icons can be swapped
 * for remote images from a server tab-bar config. initView applies the copy cached in shared
 * preferences, and a fresh config from userAgreementLiveData overwrites that cache and is applied
 * again. The screen also registers the device, may open the digital human screen, reacts to
 * EventBus messages by switching tabs or opening other screens, and keeps a float-player broadcast
 * receiver registered until onDestroy.
 */
package cn.com.peldetix.zgjyb.ui.activity.main

import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.bean.MessageEvent
import cn.com.peldetix.zgjyb.bean.TabConfigResponse
import cn.com.peldetix.zgjyb.databinding.ActivityMainBinding
import cn.com.peldetix.zgjyb.player.MediaPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.login.LoginViewModel
import cn.com.peldetix.zgjyb.ui.activity.setting.feedback.FeedBackAddActivity
import cn.com.peldetix.zgjyb.ui.activity.video.DigitalHumanActivity
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageFragment
import cn.com.peldetix.zgjyb.ui.fragment.mine.HomeMineFragment
import cn.com.peldetix.zgjyb.ui.fragment.thinkTank.HomeThinkTankFragment
import cn.com.peldetix.zgjyb.ui.fragment.video.HomeVideoFragment
import cn.com.peldetix.zgjyb.utils.Constants
import cn.com.peldetix.zgjyb.utils.DarkModeUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.player.FloatPlayer
import com.callenix.base.utils.DeviceToolUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.log.GLog
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class MainActivity : BaseActivity<LoginViewModel, ActivityMainBinding>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var navView: BottomNavigationView

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as more than 2000 ms later.
     */
    private var firstTime = 0L

    override val mViewModel: LoginViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_main

    /**
     * Order must match menu item indices 0 to 3 and the ids in onNavigationItemSelected, because
     * addFragmentList and selectFragment index both by position.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initView() {
        // Sets the content view's bottom padding to zero and keeps its other sides; the insets are
        // returned so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content)
        ) { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, 0)
            insets
        }
        EventBus.getDefault().register(this)
        registerPlayControlReceiver()
        navView = mViewBinding.navViewBottom
        // A null tint list lets icons keep their own colours, which the remote tab images depend
        // on.
        navView.itemIconTintList = null
        fragments.add(HomePageFragment())
        fragments.add(HomeVideoFragment())
        fragments.add(HomeThinkTankFragment())
        fragments.add(HomeMineFragment())
        navView.setOnNavigationItemSelectedListener(this)
        // Runs after the list is filled, because it adds the fragments by index.
        addFragmentList()
        // Needs navView already assigned, since applyTabBarConfig reads its menu.
        applyCachedTabBar()
    }

    override fun initData() {
        registerDevice()
        mViewModel.beginUpdate(this)
        // 监听用户接口调用情况
        mViewModel.registerDeviceLiveData.observe(this) {
            GLog.d("注册成功=" + it.deviceId)
        }

        // When IS_CHANGE_Main is set, the agreement request is skipped, so neither the tab config
        // nor the digital human popup arrives.
        if (!Constants.IS_CHANGE_Main) {
            mViewModel.getUserAgreement()
        }

        // 监听用户接口调用情况
        mViewModel.userAgreementLiveData.observe(this) {
            // TabBar 配置：写入 SP + 动态换底栏图标
            it.androidTabBarConfigInfo?.let { tabConfig ->
                val sp = mSharedPreferences
                // Saved under the same key that applyCachedTabBar reads on the next start.
                sp.edit().putString("tabBarConfig", Gson().toJson(tabConfig)).apply()
                applyTabBarConfig(tabConfig)
            }
            // 数字人弹窗
            it.digitalPerson?.let { digitalHuman ->
                if (digitalHuman.status == 1) {
                    val sp = mSharedPreferences
                    val oldVideoId = sp.getString("Digital_Human_VideoId", "")
                    // Opens the digital human screen when no video id is stored or the stored one
                    // differs; this class only reads that key.
                    if (oldVideoId.isNullOrEmpty() || oldVideoId != digitalHuman.videoId) {
                        DigitalHumanActivity.startActivity(
                            context = this,
                            videoId = digitalHuman.videoId,
                            videoAuth = digitalHuman.videoAuth,
                            objectId = digitalHuman.objectId,
                            objectType = digitalHuman.objectType
                        )
                    }
                }
            }
        }
    }

    /** 首帧前尽快换图：从SP读取上次服务端下发的配置并应用 */
    private fun applyCachedTabBar() {
        val cached = mSharedPreferences.getString("tabBarConfig", "")
        if (cached.isNullOrEmpty()) return
        // A malformed cached string becomes null instead of throwing, and the built-in icons stay.
        val config = runCatching { Gson().fromJson(cached, TabConfigResponse::class.java) }.getOrNull()
        if (config != null) applyTabBarConfig(config)
    }

    private fun applyTabBarConfig(config: TabConfigResponse?) {
        // A missing or disabled config leaves the current icons unchanged.
        if (config == null || !config.enable) return
        val tabs = config.items ?: return
        val isDark = DarkModeUtils.isDarkMode(this)
        val menu = navView.menu
        // Caps the work at the number of menu items: with 5 configured tabs and 4 items only the
        // first 4 are used, and with fewer tabs the remaining items keep their icons.
        tabs.take(menu.size()).forEachIndexed { index, tab ->
            val item = menu.getItem(index)
            // Preference order for each icon is the plain URL, then 3x, then 2x.
            val defaultUrl = pickUrl(tab.defaultIconURL, tab.default3xIconURL, tab.default2xIconURL)
            val selectedUrl = pickUrl(tab.selectedIconURL, tab.selected3xIconURL, tab.selected2xIconURL)
            // In light mode the dark URLs are empty, so the ifEmpty fallbacks below pick the
            // default and selected URLs.
            val darkUrl = if (isDark) pickUrl(tab.darkIconURL, tab.dark3xIconURL, tab.dark2xIconURL) else ""
            val darkSelUrl = if (isDark) pickUrl(tab.darkSelectedIconURL, tab.darkSelected3xIconURL, tab.darkSelected2xIconURL) else ""
            // dark模式优先用dark图，未配置则回退default
            val normalUrl = darkUrl.ifEmpty { defaultUrl }
            val selectedFinal = darkSelUrl.ifEmpty { selectedUrl }
            bindRemoteTabIcon(item, normalUrl, selectedFinal)
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" if none qualifies; for
     * (null, "", "b") the result is "b".
     */
    private fun pickUrl(vararg urls: String?): String = urls.firstOrNull { !it.isNullOrEmpty() } ?: ""

    /** 远程图标 → Drawable → StateListDrawable → 底栏tab（保留原tab title与选中态） */
    private fun bindRemoteTabIcon(menuItem: android.view.MenuItem, normalUrl: String, selectedUrl: String) {
        // Both images are required; if either URL is missing the item keeps its current icon.
        if (normalUrl.isEmpty() || selectedUrl.isEmpty()) return
        var normalDrawable: Drawable? = null
        var selectedDrawable: Drawable? = null
        // Runs after each load finishes, whichever comes first, and builds the icon only once both
        // drawables are present; a failed load leaves its drawable null, so the icon is not
        // replaced.
        fun tryApply() {
            val d = normalDrawable ?: return
            val s = selectedDrawable ?: return
            val state = StateListDrawable()
            // The checked state is added before the empty state set, because StateListDrawable
            // uses the first matching entry and an empty set matches every state.
            state.addState(intArrayOf(android.R.attr.state_checked), s)
            state.addState(intArrayOf(), d)
            navView.itemIconTintList = null
            menuItem.icon = state
        }
        loadRemoteDrawable(normalUrl) { d -> normalDrawable = d; tryApply() }
        loadRemoteDrawable(selectedUrl) { d -> selectedDrawable = d; tryApply() }
    }

    /**
     * Glide.with(this) ties the request to this activity's lifecycle. The listener reports
     * failures as null and returns false in both callbacks, so Glide still goes on with its normal
     * handling and successful drawables reach the CustomTarget below.
     */
    private fun loadRemoteDrawable(url: String, onReady: (Drawable?) -> Unit) {
        Glide.with(this)
            .asDrawable()
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean { onReady(null); return false }

                override fun onResourceReady(
                    resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean = false
            })
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onReady(resource)
                }
                // Nothing to release here; the drawable has already been passed to the menu item.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun registerDevice() {
        val mHashMap = HashMap<String, String>()
        // deviceNo and deviceToken both take the stored "deviceToken" preference, which defaults
        // to an empty string.
        mHashMap["deviceNo"] = "${mSharedPreferences.getString("deviceToken", "")}"
        mHashMap["deviceType"] = "2"
        mHashMap["deviceToken"] = "${mSharedPreferences.getString("deviceToken", "")}"
        mHashMap["appVersion"] = DeviceToolUtil().getVersionName(this)
        mHashMap["osVersion"] = DeviceToolUtil().getPhoneVersion()
        mHashMap["modelName"] = DeviceToolUtil().getPhoneModel()
        val requestBody = RetrofitUtil.createJsonRequest(mHashMap)

        mViewModel.registerDevice(requestBody)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun addFragmentList() {
        var number = 0
        // number is the tab shown first: index 3 when IS_CHANGE_Main is set, otherwise 0.
        if (Constants.IS_CHANGE_Main) {
            number = 3
        }
        if (!supportFragmentManager.isDestroyed) {
            // All four fragments are added in one transaction and all but the chosen one are
            // hidden; commitAllowingStateLoss lets the commit go through even after the state has
            // been saved.
            val transaction = supportFragmentManager.beginTransaction()
            for (i in 0 until fragments.size) {
                if (i == number) {
                    navView.menu.getItem(number).isChecked = true
                    transaction.add(R.id.nav_host_fragment, fragments[i]).show(fragments[i])
                } else {
                    transaction.add(R.id.nav_host_fragment, fragments[i]).hide(fragments[i])
                }
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Checks the menu item directly, which lets callers such as the EventBus handler switch tabs
     * without a tap, then shows only the fragment at that index.
     */
    private fun selectFragment(number: Int) {
        navView.menu.getItem(number).isChecked = true
        if (!supportFragmentManager.isDestroyed) {
            val transaction = supportFragmentManager.beginTransaction()
            for (i in 0 until fragments.size) {
                if (number == i) {
                    transaction.show(fragments[i])
                } else {
                    transaction.hide(fragments[i])
                }
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 当按钮点击时切换Fragment
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_homePage -> selectFragment(0)
            R.id.nav_home_video -> selectFragment(1)
            R.id.nav_thinkTank -> selectFragment(2)
            R.id.nav_home_mine -> selectFragment(3)
        }
        // Returning true keeps the tapped item selected, even for an id not listed above.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the receiver and EventBus registrations made in initView, and sets CbjApp.isFirst
        // back to true, as the back-key exit path also does.
        CbjApp.isFirst = true
        cancelPlayControlReceiver()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only Int keys equal to TYPE_VIDEO_MANY have an effect, switching to the video tab at
        // index 1; other events are ignored.
        if (event.key is Int){
            if (event.key==BaseMultiQuickItem.TYPE_VIDEO_MANY){
                //跳转视频
                selectFragment(1)
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Strings other than the four cases below are ignored. "logout" calls the app's logOut
        // before opening the login screen.
        when (event) {

            "logout" -> {
                CbjApp.appContext.logOut()
                LoginActivity.start(this)

            }
            "login" -> {
                LoginActivity.start(this,false)
            }

            "MediaPlayer"->{
                MediaPlayerDtsActivity.startActivity(this,"1")
            }

            "complain" -> {
                FeedBackAddActivity.start(this,true)
            }
        }
    }

    //注册广播接收器
    private fun registerPlayControlReceiver() {
        // The receiver comes from the FloatPlayer singleton and handles these three actions;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and onDestroy must
        // unregister this same instance.
        val filter = IntentFilter()
        filter.addAction("floatPlayer.switch")
        filter.addAction("floatPlayer.previous")
        filter.addAction("floatPlayer.next")
        // 通过 ContextCompat 注册, 兼容不同 SDK 版本
        ContextCompat.registerReceiver(
            this,
            FloatPlayer.getInstance().mPlayControlReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    //取消广播
    private fun cancelPlayControlReceiver() {
        unregisterReceiver(FloatPlayer.getInstance().mPlayControlReceiver)
    }

    /**
     * 按键事件处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back needs a double press. A press more than 2000 ms after the last one shows a toast,
        // stores the time and consumes the key. For example, presses at 10000 and 11500 ms are
        // 1500 ms apart, so the second one finishes the activity and then falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val secondTime = System.currentTimeMillis()
                if (secondTime - firstTime > 2000) {
                    ToastUtil.showToast("再按一次退出程序")
                    firstTime = secondTime
                    return true
                } else {
                    CbjApp.isFirst = true
                    finish()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
