/*
 * Walks the home screen's channels from the launcher: search with its history and result tabs, the
 * CASS web link, the AI voice call, voice news, the service and column pages, and the shared audio
 * player. Each test starts with Host().home(). Most steps tap a view by text or by #id and then
 * wait with until() for the next screen or text. Private helpers read back state the user can't
 * tap: substring matches over all texts, the title of the media notification, and the full
 * player's duration. The player tests depend on one notification and one FloatPlayer instance that
 * are shared across screens, so what one screen starts, another can go on with or close.
 */
package cn.com.peldetix.zgjyb.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.host.scrollTo
import cn.com.peldetix.zgjyb.player.MediaPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.BusinessSchoolActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.ColumnDetailsActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.EbookSelectDateActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.pdf.PdfReaderActivity
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.search.SearchNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.aliyun.auikits.aicall.AUIAIChatInChatActivity
import com.callenix.base.player.FloatPlayer
import com.callenix.base.utils.mSharedPreferences
import com.callenix.mall.ui.main.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException

/** C10–C16: search, CASS link, AI voice entry, voice news, service channels, columns, audio player. */
class ChannelJobsTest : AppTest() {
    /** Swipes the horizontal list [id] left by one screen. */
    private fun Host.swipeLeft(id: String): Host {
        (find(id) as RecyclerView).let { it.scrollBy(it.width, 0) }
        // The 300 ms idle lets the list lay out the items it scrolled in before the next tap looks
        // for them.
        return idle(300)
    }

    /**
     * Matches a substring of any shown text, whereas texts().contains needs an exact match.
     */
    private fun Host.has(text: String) = texts().any { it.contains(text) }

    /** The title of the player's media notification, null when there is none. */
    private fun Host.playing(): String? {
        // Only the first notification is read. The player's media notification is assumed to be
        // the only one posted.
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Returns null when nothing is posted or the notification has no title, which is how the
        // tests see that playback has stopped.
        return shadowOf(nm).allNotifications.firstOrNull()?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    }

    /** The full player's total duration as shown. */
    private fun Host.total() = (find("#tv_total_duration") as? android.widget.TextView)?.text?.toString()

    /**
     * Results have loaded once the 综合 tab shows and the history panel is gone or hidden.
     */
    private fun Host.search(key: String): Host =
        type(key, "#et_search").tap("#tv_search").until { has("综合") && find("#lay_history")?.isShown != true }

    @Test
    fun c10_searchKeepsHistoryAndDeletesIt() {
        val host = Host().home().tap("#tv_search")
        assertTrue(host.activity is SearchNewsActivity)
        // Each search adds its keyword to the history. Going back and reopening the screen shows
        // that the history was kept.
        host.search("教育").until { has("新学期教育工作要点发布") }
        host.tap("#iv_back").tap("#tv_search").until { has("教育") }
        host.search("家庭").until { has("如何陪伴孩子度过青春期") }
        host.tap("#iv_back").tap("#tv_search").until { has("家庭") && has("教育") }
        // This control removes 家庭 and leaves 教育. #iv_clear on the next step removes the rest.
        host.tap("#iv_search_history_delete").until { !texts().contains("家庭") }
        assertTrue(host.texts().contains("教育"))
        host.tap("#iv_clear").until { !texts().contains("教育") }
        host.tap("#iv_back").tap("#tv_search").idle(1000)
        // After reopening, the screen's only texts are the hint, the button and the history
        // header, so no history entry remains.
        assertEquals(listOf("请输入搜索关键词", "搜索", "搜索历史"), host.texts())
    }

    @Test
    fun c10_eachResultTabOpensItsScreen() {
        val host = Host().home().tap("#tv_search").search("教育")
        // Each entry is a result tab, an item in that tab, and the screen class the item must
        // open.
        val routes = listOf(
            Triple("资讯", "新学期教育工作要点发布", NewsDetailActivity::class.java),
            Triple("视频", "名师微课：如何读懂教育政策", VideoPlayerDtsActivity::class.java),
            Triple("商城", "给教师的建议", ProductDetailActivity::class.java),
            Triple("电子书", "教育日报", EPaperDetailActivity::class.java),
            Triple("作者", "张教授", PersonDetailActivity::class.java),
        )
        for ((tab, item, screen) in routes) {
            // isInstance also accepts a subclass of the expected screen.
            host.tap(tab).until { has(item) }.tap(item).until { screen.isInstance(activity) }
            assertTrue("$tab -> ${host.activity}", screen.isInstance(host.activity))
            // The video player first asks about mobile data: its "取消" leaves the player.
            (if (host.has("流量提醒")) host.tap("取消") else host.back()).until { activity is SearchNewsActivity }
        }
        // The tab strip has moved to later tabs, so 综合 is scrolled back into view before it is
        // tapped.
        host.scrollTo("综合").tap("综合").until { has("给教师的建议") || has("新学期教育工作要点发布") }
    }

