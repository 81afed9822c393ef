/*
 * Drives the Mine tab through Host's chained steps: each test starts on home and opens Mine, and
 * tests that change a user's data log in with a mobile of their own, so per-account server state
 * stays apart between tests. Taps move the app along, `until` polls a condition on the current
 * activity, texts or views, and `idle` lets posted work run before the next step. Assertions then
 * read visible texts, views, shared preferences, the global night mode or the intent Robolectric
 * recorded. h9 changes the process-wide default night mode and sets it back to light before it
 * ends.
 */
package cn.com.peldetix.zgjyb.jobs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.message.MyNoticeActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyCommentActivity
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyFollowActivity
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyNewsRecordActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.AboutActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.SettingActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.SettingDarkActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.feedback.FeedBackListActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.callenix.base.utils.mSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** H. Mine: from the launcher, against the backend stand-in; tests that change a user's data log in with their own mobile. */
class MineJobsTest : AppTest() {
    /**
     * Title of a recommended-feed article that h3 and h4 open, so it must appear in that feed.
     */
    private val article = "高校科研评价改革进入深水区"

    /**
     * Opens Mine without logging in; h5, h7 and h9 use it as it is.
     */
    private fun mine() = Host().home().tap("我的")
    /**
     * Opens the login screen from Mine's login prompt, logs in with the given mobile, then idles
     * 300 ms so Mine can load that user's data.
     */
    private fun loggedIn(mobile: String) = mine().tap("#tv_to_login").login(mobile).idle(300)

    @Test
    fun h1_mineDashboardShowsProfileCoinsAndEntries() {
        // "100" is the last of the dashboard texts checked below, so waiting for it alone gates
        // the containsAll check.
        val host = loggedIn("13700000031").until { texts().contains("100") }
        assertTrue(host.texts().containsAll(listOf("用户0031", "AI语音 30分钟", "我的订单", "100")))
        assertNull("no member crown for a user who is not a member", host.find("#iv_crown"))
    }

    @Test
    fun h2_myFollowsListsAFollowedExpertAndUnfollows() {
        // Follows the expert from the think-tank tab; the 500 ms idle lets the follow settle
        // before Mine's follow list is opened.
        val host = loggedIn("13700000032").tap("智库").until { find("张教授") != null }.tap("关注").idle(500)
        host.tap("我的").tap("关注").until { activity is MyFollowActivity && texts().contains("张教授") }
        assertTrue(host.texts().contains("已关注"))
        // Tapping the followed label unfollows, and the wait ends once the plain follow label is
        // shown.
        host.tap("已关注").until { texts().contains("关注") }
        assertFalse(host.texts().contains("已关注"))
    }

    @Test
    fun h3_historyListsAViewedArticleAndBatchDeletes() {
        val host = loggedIn("13700000033").tap("首页").tap("推荐").until { find(article) != null }
        val other = "新学期教育工作要点发布"
        // Opens both articles in turn and backs out each time, so both land in the history; each
        // 500 ms idle gives the detail screen time to record the view.
        host.tap(article).until { activity is NewsDetailActivity }.idle(500).back().tap(other).until { activity is NewsDetailActivity }.idle(500).back().tap("我的")
        host.tap("足迹").until { activity is MyNewsRecordActivity && texts().containsAll(listOf(article, other)) }
        // Clear-all on an empty tab asks too, and cancelling it keeps the tick on the other tab.
        host.tap("编辑").tap("#ck_item").tap("视频").idle(500).tap("清空").until { texts().contains("确认清空当前页面数据吗？") }
        // After cancelling, the article tab still has its one ticked row, so the delete button
        // reads "删除(1)".
        host.tap("取消").tap("文章").until { texts().contains("删除(1)") }
        assertTrue(host.texts().contains("删除(1)"))
        // Unticks the row and leaves edit mode, so the loop below starts each pass from a clean
        // list.
        host.tap("#ck_item").tap("取消").idle(500)
        // Two deletions in a row: each deletes its row.
        repeat(2) { n -> host.tap("编辑").tap("#ck_item").tap("删除(1)").until { texts().count { it == article || it == other } == 1 - n } }
        // With both rows gone the list shows its empty-state text.
        assertTrue(host.texts().contains("暂无数据"))
    }

    @Test
    fun h4_myCommentsListsAPostedCommentAndBatchDeletes() {
        val host = loggedIn("13700000034").tap("首页").tap("推荐").until { find(article) != null }
        // Posts the comment from the article's detail screen; the idle lets the post finish before
        // going back.
        host.tap(article).until { activity is NewsDetailActivity }.tap("写评论...").type("写得很好，受益匪浅").tap("发布").idle(500)
        host.back().tap("我的").tap("评论").until { activity is MyCommentActivity && texts().contains("写得很好，受益匪浅") }
        host.tap("编辑").tap("#ck_item").tap("删除(1)").until { !texts().contains("写得很好，受益匪浅") }
        assertFalse(host.texts().contains("写得很好，受益匪浅"))
    }

