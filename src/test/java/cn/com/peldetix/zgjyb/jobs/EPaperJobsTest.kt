/*
 * Drives the e-paper screens through a Host: each test opens an issue detail from the service
 * channel, then taps, goes back and waits with until before it asserts on the visible texts or the
 * current activity. openEPaper waits for a non-empty toolbar title and the page image, so every
 * later step can rely on both. tapPaper turns page units into pixels on that image and sends it a
 * raw down/up pair. It then idles, so any navigation the tap starts can happen before the caller's
 * next wait.
 */
package cn.com.peldetix.zgjyb.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDateActivity
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** F. E-paper: from the service channel's 电子报 icon, against the backend stand-in. */
class EPaperJobsTest : AppTest() {

    @Test
    fun f1_ePaperPageAreaOpensArticleWithCatalogListenAndSubscribeBar() {
        val host = Host().home().openEPaper()
        assertTrue(host.texts().containsAll(listOf("去订阅", "试读")))          // paid issue, no entitlement
        host.tap("读报").until { texts().contains("新学期教育工作要点发布") }      // catalog sheet
        assertTrue(host.texts().contains("第02版：综合"))
        host.back().tap("听报").until { activity is VoiceNewsActivity }
        assertTrue(host.activity is VoiceNewsActivity)                          // listen to this issue
        host.back().until { activity is EPaperDetailActivity }
        // Unit (950, 300) is near the right edge and high on the page; on a 1080 px wide image it
        // lands at pixel (1026, 324).
        host.tapPaper(950, 300).until { activity is NewsDetailActivity && texts().any { it.contains("新学期教育工作要点发布") } }
        assertTrue(host.texts().any { it.contains("新学期教育工作要点发布") })
        // A swipe to the next page while the tapped area is highlighted still opens the tapped article.
        host.back().until { activity is EPaperDetailActivity }.tapPaper(950, 300) { (find("#view_pager") as ViewPager2).currentItem = 1 }
            .until { activity is NewsDetailActivity && (find("#tv_title") as? TextView)?.text?.isNotEmpty() == true }
        // The title is read only after until has seen it non-empty, so this compares the loaded
        // article and not an empty view.
        assertEquals("新学期教育工作要点发布", (host.find("#tv_title") as TextView).text.toString())
        host.back().until { activity is EPaperDetailActivity }.tap("去订阅").until { activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)                              // subscribing asks for a login first
    }

    @Test
    fun f2_pickAnIssueDateLoadsThatIssue() {
        val host = Host().home().openEPaper()
        // Yesterday is used so that the picker has a day listed; the picker shows it zero-padded
        // in SHOW form, while the detail title below uses the ISO form from LocalDate.toString.
        val day = LocalDate.now().minusDays(1)
        host.tap("#toolbar_title").until { activity is EPaperDateActivity && find(day.format(SHOW)) != null }
        host.tap(day.format(SHOW)).until { activity is EPaperDetailActivity && title() == day.toString() }
        assertEquals(day.toString(), host.title())
        host.tap("读报").until { texts().contains("乡村教师队伍建设见成效") }
        assertTrue(host.texts().contains("乡村教师队伍建设见成效"))
    }

    @Test
    fun f2_aYearWithoutIssuesKeepsTheShownYear() {
        val host = Host().home().openEPaper().tap("#toolbar_title").until { activity is EPaperDateActivity && find("#tv_month") != null }
        val year = LocalDate.now().year.toString()
        host.tap("#iv_next").until { ShadowToast.getTextOfLatestToast() == "没有更多数据了" }
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast())
        // The expected year comes from the device clock, so this assumes the picker opens on the
        // current year and the failed step to the next year leaves it there.
        assertEquals(year, (host.find("#tv_year") as TextView).text.toString())
        assertTrue(host.find("#tv_month") != null)                                     // this year's months stay
    }

    /**
     * Returns only once the title and the page image are present, which tapPaper's non-null find
     * depends on.
     */
    private fun Host.openEPaper(): Host = tap("服务").until { find("电子报") != null }.tap("电子报")
        .until { activity is EPaperDetailActivity && title().isNotEmpty() && find("#imageView") != null }

    private fun Host.title(): String = (find("#toolbar_title") as? TextView)?.text?.toString() ?: ""

    /** A finger tap on the shown page at paper units ([x], [y]) of the 1000-unit wide page. */
    private fun Host.tapPaper(x: Int, y: Int, andThen: Host.() -> Unit = {}): Host {
        val page = find("#imageView")!!
        // Both axes are scaled by the image width, so y is counted in width-based units too, not
        // as a fraction of the height.
        val px = page.width * x / 1000f
        val py = page.width * y / 1000f
        val t = SystemClock.uptimeMillis()
        // Both events share down time t and the up event comes 50 ms later, so the view gets a
        // short tap rather than a long press.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0))
        // andThen runs after the touch is dispatched but before idling, so in f1 the pager changes
        // page while the tapped area is still being handled.
        andThen()
        return idle(700)
    }

    private companion object {
        /**
         * Matches the picker's labels: a four-digit year and a zero-padded month and day, each
         * followed by its Chinese unit character.
         */
        val SHOW: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
    }
}
