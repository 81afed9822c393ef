/*
 * Covers launch and the app shell: first-run agreement, guide, splash advert, digital-human popup,
 * tab switching, double-back exit, update check, appearance settings, launcher icon and gray mode.
 * Tests of the splash path seed shared preferences, then call Host().launch() and steer through
 * the screens it opens; returningUser writes the values that skip the agreement and guide, so the
 * advert or popup comes first. Host().home() is used where only the main shell matters. Checks
 * read the same preference keys the app writes, so they hold only while key names and stored
 * values stay as asserted here.
 */
package cn.com.peldetix.zgjyb.jobs

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.SettingActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.SettingDarkActivity
import cn.com.peldetix.zgjyb.ui.activity.splash.AdvertActivity
import cn.com.peldetix.zgjyb.ui.activity.splash.GuideActivity
import cn.com.peldetix.zgjyb.ui.activity.splash.SplashActivity
import cn.com.peldetix.zgjyb.ui.activity.video.DigitalHumanActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import cn.com.peldetix.zgjyb.utils.DarkModeUtils
import com.callenix.base.utils.mSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A. Start and shell, B1 log in: from the launcher, against the backend stand-in. */
class StartJobsTest : AppTest() {
    @Test
    fun a1_startUpConfigIsCachedAndHomeFeedShows() {
        val host = Host().home()
        // Reaching home means the startup config has been stored: a non-empty service phone and
        // pageGray "0".
        assertTrue(mSharedPreferences.getString("servicePhone", "")!!.isNotEmpty())
        assertEquals("0", mSharedPreferences.getString("pageGray", ""))
        assertTrue(host.texts().contains("推荐"))
    }

    @Test
    fun b1_logInWithCaptchaAndSmsCode() {
        val host = Host().home().tap("我的").tap("#tv_to_login")
        assertTrue(host.activity is LoginActivity)
        // login() without a mobile logs in with Host's default account.
        host.login()
        assertTrue(host.activity is MainActivity)
        // A stored non-empty token shows the login was kept.
        assertTrue(mSharedPreferences.getString("mToken", "")!!.isNotEmpty())
    }

    @Test
    fun a2_firstRunRefusingTwiceLeavesTheApp() {
        Backend.url
        val host = Host().launch().until { texts().contains("同意并继续") }
        // The first refusal keeps the splash open, shows a second prompt and stores
        // agreementDialog = 1.
        host.tap("不同意")
        assertTrue(host.texts().any { it.startsWith("您需要同意《隐私政策》") })
        assertEquals(1, mSharedPreferences.getInt("agreementDialog", 0))
        assertTrue(host.activity is SplashActivity)
        // The exit option finishes the app, so the wait ends once no activity is current.
        host.tap("退出应用").until { activity == null }
        assertNull(host.activity)
    }

    @Test
    fun a3_firstRunAgreeThenGuideLeadsToMain() {
        Backend.url
        val host = Host().launch().until { texts().contains("同意并继续") }
        host.tap("同意并继续").until { activity is GuideActivity }
        // Agreeing stores 2, the same value returningUser seeds to skip the dialog.
        assertEquals(2, mSharedPreferences.getInt("agreementDialog", 0))
        // Three swipes reach the last guide page with the start button; leaving the guide sets
        // is_Open_Guide.
        host.scroll().scroll().scroll().tap("立即体验").until { activity !is GuideActivity }
        assertTrue(mSharedPreferences.getBoolean("is_Open_Guide", false))
        // With no digital-human video stored, its screen opens after the guide; closing it leads
        // to main.
        host.until { activity is DigitalHumanActivity }.tap("#iv_close").until { activity is MainActivity && texts().contains("推荐") }
    }

    @Test
    fun a4_splashAdvertCountsDownAndOpensItsLink() {
        // Seeding the video id a7 shows being stored marks the popup as seen, so the launch goes
        // through the advert.
        returningUser("vid-dh-1")
        // The corner shows the seconds once ("3s") beside the one 跳过.
        val host = Host().launch().until { activity is AdvertActivity && texts().any { it.matches(Regex("\\d+s")) } }
        // The first argument prints all texts on failure; exactly one text may contain 跳过.
        assertTrue(host.texts().toString(), host.texts().any { it.matches(Regex("\\d+s")) } && host.texts().count { "跳过" in it } == 1)
        host.tap("#view_bg_edit").until { activity is WebActivity } // the cue text lies over this area
        assertTrue("${host.activity} ${host.texts()}", host.activity is WebActivity)
        // The advert's link arrives as the "url" extra and must point under the backend's files
        // path.
        val url = host.activity!!.intent.getStringExtra("url")!!
        assertTrue(url, url.startsWith(Backend.url + "/files/"))
        // Backing out of the web page lands on main, so the advert hands on to the shell.
        host.back().until { activity is MainActivity }
    }

