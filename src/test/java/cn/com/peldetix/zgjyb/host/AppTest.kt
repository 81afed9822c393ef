package cn.com.peldetix.zgjyb.host

import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.utils.Constants
import com.callenix.base.player.FloatPlayer
import com.callenix.base.utils.mSharedPreferences
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job tests run the app itself (CbjApp starts Koin for each test's application) on the paused looper. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h914dp")
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    /**
     * Each test is a fresh install: the app keeps its preferences and flags in process-wide values,
     * which outlive Robolectric's per-test application, so they start empty again here.
     */
    @Before
    fun freshInstall() {
        mSharedPreferences.edit().clear().commit()
        CbjApp.isFirst = true
        Constants.IS_CHANGE_TAB = false
        Constants.IS_CHANGE_Main = false
    }

    @After
    fun stopApp() {
        FloatPlayer.getInstance().close()
        Host.closeAll()
        // A new process has no player and a new event bus.
        FloatPlayer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        stopKoin()
    }
}
