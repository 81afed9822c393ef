/*
 * Gives data-binding activities that need no view-model type the same start-up path as
 * BaseActivity: gesture-inset padding, optional page greying from the pageGray preference, layout
 * inflation into mViewBinding, then initView and initData. It does not strip fragment state,
 * override the font scale or show the FloatPlayer. The bar helpers are thin ImmersionBar presets
 * for subclasses.
 */
package com.callenix.base.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.callenix.base.R
import com.callenix.base.utils.DeviceToolUtil
import com.callenix.base.utils.mSharedPreferences
import com.gyf.immersionbar.ImmersionBar

abstract class BaseViewDataActivity<M : ViewDataBinding> : AppCompatActivity() {


    companion object {
        const val object1 = "Object1"
        const val object2 = "Object2"
        const val object3 = "Object3"
        const val object4 = "Object4"
        const val object5 = "Object5"
    }

    lateinit var mViewBinding: M
    var hasFragment = false
    open var activityName :String = "";


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the inset listener is installed before greying, the reverse of BaseActivity. The
        // padding lands on the content view that setContentView fills next.
        setupSystemGestureInsets()

        //开启灰色模式
        if (mSharedPreferences.getString("pageGray","") == "1"){
            //在onCreate()方法初始化变灰处理
            val mDeviceToolUtil = DeviceToolUtil()
            val mDecorView = window.decorView
            mDeviceToolUtil.setMyViewGray(mDecorView)
        }

        // initView and initData below depend on mViewBinding being set first.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId())

        initView()
        initData()
    }

    abstract fun getLayoutResId(): Int
    abstract fun initView()
    abstract fun initData()

    /**
     * Both lifecycle overrides only forward to the superclass.
     */
    open override fun onResume() {
        super.onResume()
    }

    open override fun onPause() {
        super.onPause()
    }

    /**
     * The given stateView takes the status bar's place. Icons are dark and keyboardEnable is on.
     */
    fun transparentBarDarkFontAlpha(stateView: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(stateView)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

    }

    /**
     * Unlike BaseActivity.statusBarDarkFont, this leaves the navigation bar as it is and turns
     * keyboardEnable on.
     */
    fun statusBarDarkFont() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

    }

    /**
     * Same as transparentBarDarkFontAlpha but with light status-bar icons.
     */
    fun transparentBarAlpha(stateView: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(stateView)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .init()

    }

    /**
     * Sets an opaque white status bar with dark icons. autoStatusBarDarkModeEnable lets
     * ImmersionBar switch to dark icons when the bar color is light.
     */
    fun whiteBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .autoStatusBarDarkModeEnable(true)
            .statusBarAlpha(0f)
            .init()

    }

    /**
     * colorid is a color resource id; stateView, when given, takes the status bar's place.
     */
    fun statusBarColor(colorid: Int, stateView: View?, isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .statusBarColor(colorid)
            .statusBarView(stateView)
            .statusBarAlpha(0f)
            .init()

    }

    fun setupSystemGestureInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            // 这里获取手势区域高度并设置padding

            val gestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            val height = gestureInsets.bottom
            // Bottom padding becomes the bottom of the system-gesture inset, 0 when no gesture
            // area is reported. The other sides are kept, and the insets pass on unconsumed.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height)

            insets
        }
    }

}
