package com.callenix.base

import android.app.Application
import android.view.View
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.callenix.base.base.BaseActivity
import com.callenix.base.base.BaseViewDataActivity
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

    class PlainActivity : BaseViewDataActivity<ViewDataBinding>() {
        override fun getLayoutResId() = android.R.layout.simple_list_item_1
        override fun initView() {}
        override fun initData() {}
    }

    class ModelActivity : BaseActivity<ViewModel, ViewDataBinding>() {
        override val mViewModel: ViewModel = object : ViewModel() {}
        override fun getLayoutResId() = android.R.layout.simple_list_item_1
        override fun initView() {}
        override fun initData() {}
    }

    @Before
    fun init() = BaseContext.getInstance().init(ApplicationProvider.getApplicationContext())

    private fun layerTypes(pageGray: String?): List<Int> {
        mSharedPreferences.edit { if (pageGray == null) remove("pageGray") else putString("pageGray", pageGray) }
        return listOf(
            Robolectric.buildActivity(PlainActivity::class.java).create().get().window.decorView.layerType,
            Robolectric.buildActivity(ModelActivity::class.java).create().get().window.decorView.layerType
        )
    }

    @Test
    fun grayOnlyForOne() {
        assertEquals(listOf(View.LAYER_TYPE_HARDWARE, View.LAYER_TYPE_HARDWARE), layerTypes("1"))
        assertEquals(listOf(View.LAYER_TYPE_NONE, View.LAYER_TYPE_NONE), layerTypes("0"))
        assertEquals(listOf(View.LAYER_TYPE_NONE, View.LAYER_TYPE_NONE), layerTypes(""))
        assertEquals(listOf(View.LAYER_TYPE_NONE, View.LAYER_TYPE_NONE), layerTypes(null))
    }
}
