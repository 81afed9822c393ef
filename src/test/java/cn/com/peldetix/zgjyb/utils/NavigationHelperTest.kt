/*
 * Robolectric tests of NavigationHelper.homePageToActivity, which takes either a RecordsBean or a
 * BannerBean and starts the page matching its type. Each case calls open() and reads back the one
 * intent it started, or null. The first test also covers objectType, the report id and
 * videoDirection. The second shows that banners use their own id field.
 */
package cn.com.peldetix.zgjyb.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.TsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoVerticalActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.RecordsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tapped list item or banner opens the page its type names, with the right content id. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NavigationHelperTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun open(bean: Any): Intent? {
        NavigationHelper.homePageToActivity(activity, bean)
        // The start is read off the application shadow. Taking it here clears it, so a later
        // open() that starts nothing returns null, not an earlier intent.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The record id is always r1, and the report id comes from activityId, which is a1 unless a
     * test overrides it.
     */
    private fun record(type: String, objectType: String = "1", videoDirection: Int = 0, activityId: String = "a1") =
        RecordsBean(id = "r1", type = type, objectType = objectType, reportId = activityId,
            externalLink = "https://m.example.com/page", videoDirection = videoDirection)

    /**
     * The second argument, r2, is the id the banner tests expect in object1; the first, a1, is
     * not.
     */
    private fun banner(type: Int, objectType: String = "1") =
        BannerBean("a1", "r2", "", "", "", objectType, "https://m.example.com/banner", type)

    private fun Intent?.page() = this?.component?.className

    /**
     * Any string extra with this value passes, so the check does not depend on the extra's key. A
     * null intent or missing extras throws here, which fails the test.
     */
    private fun Intent?.carries(value: String): Boolean {
        val extras = this!!.extras!!
        return extras.keySet().any { extras.getString(it) == value }
    }


    @Test
    fun recordsRouteByType() {
        // Type 0 with objectType 1 opens the news page, with the record id in object1 and the
        // objectType in object2.
        open(record("0")).let {
            assertEquals(NewsDetailActivity::class.java.name, it.page())
            assertEquals("r1", it!!.getStringExtra(BaseActivity.object1))
            assertEquals("1", it.getStringExtra(BaseActivity.object2))
        }
        // Type 0 with objectType 2 opens the special page with the report id a1 instead of the
        // record id.
        open(record("0", objectType = "2")).let {
            assertEquals(SpecialActivity::class.java.name, it.page())
            assertEquals("a1", it!!.getStringExtra(BaseActivity.object1))
        }
        // An empty report id falls back to the record id r1.
        assertEquals("r1", open(record("0", objectType = "2", activityId = ""))?.getStringExtra(BaseActivity.object1))

        open(record("1")).let {
            assertEquals(VideoPlayerDtsActivity::class.java.name, it.page())
            assertTrue(it.carries("r1"))
        }
        // videoDirection 1 picks the vertical player over the default one.
        assertEquals(VideoVerticalActivity::class.java.name, open(record("1", videoDirection = 1)).page())

        open(record("3")).let {
            assertEquals(WebActivity::class.java.name, it.page())
            assertTrue(it.carries("https://m.example.com/page"))
        }
        // Type 5 with objectType 4 opens the TS page, passing id and objectType as type 0 does.
        open(record("5", objectType = "4")).let {
            assertEquals(TsDetailActivity::class.java.name, it.page())
            assertEquals("r1", it!!.getStringExtra(BaseActivity.object1))
            assertEquals("4", it.getStringExtra(BaseActivity.object2))
        }

        // Types 2 and 4 start no page.
        assertNull(open(record("2")))
        assertNull(open(record("4")))
    }

    @Test
    fun bannersRouteByTypeWithReportId() {
        open(banner(0)).let {
            assertEquals(NewsDetailActivity::class.java.name, it.page())
            assertEquals("r2", it!!.getStringExtra(BaseActivity.object1))
        }
        assertEquals(VideoPlayerDtsActivity::class.java.name, open(banner(1)).page())
        assertTrue(open(banner(3)).carries("https://m.example.com/banner"))
        // A value that is neither bean type starts nothing.
        assertNull(open("not a bean"))
    }
}