    @Test
    fun a5_mainShellSwitchesTabsAndExitsOnSecondBack() {
        val host = Host().home()
        host.tap("视频").until { texts().contains("新闻现场") }
        assertTrue(host.texts().contains("新闻现场"))
        host.tap("智库").until { texts().contains("智库专家") }
        assertTrue(host.texts().contains("智库专家"))
        host.tap("我的").until { find("#tv_to_login") != null }
        // After switching to Mine the think-tank texts are gone, so only the chosen tab's page is
        // visible.
        assertFalse(host.texts().contains("智库专家"))
        val main = host.activity!!
        // Back key events go straight to the activity: the first only shows the exit toast, the
        // second finishes it.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun a6_updateCheckIsSilentFromMainAndTipsFromSettings() {
        // The 500 ms idle lets the silent check from main run; neither a dialog nor the up-to-date
        // toast may show.
        val host = Host().home().idle(500)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(ShadowToast.getTextOfLatestToast() == "已是最新版本")
        host.tap("我的").tap("#iv_to_setting").until { activity is SettingActivity }
        // The same check started from settings does show the toast.
        host.tap("检查更新").until { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun a7_digitalHumanPopsUpOncePerVideo() {
        // An empty stored id means no video was seen, so the popup opens; 15 s covers the splash
        // and advert.
        returningUser("")
        val host = Host().launch().until(15000) { activity is DigitalHumanActivity }
        // Opening the popup stores the video's id.
        assertEquals("vid-dh-1", mSharedPreferences.getString("Digital_Human_VideoId", ""))
        host.tap("查看详情").until { activity is NewsDetailActivity }
        host.back().tap("#iv_close").until { activity is MainActivity }
        // A second launch with that id stored reaches main, and the extra 1000 ms idle checks the
        // popup does not open late.
        val again = Host().launch().until(15000) { activity is MainActivity }.idle(1000)
        assertTrue(again.activity is MainActivity)
    }

    @Test
    fun a8_appearanceFontSizeDarkModeAndLauncherIcon() {
        // Last time the server asked for the spring-festival icon; now it asks for the default one.
        val pm = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager
        val spring = ComponentName("cn.com.peldetix.zgjyb", "cn.com.peldetix.zgjyb.LauncherSpringFestival")
        val default = ComponentName("cn.com.peldetix.zgjyb", "cn.com.peldetix.zgjyb.LauncherDefault")
        pm.setComponentEnabledSetting(spring, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(default, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        // These three writes recreate the previous run's state; commit writes synchronously before
        // the launch.
        mSharedPreferences.edit().putString("launcher_icon_theme", "springfestival").commit()
        val host = Host().home()
        // Reaching home switched both the stored theme and the enabled launcher components to the
        // default.
        assertEquals("default", mSharedPreferences.getString("launcher_icon_theme", null))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(default))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(spring))
        host.tap("我的").tap("#iv_to_setting").until { activity is SettingActivity }
        host.tap("字体大小").until { find("#font_resize_view") != null }
        val bar = host.find("#font_resize_view")!!
        // Down and up 50 ms apart one pixel from the right edge pick the largest size, asserted as
        // 1.5.
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width - 1f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.width - 1f, bar.height / 2f, 0))
        host.idle(800)
        assertEquals(1.5f, mSharedPreferences.getFloat("font_scale", 1f))
        // The scale must also be applied to the current activity's configuration, not just stored.
        assertEquals(1.5f, host.activity!!.resources.configuration.fontScale)
        host.tap("深色模式").until { activity is SettingDarkActivity }
        host.tap("#tv_night").idle(300)
        // A fixed 300 ms idle is used here, and dark mode is checked through DarkModeUtils.
        assertTrue(DarkModeUtils.isDarkMode(host.app))
        host.back().until { activity is MainActivity }
    }

    /** Gray mode follows the server's pageGray: a page opened while "1" is stored is gray, the answer "0" ends it. */
    @Test
    fun a8_grayModeFollowsTheServerFlag() {
        returningUser("vid-dh-1")
        // "1" is stored before launch, so the splash itself opens gray.
        mSharedPreferences.edit().putString("pageGray", "1").commit()
        val host = Host().launch()
        assertTrue(host.activity is SplashActivity)
        // Gray mode shows as a hardware layer on the decor view; once the server's "0" is stored,
        // main has no layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, host.activity!!.window.decorView.layerType)
        host.until(15000) { activity is MainActivity }
        assertEquals("0", mSharedPreferences.getString("pageGray", ""))
        assertEquals(View.LAYER_TYPE_NONE, host.activity!!.window.decorView.layerType)
    }

    /** A user who agreed and saw the guide before, with [seenVideo] as the digital-human video already shown. */
    private fun returningUser(seenVideo: String) {
        Backend.url
        // agreementDialog 2 and is_Open_Guide true are what a3 stores after agreeing and finishing
        // the guide, so the splash skips both.
        mSharedPreferences.edit().putInt("agreementDialog", 2).putBoolean("is_Open_Guide", true)
            .putString("Digital_Human_VideoId", seenVideo).commit()
    }
}
