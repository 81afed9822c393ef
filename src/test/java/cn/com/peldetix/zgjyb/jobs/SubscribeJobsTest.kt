/*
 * Runs the subscription flow from the paid e-paper: each test logs in with its own mobile, opens
 * the e-paper from the home service tab, goes to the subscribe page and submits an order. The
 * submitted order is read straight from SubscribeActivity's view model through submitted().
 * Payment is settled either by marking the order paid on the backend server or by starting the
 * app's wxapi screens with an intent shaped like WeChat's reply, so no payment app runs. loggedIn
 * waits for a new image code before logging in, because the server keeps its last code across
 * tests.
 */
package cn.com.peldetix.zgjyb.jobs

import android.app.Activity
import backend.markPaid
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.subscribe.SubscribeActivity
import cn.com.peldetix.zgjyb.wxapi.WXEntryActivity
import cn.com.peldetix.zgjyb.wxapi.WXPayEntryActivity
import com.callenix.base.utils.mSharedPreferences
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** I. Subscription: from the paid e-paper's subscribe bar, against the backend stand-in. */
class SubscribeJobsTest : AppTest() {

    @Test
    fun i1_memberFlagIsCachedAndLiftsThePaywallOncePaid() {
        // A stored member-flag timestamp shows the membership check has run, so the flag read next
        // is the server's answer.
        val host = Host().home().loggedIn("13700000061").openEPaper().until { mSharedPreferences.getLong("mMemberFlagTime", 0) > 0 }
        assertEquals(0, mSharedPreferences.getInt("mMemberFlag", -1))                  // server says: not a member
        assertTrue(host.texts().contains("去订阅"))
        // The wait ends once the view model holds the submitted order, whose uuid is needed next.
        host.tap("去订阅").until { activity is SubscribeActivity && texts().contains("月度会员") }.tap("立即订阅").tap("确认支付")
            .until { submitted() != null }
        // markPaid returns true for the order, settling it on the server.
        assertTrue(Backend.server.markPaid(host.submitted()!!.orderUuid))              // paid outside the app
        // Reopening the e-paper fetches the flag again; the wait needs both flag 1 and the
        // subscribe bar gone.
        host.back().until { activity is EPaperDetailActivity }.back().openEPaper()
            .until { mSharedPreferences.getInt("mMemberFlag", 0) == 1 && !texts().contains("去订阅") }
        assertFalse(host.texts().contains("去订阅"))
    }

    @Test
    fun i2_buySubscriptionStaysUnpaid() {
        val host = Host().home().loggedIn("13700000062").openEPaper().tap("去订阅")
            .until { activity is SubscribeActivity && texts().contains("电子报单期") }
        assertTrue(host.texts().containsAll(listOf("当前账号：137****0062", "暂未开通会员", "月度会员")))
        host.tap("立即订阅").tap("确认支付").until { submitted() != null }               // WeChat Pay, the default
        // payType 1 is the WeChat choice; with WeChat missing, the app shows the toast below.
        assertEquals(1, host.submitted()!!.payType)
        assertEquals("您还未安装微信，无法使用微信支付", ShadowToast.getTextOfLatestToast())
        // Picking the other payment resubmits, and the wait reads the latest submission until its
        // payType is 2.
        host.tap("立即订阅").tap("支付宝支付").tap("确认支付").until { submitted()!!.payType == 2 }
        // That attempt ends with a failure toast while the subscribe page stays open.
        host.until { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(host.activity is SubscribeActivity)
        host.back().until { activity is EPaperDetailActivity }
        assertTrue(host.texts().contains("去订阅"))                                      // the paywall stays
    }

    @Test
    fun i3_weChatCallbacksCloseTheirScreensAndSettleThePayment() {
        val host = Host().home().loggedIn("13700000063").openEPaper().tap("去订阅")
            .until { activity is SubscribeActivity && texts().contains("月度会员") }.tap("立即订阅").tap("确认支付")
            .until { submitted() != null }
        // Kept so the closed screen's state and result can be checked after it is gone.
        val subscribe = host.activity!!
        Backend.server.markPaid(host.submitted()!!.orderUuid)
        // errCode 0 on an order already paid closes the subscribe page, shows the success toast
        // and returns to the e-paper.
        host.fromWeChat(WXPayEntryActivity::class.java, payResp(0), ConstantsAPI.COMMAND_PAY_BY_WX).until { activity is EPaperDetailActivity }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(subscribe.isDestroyed)
        assertEquals(Activity.RESULT_OK, shadowOf(subscribe).resultCode)                // handed back to the e-paper
        // An empty response under the send-message command must not leave its screen open over the
        // e-paper.
        host.fromWeChat(WXEntryActivity::class.java, Bundle(), ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX).until { activity is EPaperDetailActivity }
        assertTrue(host.activity is EPaperDetailActivity)                               // the share callback closes at once
    }

    @Test
    fun i3_weChatPayCancelledKeepsTheSubscribePage() {
        val host = Host().home().loggedIn("13700000064").openEPaper().tap("去订阅")
            .until { activity is SubscribeActivity && texts().contains("月度会员") }.tap("立即订阅").tap("确认支付")
            .until { submitted() != null }
        // errCode -2 leaves the subscribe page open with a cancelled toast and no membership.
        host.fromWeChat(WXPayEntryActivity::class.java, payResp(-2), ConstantsAPI.COMMAND_PAY_BY_WX).until { activity is SubscribeActivity }
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertTrue(host.activity is SubscribeActivity)
        assertTrue(host.texts().contains("暂未开通会员"))
    }

    /**
     * PayResp.toBundle writes its fields into the new bundle, which fromWeChat adds as extras.
     */
    private fun payResp(code: Int) = Bundle().also { PayResp().apply { errCode = code }.toBundle(it) }

    private fun Host.loggedIn(mobile: String): Host {
        val old = Backend.server.lastCaptchaCode()                                      // wait for this screen's own image code
        // The 200 ms idle after the new code appears lets the login screen settle before login
        // fills it.
        return tap("我的").tap("#tv_to_login").until { Backend.server.lastCaptchaCode() != old }.idle(200).login(mobile)
    }

    /**
     * A non-empty toolbar title shows the e-paper detail has loaded; the cast fails the test if
     * the view is missing.
     */
    private fun Host.openEPaper(): Host = tap("首页").tap("服务").until { find("电子报") != null }.tap("电子报")
        .until { activity is EPaperDetailActivity && (find("#toolbar_title") as TextView).text.isNotEmpty() }

    /**
     * Null while the current screen is not SubscribeActivity or no order was submitted.
     */
    private fun Host.submitted() = (activity as? SubscribeActivity)?.mViewModel?.subscribeSubmitLiveData?.value

    /** WeChat answering the app: its intent to one of the app's wxapi screens, signed as the SDK checks. */
    private fun Host.fromWeChat(screen: Class<*>, resp: Bundle, command: Int): Host {
        // The content, SDK version and package are each passed both as extras and to the checksum
        // helper, so they must match in both places.
        val content = "weixin://sendresp?appid=stand-in"
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context.
        val intent = Intent().setClassName(app, screen.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(resp)
            .putExtra("_wxapi_command_type", command).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x27000D00, "com.tencent.mm"))
        app.startActivity(intent)
        // The 300 ms idle lets the callback screen handle the intent.
        return idle(300)
    }
}
