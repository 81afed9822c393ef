package cn.com.peldetix.zgjyb.utils

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import com.callenix.base.utils.BaseContext
import com.callenix.base.utils.mSharedPreferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The user's day/night choice wins over the system, is answered right for the Application context
 * (which AppCompat's night mode does not change), and survives a restart and a logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DarkModeUtilsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun reset() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** A cold start: the static night mode is gone, init reads the stored choice back. */
    private fun restart() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        DarkModeUtils.init(app)
    }

    @Test
    fun noChoiceFollowsSystem() {
        DarkModeUtils.init(app)
        assertFalse(DarkModeUtils.isDarkMode(app))
        RuntimeEnvironment.setQualifiers("+night")
        assertTrue(DarkModeUtils.isDarkMode(app))
    }

    @Test
    fun choiceWinsAndIsKept() {
        BaseContext.getInstance().init(app)
        DarkModeUtils.init(app)
        DarkModeUtils.applyNightMode(app)
        assertTrue(DarkModeUtils.isDarkMode(app)) // the Application's own uiMode still says day
        mSharedPreferences.edit { clear() } // logout clears cbj_global
        restart()
        assertTrue(DarkModeUtils.isDarkMode(app))

        RuntimeEnvironment.setQualifiers("+night")
        DarkModeUtils.applyDayMode(app)
        restart()
        assertFalse(DarkModeUtils.isDarkMode(app))
    }
}
