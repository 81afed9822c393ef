/*
 * Drives background parts of the app (the push SDK, device registration, the overlay and audio
 * services, and the file cache of the service feed) and checks each one's visible effect. Most
 * tests start from the launcher through Host or home(). The two service tests build their service
 * with Robolectric instead, because these tests start those services directly. Several checks read
 * private state by reflection: the push singleton, the window manager's view list, and the
 * service's player.
 */
package cn.com.peldetix.zgjyb.jobs

import android.content.Intent
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.View
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.service.AudioPlaybackService
import cn.com.peldetix.zgjyb.service.FloatWindowService
import cn.com.peldetix.zgjyb.service.FloatWindowView
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.splash.GuideActivity
import cn.com.peldetix.zgjyb.utils.FileCacheUtils
import com.google.gson.Gson
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** K. Background jobs: push and device registration, the overlay and audio services, the service-feed cache. */
class BackgroundJobsTest : AppTest() {
    @Test
    fun k1_pushRegistersOnlyAfterConsent() {
        // Backend.url is read before launch, the same first step Host.home takes.
        Backend.url
        // Clearing the private static singleton makes the next PushAgent.getInstance build a fresh
        // agent that has never registered.
        PushAgent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // a new process
        val host = Host().launch().until { texts().contains("同意并继续") }
        val push = PushAgent.getInstance(host.app)
        // Before consent is given, the agent holds no registration id.
        assertEquals("", push.registrationId)
        host.tap("同意并继续").until { activity is GuideActivity }
        assertTrue(push.registrationId.isNotEmpty())
    }


    @Test
    fun k2_mainScreenRegistersTheDevice() {
        val host = Host().home()
        val main = host.activity as MainActivity
        // Waits for the view model to post a registration result, so that the deviceId check below
        // sees a value rather than null.
        host.until { main.mViewModel.registerDeviceLiveData.value != null }
        assertTrue(main.mViewModel.registerDeviceLiveData.value!!.deviceId.isNotEmpty())
    }

    /** Nothing in the app starts FloatWindowService: started as the system would, it shows a draggable overlay. */
    @Test
    fun k3_floatWindowServiceShowsADraggableOverlay() {
        val service = Robolectric.buildService(FloatWindowService::class.java).create().get()
        // The service must have gone to the foreground with a notification that carries this
        // title.
        assertEquals("悬浮窗服务运行中", shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        // single() fails if the service added no overlay, or more than one.
        val float = views.filterIsInstance<FloatWindowView>().single()
        val root = float.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // Both events go to the overlay's first child, so the drag is handled there rather than on
        // the window's outer view.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40f, 70f, 0))
        // Between DOWN and MOVE the finger moves 30 px right and 60 px down. The asserted 130 and
        // 260 are where the window's layout params must be after that drag.
        val lp = float.layoutParams as WindowManager.LayoutParams
        assertEquals(130, lp.x)
        assertEquals(260, lp.y)
    }

    /** Nothing in the app starts AudioPlaybackService: started with a file path, it plays it. */
    @Test
    fun k4_audioPlaybackServicePlaysTheGivenFile() {
        val url = Backend.url + "/files/voice-1.mp3"
        // Robolectric's shadow player only accepts data sources that have registered media info.
        // This one is 1000 ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val intent = Intent().putExtra("audioFilePath", url)
        // Passes flags 0 and start id 1, so onStartCommand reads the audioFilePath extra.
        val service = Robolectric.buildService(AudioPlaybackService::class.java, intent).create().startCommand(0, 1).get()
        // Reads the service's private mediaPlayer field by reflection, because the service exposes
        // no player.
        val player = AudioPlaybackService::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
            .get(service) as MediaPlayer
        assertTrue(player.isPlaying)
        // Starting playback must not make the service stop itself.
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun k5_serviceFeedIsCachedForTheNextStart() {
        // Waits until opening the 服务 tab has written the feed under the Data_ServiceList key.
        val host = Host().home().tap("服务").until { FileCacheUtils.readData("Data_ServiceList") != null }
        val cached = Gson().fromJson(FileCacheUtils.readData("Data_ServiceList"), RecommendBean::class.java)
        assertTrue(cached.records.isNotEmpty())
        // The screen must show the same first title that was written to the cache.
        host.until { texts().contains(cached.records[0].title) }
        assertTrue(host.texts().contains(cached.records[0].title))
        // A next page, once loaded, leaves the first page in the cache.
        repeat(6) { host.scroll() }
        // After the scrolls, the cache is read again.
        val kept = Gson().fromJson(FileCacheUtils.readData("Data_ServiceList"), RecommendBean::class.java)
        // firstOrNull makes an emptied cache fail as a mismatch instead of throwing.
        assertEquals(cached.records[0].title, kept.records.firstOrNull()?.title)
    }
}