    @Test
    fun c11_cassIconOpensTheConfiguredLinkInAWebPage() {
        val host = Host().home().tap("#iv_sciences").until { activity is WebActivity }
        // The WebView is found by id rather than through find(), which works from the view layout.
        val web = host.activity!!.findViewById<WebView>(R.id.web_view)  // Robolectric lays no WebView out
        assertEquals("${Backend.url}/files/cass.html", shadowOf(web).lastLoadedUrl)
        // The page opened must be the link stored under cassLink.
        assertEquals(shadowOf(web).lastLoadedUrl, mSharedPreferences.getString("cassLink", ""))
    }

    @Test
    fun c12_aiVoiceNeedsLoginThenOpensTheCallWithTheUsersToken() {
        // With no user logged in, the AI voice icon leads to the login screen first.
        val host = Host().home().tap("#iv_ai_voice")
        assertTrue(host.activity is LoginActivity)
        host.login().until { activity is MainActivity }
        host.tap("#iv_ai_voice").until { activity is AUIAIChatInChatActivity }
        val call = host.activity!!.intent
        // The call screen gets the stored user id. The next check rules out the default 0.
        assertEquals(mSharedPreferences.getInt("mUserID", 0), call.getIntExtra("mUserId", 0))
        assertTrue(call.getIntExtra("mUserId", 0) > 0)
        // The token is passed with a "Bearer " prefix.
        assertEquals("Bearer " + mSharedPreferences.getString("mToken", ""), call.getStringExtra("mUserToken"))
    }

