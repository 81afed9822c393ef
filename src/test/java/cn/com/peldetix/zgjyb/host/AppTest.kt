package cn.com.peldetix.zgjyb.host

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job tests run the app itself (CbjApp starts Koin for each test's application) on the paused looper. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    @After
    fun stopApp() {
        Host.closeAll()
        stopKoin()
    }
}
