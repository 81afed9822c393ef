/*
 * Supplies a common activity skeleton. onCreate may grey the window, pads the content view for
 * gesture insets, inflates the data-binding layout into mViewBinding, then calls the subclass
 * hooks initView and initData in that order. Saved fragment state is stripped on both save and
 * restore. A shared FloatPlayer is shown while the activity is resumed, and getResources forces
 * the font scale stored in mSharedPreferences. The remaining methods configure the status and
 * navigation bars through ImmersionBar.
 */
package com.callenix.base.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.callenix.base.R
import com.callenix.base.player.FloatPlayer
import com.callenix.base.utils.DeviceToolUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.utils.log.GLog
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity<T : ViewModel, M : ViewDataBinding> : AppCompatActivity() {


    companion object {
        const val object1 = "Object1"
        const val object2 = "Object2"
        const val object3 = "Object3"
        const val object4 = "Object4"
        const val object5 = "Object5"
    }

    private val BUNDLE_FRAGMENTS_KEY = "android:support:fragments"

    var hasFragment = false
    lateinit var mViewBinding: M
    open var activityName :String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removing this entry before super.onCreate reads the bundle means saved state under
        // BUNDLE_FRAGMENTS_KEY is never handed back on recreation.
        if (savedInstanceState != null) {
            if (clearFragmentsTag()) {
                savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY)
            }
        }
        super.onCreate(savedInstanceState)
        //开启灰色模式
        if (mSharedPreferences.getString("pageGray","") == "1"){
            //在onCreate()方法初始化变灰处理
            val mDeviceToolUtil = DeviceToolUtil()
            // Greying applies to the whole decor view, and only when the stored pageGray string
            // equals "1"; a missing key falls back to the default and leaves colors normal.
            val mDecorView = window.decorView
            mDeviceToolUtil.setMyViewGray(mDecorView)
        }
        setupSystemGestureInsets()
        // The binding must exist before initView and initData run, since subclasses reach their
        // views through mViewBinding.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId())

        // initViewModel has an empty body, so mViewModel is whatever the subclass override
        // supplies.
        initViewModel()
        initView()
        initData()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    private fun overrideFontScale(context: Context?) {
        val fontScale = mSharedPreferences.getFloat("font_scale", 1f)
        // The preference is read before the null check. applyOverrideConfiguration only takes
        // effect if it is called before the activity's resources are first used.
        context ?: return
        val configuration = context.resources.configuration
        configuration.fontScale = fontScale
        applyOverrideConfiguration(configuration)
    }

    override fun onResume() {
        super.onResume()
        // Each activity shows the FloatPlayer from getInstance when it resumes and dismisses it on
        // pause, so the player follows whichever activity is in front.
        FloatPlayer.getInstance().show(this)
    }

    override fun onPause() {
        super.onPause()
        FloatPlayer.getInstance().dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same removal as in onCreate, applied to the outgoing bundle.
        if (clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY)
        }
    }

    private fun clearFragmentsTag(): Boolean {
        // Always true, so both removals of fragment state are unconditional.
        return true
    }

    abstract val mViewModel: T
    private fun initViewModel() {
    }

    abstract fun getLayoutResId(): Int
    abstract fun initData()
    abstract fun initView()

    /**
     * Sets transparent status and navigation bars with dark status-bar icons, and passes no
     * status-bar view.
     */
    fun statusBarDarkFont() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .init()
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
     * Same as transparentBarAlpha except that keyboardEnable is false.
     */
    fun transparentBarAlpha1(stateView: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(stateView)
            .statusBarDarkFont(false)
            .keyboardEnable(false)
            .init()

    }

    /**
     * Sets an opaque white status bar with dark icons; fitsSystemWindows(true) keeps content below
     * the bar.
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


    fun grayBar() {

    }

    fun grayBar1(stateView: View) {

    }

    /**
     * colorid is a color resource id, the same kind whiteBar passes as R.color.white.
     * fitsSystemWindows is false here, so content may sit under the bar.
     */
    fun statusBarColor(colorid: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .fitsSystemWindows(false)
            .statusBarColor(colorid)
            .statusBarAlpha(0f)
            .init()

    }

    /**
     * Same as the overload above, but hands stateView to ImmersionBar and does not set
     * fitsSystemWindows.
     */
    fun statusBarColor(colorid: Int, stateView: View?, isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .statusBarColor(colorid)
            .statusBarView(stateView)
            .statusBarAlpha(0f)
            .init()

    }

    /**
     * Sets only icon darkness and the status-bar view, and leaves the bar color unset.
     */
    fun statusBarColor(stateView: View?, isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .statusBarView(stateView)
            .statusBarAlpha(0f)
            .init()

    }

    /**
     * 配置改变时触发这个方法
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        GLog.d("数据--onConfigurationChanged="+newConfig.fontScale)
        // Touching resources runs the getResources override, which writes the stored font_scale
        // back. For example, a system change to 1.3 with font_scale at 1.0 is reset to 1.0.
        if (newConfig.fontScale != 1f)//非默认值
        {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }


    //在resource配置
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val fontScale: Float = mSharedPreferences.getFloat("font_scale", 1f)
        val configuration: Configuration = resources.getConfiguration()
        // Every resource lookup re-reads font_scale and pushes it into the shared Configuration,
        // so the system font-size setting is overridden. With font_scale 1.2, sp sizes scale by
        // 1.2 whatever the device setting.
        configuration.fontScale = fontScale
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        return resources
    }

    fun setupSystemGestureInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            // 这里获取手势区域高度并设置padding

            val gestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            val height = gestureInsets.bottom
            // Only the bottom padding changes, set to the gesture inset's bottom (48 px gives 48
            // px). Each inset dispatch replaces any bottom padding set in the layout.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height)

            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

}
