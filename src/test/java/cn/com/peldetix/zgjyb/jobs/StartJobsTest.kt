package cn.com.peldetix.zgjyb.jobs

import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import com.callenix.base.utils.mSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A. Start and shell, B1 log in: from the launcher, against the backend stand-in. */
class StartJobsTest : AppTest() {
    @Test
    fun a1_startUpConfigIsCachedAndHomeFeedShows() {
        val host = Host().home()
        assertTrue(mSharedPreferences.getString("servicePhone", "")!!.isNotEmpty())
        assertEquals("0", mSharedPreferences.getString("pageGray", ""))
        assertTrue(host.texts().contains("推荐"))
    }

    @Test
    fun b1_logInWithCaptchaAndSmsCode() {
        val host = Host().home().tap("我的").tap("#tv_to_login")
        assertTrue(host.activity is LoginActivity)
        host.login()
        assertTrue(host.activity is MainActivity)
        assertTrue(mSharedPreferences.getString("mToken", "")!!.isNotEmpty())
    }
}
