/*
 * Checks content screens reached from the home feed: article details with their likes, follow and
 * font size; comments; sharing and posters; specials; photo galleries; report video; in-app web
 * pages; and image preview. The tests that need a user call signIn, which logs in only when no
 * session is stored. openArticle scrolls to a channel tab and opens an article by its title.
 * Robolectric's WebView runs no page, so the helpers read the HTML handed to the WebView and raise
 * its page-loaded callbacks by hand. They also call its JavaScript interfaces directly, as a page
 * script would.
 */
package cn.com.peldetix.zgjyb.jobs

import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.host.scrollTo
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.ImagePreviewActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.ImagePreviewJSInterface
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.TsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.subscribe.SubscribeActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import cn.com.peldetix.zgjyb.utils.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Paths

/** D1–D8. Content detail, comments, share, specials, galleries, web pages and image preview. */
class ContentJobsTest : AppTest() {
    /**
     * A pre-order walk that lists each group before its children, so views that are hidden or not
     * yet laid out are still included.
     */
    private fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    /**
     * Takes the first WebView in the tree, even if it is not shown yet.
     */
    private fun Host.webView(): WebView = all(activity!!.window.decorView).filterIsInstance<WebView>().first() // shown or not yet
    /**
     * Returns the data passed to loadDataWithBaseURL, or an empty string before any such load.
     */
    private fun Host.html(): String = shadowOf(webView()).lastLoadDataWithBaseURL?.data ?: ""

    /** As the WebView engine does once a page has loaded: progress 100, then onPageFinished. */
    private fun Host.pageLoaded(): Host {
        val w = webView()
        w.webChromeClient?.onProgressChanged(w, 100)
        // The finished URL is the last one loaded, so the client sees the page it opened.
        w.webViewClient.onPageFinished(w, shadowOf(w).lastLoadedUrl)
        return idle(100)
    }

    /** Logs in through 我的 unless a session is already stored, then returns to the home tab. */
    private fun Host.signIn(): Host {
        // isLogin decides the path, so a test that is already logged in does not land on the login
        // flow again.
        if (!isLogin()) tap("我的").tap("#tv_to_login").login().idle(500)
        // Goes back to the 首页 tab so that openArticle starts from the home feed.
        return tap("首页").idle(300)
    }

    /**
     * Scrolls the channel strip to the tab, opens the channel, and opens the article. It waits for
     * the detail screen that shows the same title.
     */
    private fun Host.openArticle(channel: String, title: String): Host =
        scrollTo(channel).tap(channel).until { find(title) != null }.tap(title).until { activity is NewsDetailActivity && find(title) != null }