    @Test
    fun c13_voiceNewsSwitchesBookAndDateAndPlays() {
        val host = Host().home().tap("#iv_audio").until { has("听要闻：新学期工作要点") }
        assertTrue(host.activity is VoiceNewsActivity)
        assertTrue(host.has("听报纸") && host.has("有声新闻"))
        host.tap("有声读物").until { has("《爱弥儿》选读") }
        host.tap("有声报").until { has("今日有声版") }
        // The date comes from the device clock, so the year and the date label follow the day the
        // test runs.
        val yesterday = java.time.LocalDate.now().minusDays(1)
        host.tap("#tv_book_time").until { activity is EbookSelectDateActivity && has("${yesterday.year}") }
        // Taps the year, then the day's label in the yyyy年MM月dd日 pattern the picker shows.
        host.tap("${yesterday.year}").tap(yesterday.format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日")))
            .until { activity is VoiceNewsActivity && has("昨日有声版") }
        assertTrue(host.has("听要闻：乡村教师队伍建设"))
        host.tap("听要闻：乡村教师队伍建设").until { playing() != null }
        assertEquals("听要闻：乡村教师队伍建设", host.playing())
        // Playback also shows the floating mini player on this screen.
        assertTrue(host.find("#csRootFloatPlayer")!!.isShown)
    }

    @Test
    fun c14_serviceChannelsShowBookCatalogReportsAndLive() {
        // Waiting for an article title makes sure the channel's list has loaded before anything is
        // checked.
        val host = Host().home().tap("商学院").until { has("校企合作的新范式") }
        assertTrue(host.activity is BusinessSchoolActivity)
        assertTrue(host.has("概览") && host.has("活动现场") && host.has("商学院月刊"))
        host.tap("校企合作的新范式").until { activity is NewsDetailActivity }.back()
        host.tap("报告调研").until { has("2025 基础教育发展报告") }.tap("2025 基础教育发展报告")
            .until { activity is PdfReaderActivity }
        val pdf = shadowOf(host.activity!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The PDF opens in an asset viewer page, with the file's URL passed as the query string.
        assertEquals("file:///android_asset/index.html?${Backend.url}/files/research-541.pdf", pdf)
        val settings = host.activity!!.findViewById<WebView>(R.id.webView).settings
        assertFalse(settings.allowFileAccess || settings.allowContentAccess)    // the page reads no local files
        host.back().until { activity is BusinessSchoolActivity }.back().until { activity is MainActivity }
        // The 现场 entry lies beyond the first screen of the service row, so the row is swiped
        // before the tap.
        host.swipeLeft("#rcy_service").tap("现场").until { has("直播回放") }
        host.tap("活动现场").until { has("活动现场：全国教育论坛") }
    }

    @Test
    fun c15_columnShowsItsReportsAndTopics() {
        // Waiting for 电子报 makes sure the service row is filled before it is swiped.
        val host = Host().home().until { has("电子报") }.swipeLeft("#rcy_service").tap("高教专栏").until { has("高校科研评价改革进入深水区") }
        assertTrue(host.activity is ColumnDetailsActivity)
        assertTrue(host.has("家庭教育促进法实施一周年")) // the column's banner
        host.tap("高校科研评价改革进入深水区").until { activity is NewsDetailActivity }
        host.back().until { activity is ColumnDetailsActivity }
        host.tap("专题").until { has("聚焦新学期") }.tap("聚焦新学期").until { activity is SpecialActivity }
        // until returns the Host, so has can be chained onto it.
        assertTrue(host.until { has("政策解读") }.has("一线声音"))
    }

    @Test
    fun c16_miniPlayerNotificationAndFullPlayerDriveOnePlaylist() {
        // This test uses the same voice news list as c13.
        val host = Host().home().tap("#iv_audio").until { has("听要闻：新学期工作要点") }
        // Tapping a track starts playback, which the media notification's title shows.
        host.tap("听要闻：新学期工作要点").until { playing() != null }
        assertEquals("听要闻：新学期工作要点", host.playing())
        host.tap("#ivPlayerNext").until { playing() == "听要闻：课后服务新举措" }
        // The notification's "back" action, as the user taps it in the shade.
        val nm = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Sends the PendingIntent of the notification's action titled back, as a tap on it in the
        // shade would.
        shadowOf(nm).allNotifications.first().actions.first { it.title == "back" }.actionIntent.send()
        host.until { playing() == "听要闻：新学期工作要点" }
        assertEquals("听要闻：新学期工作要点", host.playing())
        // A duration other than 00:00 shows that the full player has the track loaded.
        host.tap("#sivPlayerCover").until { activity is MediaPlayerDtsActivity && total() != "00:00" }
        assertTrue(host.has("听要闻：新学期工作要点"))
        // The playlist shows two tracks: the two played so far.
        host.tap("播放列表").until { has("播放列表(2)") }.tap("听要闻：课后服务新举措")
        // The full player's title changes to the picked track.
        host.until { find("#tv_title").let { it is android.widget.TextView && it.text == "听要闻：课后服务新举措" } }
        assertEquals("听要闻：课后服务新举措", host.playing())
        host.tap("播放列表").until { has("播放列表(2)") }.tap("听要闻：新学期工作要点").until { playing() == "听要闻：新学期工作要点" }
        assertEquals("听要闻：新学期工作要点", host.playing())                     // picked while the last one plays
        // Closing the mini player removes the notification.
        host.back().until { activity is VoiceNewsActivity }.tap("#sivPlayerCover").tap("#ivPlayerClose").until { playing() == null }
        // The FloatPlayer singleton must also report that it has stopped.
        assertFalse(FloatPlayer.getInstance().playing())
    }

    @Test
    fun c16_aTrackThatFailsToLoadShowsTheErrorAndTheNextOnePlays() {
        // Setting this URL as the data source throws. By the assertions below, it is the first
        // track the test taps.
        ShadowMediaPlayer.addException(DataSource.toDataSource("${Backend.url}/files/audio-7101.mp3"), IOException("unreachable"))
        val host = Host().home().tap("#iv_audio").until { has("听要闻：新学期工作要点") }.tap("听要闻：新学期工作要点").idle(500)
        assertEquals("播放出错", ShadowToast.getTextOfLatestToast())
        // A track that failed to load posts no media notification.
        assertNull(host.playing())
        host.tap("听要闻：课后服务新举措").until { playing() != null }
        assertEquals("听要闻：课后服务新举措", host.playing())
    }

    @Test
    fun c10_emptyKeywordDoesNotSearch() {
        // The first tap opens the search screen. The second taps its search button with the field
        // still empty.
        val host = Host().home().tap("#tv_search").tap("#tv_search")
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())
        // An empty search keeps the history panel shown.
        assertTrue(host.find("#lay_history")!!.isShown)
    }
}
