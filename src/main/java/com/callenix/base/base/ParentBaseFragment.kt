/*
 * Abstract base fragment that inflates a data-binding layout, ties the binding to the view
 * lifecycle and runs a one-time lazy data load once the fragment is both resumed and visible.
 * onCreateView inflates the layout from getLayoutResId, then onViewCreated calls bindViewModel
 * before initView. onResume and onHiddenChanged both try to fire lazyInitData, and the shared
 * isLoaded flag lets only the first of them run it. onDestroyView clears the flag, so a rebuilt
 * view loads again. Status bar helpers wrap ImmersionBar.
 */
package com.callenix.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.callenix.base.R
import com.gyf.immersionbar.ImmersionBar

abstract class ParentBaseFragment<T : BaseViewModel, M : ViewDataBinding> : Fragment() {

    abstract fun getLayoutResId(): Int

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: M
    abstract val mViewModel: T

    /**
     * Limits lazyInitData to one run per view lifetime.
     */
    private var isLoaded = false

    companion object {
        const val object1 = "Object1"
        const val object2 = "Object2"
        const val object3 = "Object3"
        const val object4 = "Object4"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed while hidden, as with show/hide transactions, skips this and
        // loads later in onHiddenChanged.
        if (!isLoaded && !isHidden) { //控制Fragment的懒加载
            lazyInitData()
            isLoaded = true
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Requiring isResumed stops a load while paused; onResume then performs it.
        if (!hidden && !isLoaded && isResumed) {
            lazyInitData()
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here makes a fragment returning from the back stack with a new view load its
        // data again.
        isLoaded = false
    }

    abstract fun initView()

    //懒加载，数据请求
    abstract fun lazyInitData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner is set before initView so bindings set up there already follow the
        // view lifecycle.
        bindViewModel()
        initView()
    }

    open fun bindViewModel() {
        mViewBinding.lifecycleOwner = viewLifecycleOwner
    }

    fun grayBar() {
    }

    fun statusBarDarkFont() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    fun transparentBarAlpha(stateView: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(stateView)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    //白色状态栏 黑色字体
    fun whiteBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarAlpha(0f)
            .init()
    }

    fun statusBarColor(stateView: View, isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .statusBarView(stateView)
            .statusBarAlpha(0f)
            .init()
    }
}