    @Test
    fun d1_articleDetailShowsBodyTagsRelatedAndTakesActions() {
        val host = Host().home().signIn().openArticle("推荐", "新学期教育工作要点发布")
        // The article body arrives in the WebView's HTML, while the lead paragraph is a native
        // text.
        host.until { html().contains("五个部分") && texts().contains("减负提质要落到实处。") }
        assertTrue(host.texts().containsAll(listOf("教育政策", "快讯：多地发布中考改革方案", "张教授")))
        // Toggle example: an unselected like showing 30 must read 31 after the tap, and a selected
        // one must read 29. The n ≥ 30 check shows the count came from the article's data.
        for (id in listOf("#tv_news_like", "#tv_news_collect")) {                // counts from the detail, counting the tap
            val v = host.find(id) as android.widget.TextView
            val on = v.isSelected
            val n = v.text.toString().toInt()
            host.tap(id).until { v.isSelected != on }
            assertTrue(id, n >= 30 && v.text.toString().toInt() == n + if (on) -1 else 1)
        }
        val follow = (host.find("#tv_follow") as android.widget.TextView).text.toString()
        // The follow label changes text once the server has answered.
        host.tap("#tv_follow").until { find("#tv_follow").let { (it as android.widget.TextView).text.toString() != follow } }
        assertTrue(host.texts().contains(if (follow == "关注") "已关注" else "关注"))
        host.tap("#iv_more")
        val f = host.find("#font_resize_view")!!
        val t = SystemClock.uptimeMillis()
        // A press and release at the right end of the font slider, halfway down its height.
        f.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, f.width - 1f, f.height / 2f, 0))
        f.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, f.width - 1f, f.height / 2f, 0))
        // back closes the menu, and a text zoom above 100 shows that the larger font reached the
        // WebView.
        assertTrue(host.back().webView().settings.textZoom > 100)
        // The listen button opens the mini player, whose close button then stops it.
        host.tap("#iv_listen").until { find("#ivPlayerClose") != null }
        assertTrue(host.find("#ivPlayerClose") != null)
        host.tap("#ivPlayerClose")
    }

    @Test
    fun d1_paidArticleKeepsItsSubscribeCard() {
        val host = Host().home().signIn().openArticle("推荐", "高校科研评价改革进入深水区")
        host.until { html().contains("立刻订阅") }
        assertTrue(host.html().contains("立刻订阅"))
        // Calls the card's openSubscribe method through the interface the page registered as
        // AppInterface, as the card's script would.
        val card = shadowOf(host.webView()).getJavascriptInterface("AppInterface")
        card.javaClass.getMethod("openSubscribe").invoke(card)
        host.until { activity is SubscribeActivity }
        assertTrue(host.activity is SubscribeActivity)
    }

    @Test
    fun d2_postedCommentAppearsAndCanBeLiked() {
        val host = Host().home().signIn().openArticle("推荐", "新学期教育工作要点发布")
        // The suffix makes the comment text differ between runs.
        val text = "减负要落到每一节课 " + System.nanoTime() % 1000
        host.tap("#tv_comment").type(text, "#comment_et_content").tap("发布").until { texts().contains(text) }
        assertTrue(host.texts().contains(text))
        val at = host.texts().indexOf(text)
        // The text just before the comment is its like count, which starts at 0.
        assertEquals("0", host.texts()[at - 1])
        // Waits for the count beside the new comment to read 1 after the like.
        host.tap("#comment_tv_like").until { texts()[texts().indexOf(text) - 1] == "1" }
        assertEquals("1", host.texts()[host.texts().indexOf(text) - 1])
    }

    @Test
    fun d3_shareReportReportsTheErrorAndSavesThePoster() {
        // No login here: sharing and copying a link work without a user.
        val host = Host().home().openArticle("推荐", "新学期教育工作要点发布").idle(500)
        host.tap("#iv_news_share").tap("微信")
        // The WeChat share fails in the test runtime, and the app reports it in a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"))
        host.tap("#iv_news_share").tap("复制链接")
        val clip = (host.app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!
        // The copied link must be an http URL for this article's share page.
        assertTrue(clip.getItemAt(0).text.toString().let { it.startsWith("http") && it.endsWith("/files/share-1-1006.html") })
        host.tap("#iv_news_share").tap("生成海报").tap("保存图片")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片保存成功"))
    }

    @Test
    fun d4_specialShowsItsDirectoriesAndOpensAReport() {
        val host = Host().home().tap("推荐").until { find("聚焦新学期") != null }.tap("聚焦新学期")
            .until { activity is SpecialActivity && find("新学期教育工作要点发布") != null }
        assertTrue(host.texts().containsAll(listOf("政策解读与一线声音。", "政策解读", "一线声音")))
        host.tap("一线声音").until { find("开学季：多地推出课后服务新举措") != null }
            .tap("开学季：多地推出课后服务新举措").until { activity is NewsDetailActivity && find("课后服务") != null }
        assertTrue(host.activity is NewsDetailActivity)
    }

    @Test
    fun d5_photoGalleryShowsPicturesWithTheirText() {
        // The gallery link lies further down the 基础教育 list, so scrollTo moves the list until it
        // shows.
        val host = Host().home().scrollTo("基础教育").tap("基础教育").until { find("开学季：多地推出课后服务新举措") != null }.scrollTo("图集：校园里的秋天")
            .tap("图集：校园里的秋天").until { activity is TsDetailActivity && find("银杏大道上的晨读。") != null }
        // The indicator shows the position as current / total.
        assertTrue(host.texts().contains("1 / 3"))
        host.scroll().until { find("课间的操场。") != null }
        assertTrue(host.texts().contains("2 / 3"))
        // A poster that can't be written, here into a pictures folder that takes no files, says so.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toPath().let { Files.delete(it); Files.createSymbolicLink(it, Paths.get("/proc/self")) }
        host.tap("#iv_news_share").tap("生成海报").tap("保存图片").idle(500)
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun d6_reportVideoPlaysInTheArticle() {
        // The digital-human block of the recommend feed (second page) opens its video report in the article page.
        val host = Host().home().tap("推荐").until { find("聚焦新学期") != null }.scrollTo("查看详情").tap("查看详情")
            .until { activity is NewsDetailActivity && find("#lay_all") != null }
        // The duration reads 00:00 until the video has loaded.
        host.until { find("#tv_total_duration").let { it is android.widget.TextView && it.text != "00:00" } }
        assertEquals("00:15", (host.find("#tv_total_duration") as android.widget.TextView).text.toString())
    }

    @Test
    fun d7_externalLinkOpensInTheInAppWebPage() {
        // Tapping the article's tag opens that tag's list, in which the policy link lies further
        // down.
        val host = Host().home().openArticle("推荐", "新学期教育工作要点发布").tap("教育政策")
            .until { find("新学期教育工作要点发布") != null }.scrollTo("政策原文：关于深化教育改革的意见")
        host.tap("政策原文：关于深化教育改革的意见").until { activity is WebActivity }.idle(500)
        val url = shadowOf(host.webView()).lastLoadedUrl
        assertTrue(url.startsWith("http") && url.endsWith("/files/policy-original.html"))
    }

    @Test
    fun d8_tappedBodyImageOpensFullScreenPreview() {
        // The page-loaded callbacks run only once the body with its img tag is present, and that
        // lets the app inject its click script.
        val host = Host().home().openArticle("基础教育", "开学季：多地推出课后服务新举措").until { html().contains("<img") }.pageLoaded()
        // The injected script arrives as a loaded URL that calls the page's imagePreview
        // interface.
        assertTrue(shadowOf(host.webView()).lastLoadedUrl.contains("window.imagePreview.onImageClick"))
        // Takes the src of the first img tag in the body.
        val src = Regex("<img src=\"([^\"]+)\"").find(host.html())!!.groupValues[1]
        val preview = shadowOf(host.webView()).getJavascriptInterface("imagePreview") as ImagePreviewJSInterface
        // Calls the interface as the script does: a JSON array of image URLs, and the index of the
        // one tapped.
        preview.onImageClick("[\"$src\"]", 0)
        host.until { activity is ImagePreviewActivity }
        assertTrue(host.texts().contains("1/1"))
    }
}
