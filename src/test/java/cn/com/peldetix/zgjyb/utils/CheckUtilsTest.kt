/*
 * Robolectric tests for the login, member and subscription helpers of this package. Every test
 * starts from an emptied shared-preferences store. The helpers keep their state in that store: the
 * token under mToken, the member flag with its save time under mMemberFlagTime, and the subscribed
 * marks.
 */
package cn.com.peldetix.zgjyb.utils

import android.app.Activity
import android.app.Application
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import com.callenix.base.utils.BaseContext
import com.callenix.base.utils.mSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The gates that paid and member-only content rests on: the login check, the cached member flag
 * (trusted for 10 minutes) and the local marks of subscribed objects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CheckUtilsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun init() {
        BaseContext.getInstance().init(app)
        // commit = true writes at once rather than in the background. Each test then starts with
        // no token, no member flag and no marks left by an earlier test.
        mSharedPreferences.edit(commit = true) { clear() }
    }

    @Test
    fun loginGateSendsToLoginOnlyWithoutToken() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(checkLogin(activity))
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the null
        // at the end shows that no second start happened.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        mSharedPreferences.edit(commit = true) { putString("mToken", "token") }
        assertTrue(checkLogin(activity))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun memberFlagIsOnlyOneAndFreshForTenMinutes() {
        assertFalse(isMember())
        assertFalse(isMemberCacheFresh())

        saveMemberFlag(1)
        assertTrue(isMember())
        assertTrue(isMemberCacheFresh())
        // Only the value 1 counts as member; saving 2 turns isMember false again.
        saveMemberFlag(2)
        assertFalse(isMember())

        val now = System.currentTimeMillis()
        // The saved time is moved back directly. Nine minutes old is still fresh and eleven is
        // not, so the ten-minute cutoff lies between them.
        mSharedPreferences.edit(commit = true) { putLong("mMemberFlagTime", now - 9 * 60_000L) }
        assertTrue(isMemberCacheFresh())
        mSharedPreferences.edit(commit = true) { putLong("mMemberFlagTime", now - 11 * 60_000L) }
        assertFalse(isMemberCacheFresh())
    }

    @Test
    fun subscribedMarksArePerTypeAndId() {
        markObjSubscribed("3", "42")
        markObjSubscribed("1", "7")
        // Marking the same pair twice leaves it marked.
        markObjSubscribed("3", "42")

        assertTrue(isObjSubscribed("3", "42"))
        assertTrue(isObjSubscribed("1", "7"))
        assertFalse(isObjSubscribed("1", "42")) // same id, other type
        // Marks match the whole id, so neither a prefix nor a longer id that contains it counts.
        assertFalse(isObjSubscribed("3", "4"))  // a prefix of a marked id
        assertFalse(isObjSubscribed("3", "142"))

        // Ids "0" and "" are never reported as subscribed, and marking them does not remove the
        // earlier mark on 42.
        markObjSubscribed("3", "0")
        markObjSubscribed("3", "")
        assertFalse(isObjSubscribed("3", "0"))
        assertFalse(isObjSubscribed("3", ""))
        assertTrue(isObjSubscribed("3", "42"))
    }
}