    @Test
    fun h5_systemNoticesShowWithoutLogin() {
        // No login is needed; more than three texts means the notice rows have loaded, not just
        // the screen's own labels.
        val host = mine().tap("我的消息").until { activity is MyNoticeActivity && texts().size > 3 }
        assertTrue(host.texts().contains("电子报每日 6:00 更新，欢迎阅读。"))
    }

    @Test
    fun h6_feedbackIsSubmittedAndShowsInHistoryWithReply() {
        // The wait requires that submitting the feedback returns to the main screen.
        val host = loggedIn("13700000036").tap("意见反馈").type("希望增加夜间阅读模式", "#feed_et_content").tap("提交")
            .until { activity is MainActivity }
        host.tap("意见反馈").tap("我的反馈").until { activity is FeedBackListActivity && texts().contains("希望增加夜间阅读模式") }
        // The reply is checked with contains, so only that phrase must appear within one of the
        // texts.
        assertTrue(host.texts().any { it.contains("感谢您的反馈") })
    }

    @Test
    fun h7_contactUsDialsTheServicePhone() {
        // No login is needed for the call dialog, which names the service phone.
        val host = mine().tap("联系我们")
        assertTrue(host.texts().contains("呼叫400-000-0000"))
        // The text view found may sit inside a non-clickable container, so the loop climbs parents
        // to the first clickable one; v!! fails the test if there is none.
        var v = host.find("确定")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        // Robolectric records the started activity instead of opening a dialer, so the dial intent
        // can be read back.
        val dial = shadowOf(host.app).peekNextStartedActivity()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.dataString)
    }

    @Test
    fun h8_settingsChangeFontSizeAndReturnToMain() {
        val host = loggedIn("13700000038").tap("#iv_to_setting")
        assertTrue(host.texts().containsAll(listOf("我的主页", "账号与安全", "字体大小", "深色模式", "检查更新", "关于我们", "退出登录")))
        host.tap("字体大小")
        val slider = host.find("#font_resize_view")!!
        // One pixel inside the right padding is the slider's rightmost point, so the down/up pair
        // picks the largest size.
        val x = slider.width - slider.paddingRight - 1f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0))
        host.idle(800).until { activity is SettingActivity }
        // Only a scale above 1 is checked here; StartJobsTest a8 checks the exact value.
        assertTrue(mSharedPreferences.getFloat("font_scale", 1f) > 1f)
        host.back().until { activity is MainActivity }
        assertTrue(host.activity is MainActivity)
    }

    @Test
    fun h9_darkModeIsAppliedAndSaved() {
        val host = mine().tap("深色模式").until { activity is SettingDarkActivity }
        // The wait polls AppCompatDelegate's process-wide mode, which the night option sets.
        host.tap("#tv_night").until { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // -100 is AppCompatDelegate's unspecified mode, so a missing entry fails the comparison
        // instead of passing by default.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, host.app.getSharedPreferences("dark_mode", 0).getInt("night_mode", -100))
        // Waiting for the login prompt ensures the views read next belong to the visible Mine
        // page.
        host.back().until { activity is MainActivity && find("#tv_to_login") != null }
        // At night Mine's top section is dark under light text.
        val top = (host.find("#lay_top")!!.background as ColorDrawable).color
        // Luminance below 0.2 counts as dark and above 0.5 as light; the casts fail the test if
        // the background is not a plain ColorDrawable or the prompt not a TextView.
        assertTrue(Color.luminance(top) < 0.2f && Color.luminance((host.find("#tv_to_login") as TextView).currentTextColor) > 0.5f)
        host.tap("深色模式").until { activity is SettingDarkActivity }
        host.tap("#tv_light").until { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(View.VISIBLE, host.find("#iv_light_select")?.visibility)
        host.back().until { activity is MainActivity }
        assertEquals(1, host.texts().count { it == "意见反馈" })                      // the recreated main screen's pages, once
        host.tap("深色模式").until { activity is SettingDarkActivity }.tap("#switch_system").tap("#switch_system")
        assertTrue(host.activity is SettingDarkActivity)                               // each switch recreates the screen once
    }

    @Test
    fun h10_aboutShowsVersionAndOpensTheAgreement() {
        val host = loggedIn("13700000040").tap("#iv_to_setting").tap("关于我们").until { activity is AboutActivity }
        assertTrue(host.texts().contains("版本号 V1.0.0"))
        host.tap("用户协议").until { activity is WebActivity }
        assertTrue(host.activity is WebActivity)
        // The agreement URL is looked for in the extras' string form, so it passes whatever key
        // carries it.
        assertTrue(host.activity!!.intent.extras.toString().contains("${Backend.url}/files/user-agreement.html"))
    }
}
