package cn.com.peldetix.zgjyb.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.video.DigitalHumanActivity
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.ui.activity.setting.account.LogOffActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.account.LogOffSuccessActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.personal.UpdateNameActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.personal.PersonalActivity
import com.callenix.base.utils.mSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** B2–B4 account jobs: from the launcher, against the backend stand-in; each test logs in with its own mobile. */
class AccountJobsTest : AppTest() {
    private fun loggedIn(mobile: String) = Host().home().tap("我的").tap("#tv_to_login").login(mobile).idle(300)
    private fun token() = mSharedPreferences.getString("mToken", "")!!

    @Test
    fun b2_logOutFromSettings() {
        val host = loggedIn("13700000021")
        host.tap("#iv_to_setting").tap("退出登录").tap("确定").until { activity is MainActivity }
        assertEquals("", token())
        assertTrue(host.texts().contains("登录 / 注册 >"))
        assertFalse(host.texts().contains("用户0021"))                           // no former user's name
    }

    @Test
    fun b2_forcedLogoutWhenTheServerEndedTheSession() {
        // A returning user whose session the server no longer knows (code 406).
        val host = Host()
        mSharedPreferences.edit().putString("mToken", "ended-session").commit()
        host.home() // the first call that needs the user (at start, or Mine's) gets 406
        if (host.activity is MainActivity) host.tap("我的")
        // The logout clears every preference, the digital human's seen video too: its popup may come first.
        host.until { activity is LoginActivity || activity is DigitalHumanActivity }
        if (host.activity is DigitalHumanActivity) host.tap("#iv_close").until { activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
        assertEquals("", token())
        assertFalse(host.back().activity is LoginActivity)                      // each 406 asked for it: one login screen
    }

    @Test
    fun b3_deleteAccountWithSmsCode() {
        val mobile = "13700000023"
        val host = loggedIn(mobile)
        val loginCode = Backend.server.smsCode(mobile)
        host.tap("#iv_to_setting").tap("账号与安全").tap("注销账号").tap("下一步")
            .tap("获取验证码").until { Backend.server.smsCode(mobile) != loginCode }
        host.type(Backend.server.smsCode(mobile)!!, "#login_et_sms_code").tap("确认注销").until { activity is LogOffSuccessActivity }
        assertTrue(host.texts().contains("账号已注销"))
        // The account is gone on the server: the next call that needs it sends the user to log in.
        host.tap("完成").back().back().until { activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
    }

    @Test
    fun b4_editProfileFieldsAndAvatar() {
        val host = loggedIn("13700000024").tap("#tv_name").until { activity is PersonalActivity && texts().contains("用户0024") }
        host.tap("#tv_nick_name").type("新昵称", "#et_nickName").tap("保存").until { activity is PersonalActivity && texts().contains("新昵称") }
        host.tap("#tv_profile").type("一线教师", "#et_profile").tap("保存").until { activity is PersonalActivity && texts().contains("一线教师") }
        host.tap("#tv_gender").tap("确定").tap("#tv_address").tap("确定").tap("#person_tv_birth").tap("确定")
        // Avatar: permissions granted, the camera app writes a picture, the crop screen cuts it, the app uploads it.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        host.tap("#lay_head").takePhoto().until { mSharedPreferences.getString("mUserHead", "")!!.contains("/files/up/") }
        // Read back from the server: leave and reopen the profile.
        host.back().tap("#tv_name").until { activity is PersonalActivity && texts().contains("新昵称") }
        assertTrue(host.texts().containsAll(listOf("新昵称", "一线教师", "男", "北京市-北京市-东城区")))
        assertTrue(host.texts().any { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) })
        assertTrue(mSharedPreferences.getString("mUserHead", "")!!.startsWith("${Backend.url}/files/up/"))
    }

    @Test
    fun b3_wrongSmsCodeKeepsTheAccount() {
        val host = loggedIn("13700000025").tap("#iv_to_setting").tap("账号与安全").tap("注销账号").tap("下一步")
        host.type("000000", "#login_et_sms_code").tap("确认注销").idle(500)
        assertTrue(host.activity is LogOffActivity)
        host.back().back().back().until { activity is MainActivity && texts().contains("用户0025") }
        assertTrue(host.texts().contains("用户0025"))
    }

    @Test
    fun b4_nicknameOutside2To10CharsIsRefused() {
        val host = loggedIn("13700000026").tap("#tv_name").until { activity is PersonalActivity && texts().contains("用户0026") }
        host.tap("#tv_nick_name").type("甲", "#et_nickName").tap("保存").idle(300)
        assertTrue(host.activity is UpdateNameActivity)
        assertEquals(host.app.getString(R.string.str_nick_name_hint), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The user picks "拍照" and the phone's camera app answers: it writes a picture where the app asked
     * (EXTRA_OUTPUT; the app's FileProvider maps "files/" to its files dir) and returns RESULT_OK.
     */
    private fun Host.takePhoto(): Host {
        var v = find("拍照")
        while (v != null && !v.isClickable) v = v.parent as? android.view.View
        v!!.performClick()
        val camera = shadowOf(app).peekNextStartedActivity()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val out = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        java.io.File(app.filesDir, out.path!!.removePrefix("/files/")).outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        idle(100)
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        idle(200)
        return this
    }
}

