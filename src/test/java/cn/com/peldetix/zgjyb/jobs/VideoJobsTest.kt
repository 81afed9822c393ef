/*
 * Tests the video tab: channel tabs, the list row's like, collect, follow, share and comment
 * actions, the follow tab, and the landscape and vertical players. signIn logs in only when the
 * app reports no login, and videoTab waits until the tab has both its channel label and the first
 * video loaded. Toggles are checked by reading a view's state, tapping and waiting until it flips,
 * so each test holds whatever state earlier tests left behind. The landscape test advances the
 * main looper's clock to play a video to its end.
 */
package cn.com.peldetix.zgjyb.jobs

import android.os.Looper
import android.widget.TextView
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.host.scrollTo
import cn.com.peldetix.zgjyb.ui.activity.video.CommentShowActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoVerticalActivity
import cn.com.peldetix.zgjyb.utils.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** E1–E5. Video tab: channels, list actions, followed authors, landscape and vertical players. */
class VideoJobsTest : AppTest() {

    private fun Host.signIn(): Host {
        // Logs in through Mine only when isLogin is false, then idles 500 ms for the return to
        // settle.
        if (!isLogin()) tap("我的").tap("#tv_to_login").login().idle(500)
        return this
    }

    private fun Host.videoTab(): Host = tap("视频").until { texts().contains("名师微课") && find("新闻现场：开学第一课") != null }

    @Test
    fun e1_videoChannelTabsShowTheirVideos() {
        val host = Host().home().videoTab()
        assertTrue(host.texts().containsAll(listOf("推荐", "新闻现场", "名师微课", "教育视频中心")))
        host.tap("名师微课").until { find("名师微课：如何读懂教育政策") != null }
        assertTrue(host.find("名师微课：如何读懂教育政策") != null)
    }

    @Test
    fun e2_videoListLikesFollowsSharesAndComments() {
        val host = Host().home().signIn().videoTab()
        val like = host.find("#video_list_tv_like")!!
        // Read, tap, then wait for the flip: the check holds whether the video started liked or
        // not.
        val liked = like.isSelected
        host.tap("#video_list_tv_like").until { find("#video_list_tv_like")!!.isSelected != liked }
        assertTrue(host.find("#video_list_tv_like")!!.isSelected != liked)
        val collected = host.find("#video_list_tv_collect")!!.isSelected
        host.tap("#video_list_tv_collect").until { find("#video_list_tv_collect")!!.isSelected != collected }
        assertTrue(host.find("#video_list_tv_collect")!!.isSelected != collected)
        val follow = (host.find("#video_list_tv_follow") as TextView).text.toString()
        host.tap("#video_list_tv_follow").until { (find("#video_list_tv_follow") as TextView).text.toString() != follow }
        assertTrue((host.find("#video_list_tv_follow") as TextView).text.toString() != follow)
        // Picking WeChat in the share sheet ends in a toast; only its prefix is checked.
        host.tap("#video_list_tv_share").until { find("微信") != null }.tap("微信")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"))
        host.tap("#video_list_tv_comment").until { activity is CommentShowActivity && find("孩子看得很认真！") != null }
        // The new comment must show in the list once submitted.
        host.type("好视频", "#et_comment").tap("#tv_submit").until { find("好视频") != null }
        assertTrue(host.texts().contains("好视频"))
    }

    @Test
    fun e3_followTabListsFollowedAuthorsVideos() {
        val host = Host().home().signIn().videoTab()
        // Follows the first author only when the label still reads 关注, so the follow tab has rows
        // to list.
        if ((host.find("#video_list_tv_follow") as TextView).text.toString() == "关注") host.tap("#video_list_tv_follow").until { find("已关注") != null }
        // Rows of the follow tab read "<author> <time>" under the title.
        host.tap("关注").until { texts().any { it.startsWith("教育视频中心 ") } }
        assertTrue(host.texts().any { it.startsWith("教育视频中心 ") })
    }

    @Test
    fun e4_landscapePlayerPlaysAndSwitchesToARelatedVideo() {
        val host = Host().home().signIn().videoTab().tap("新闻现场：开学第一课").until { activity is VideoPlayerDtsActivity && find("继续播放") != null }
        // The duration text leaves 00:00 once playback has started.
        host.tap("继续播放").until { find("#tv_duration").let { it is TextView && it.text.toString() != "00:00" } }
        assertTrue(host.texts().containsAll(listOf("全国中小学生同上一堂课。", "相关推荐")))
        val marks = listOf("#tv_news_like", "#tv_news_collect")
        // Sets like and collect, so the check at the end shows the related video starts with its
        // own unset flags.
        marks.forEach { id -> if (!host.find(id)!!.isSelected) host.tap(id).until { find(id)!!.isSelected } }
        // Played to its end, the video waits for the replay tap, which plays it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals("00:00", (host.idle(1500).find("#tv_duration") as TextView).text.toString())
        // The play button restarts the finished video, so the duration leaves 00:00 again.
        host.tap("#btn_play_pause").until { find("#tv_duration").let { it is TextView && it.text.toString() != "00:00" } }
        host.tap("名师微课：如何读懂教育政策").until { find("十分钟读懂政策文件的结构。") != null }
        assertTrue(host.activity is VideoPlayerDtsActivity && host.texts().contains("十分钟读懂政策文件的结构。"))
        marks.forEach { assertFalse(it, host.find(it)!!.isSelected) }            // the related video's own flags
    }

    @Test
    fun e5_verticalPlayerSwipesThroughTheVideos() {
        val host = Host().home().videoTab().scrollTo("竖屏：校园一分钟").tap("竖屏：校园一分钟")
            .until { activity is VideoVerticalActivity && find("继续播放") != null }.tap("继续播放").idle(1000)
        // Each swipe shows the next video; the last of the refilled list is the live-channel video.
        repeat(4) { host.scroll().idle(800) }
        // After four swipes the live-channel video is on screen.
        assertTrue(host.texts().contains("活动现场：全国教育论坛"))
    }
}
