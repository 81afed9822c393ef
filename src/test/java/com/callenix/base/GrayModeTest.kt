/*
 * Robolectric test checking that both base activity classes, with and without a view model, gray
 * their window's decor view in onCreate from the stored pageGray value. Gray is detected by
 * reading back the layer type and the layer paint's color matrix.
 */
package com.callenix.base

import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.callenix.base.base.BaseActivity
import com.callenix.base.base.BaseViewDataActivity
import com.callenix.base.databinding.DialogTipsBinding
import com.callenix.base.utils.BaseContext
import com.callenix.base.utils.mSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The whole page is grayed when, and only when, the stored pageGray is "1". */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GrayModeTest {

    // The tests' own activities carry an AppCompat theme, as the app's manifest gives its own.
    class PlainActivity : BaseViewDataActivity<DialogTipsBinding>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, so the theme is in place for what the base onCreate
            // builds.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
        override fun getLayoutResId() = R.layout.dialog_tips
        override fun initView() {}
        override fun initData() {}
    }

    class ModelActivity : BaseActivity<ViewModel, DialogTipsBinding>() {
        /**
         * A bare anonymous ViewModel is enough; the test only needs BaseActivity's model path to
         * run.
         */
        override val mViewModel: ViewModel = object : ViewModel() {}
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
        override fun getLayoutResId() = R.layout.dialog_tips
        override fun initView() {}
        override fun initData() {}
    }

    @Before
    fun init() = BaseContext.getInstance().init(ApplicationProvider.getApplicationContext())

    // Gray means a hardware layer whose paint drops all saturation.
    private fun isGray(decor: View): Boolean {
        // mLayerPaint is View's private field for the paint given with setLayerType. It is read by
        // reflection and is null when no paint was set, and then the check gives false.
        val paint = View::class.java.getDeclaredField("mLayerPaint").apply { isAccessible = true }.get(decor) as Paint?
        val filter = paint?.colorFilter as? ColorMatrixColorFilter ?: return false
        // The filter's matrix is copied out and compared entry by entry with a zero-saturation
        // matrix, so any other filter, or a partial graying, reads as not gray.
        val matrix = ColorMatrix().also { filter.getColorMatrix(it) }
        return decor.layerType == View.LAYER_TYPE_HARDWARE &&
            matrix.array.contentEquals(ColorMatrix().apply { setSaturation(0f) }.array)
    }

    private fun grayed(pageGray: String?): List<Boolean> {
        // Without commit the edit uses apply(), which still updates the in-memory values at once,
        // so the activities built next read the new value.
        mSharedPreferences.edit { if (pageGray == null) remove("pageGray") else putString("pageGray", pageGray) }
        // Only create() is run, because the check needs nothing past onCreate.
        return listOf(
            isGray(Robolectric.buildActivity(PlainActivity::class.java).create().get().window.decorView),
            isGray(Robolectric.buildActivity(ModelActivity::class.java).create().get().window.decorView)
        )
    }

    @Test
    fun grayOnlyForOne() {
        assertEquals(listOf(true, true), grayed("1"))
        assertEquals(listOf(false, false), grayed("0"))
        // An empty value and a missing key both count as not gray, like "0".
        assertEquals(listOf(false, false), grayed(""))
        assertEquals(listOf(false, false), grayed(null))
    }
}
