/*
 * Base for data-binding fragments. onCreateView inflates getLayoutResId() into mViewBinding and
 * returns its root, and onViewCreated then calls initView and initData, so both hooks can use the
 * binding. The bar helpers apply ImmersionBar to the fragment.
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

abstract class BaseViewDataFragment<M : ViewDataBinding> : Fragment() {


    companion object {
        const val object1 = "Object1"
        const val object2 = "Object2"
        const val object3 = "Object3"
        const val object4 = "Object4"
    }
    lateinit var mViewBinding: M
    var fragmentName :String = "";

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mViewBinding.root
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mViewBinding is already set when the hooks use it.
        initView()
        initData()
    }

    fun statusBarDarkFont() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()

    }

    /**
     * Unlike the activity versions of transparentBarAlpha, this one uses dark status-bar icons.
     */
    fun transparentBarAlpha(stateView: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(stateView)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

    }

    /**
     * Like the activity whiteBar, but without autoStatusBarDarkModeEnable.
     */
    fun whiteBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarAlpha(0f)
            .init()

    }

    /**
     * Both lifecycle overrides only forward to Fragment.
     */
    open override fun onResume() {
        super.onResume()
    }

    open override fun onPause() {
        super.onPause()
    }

    abstract fun getLayoutResId(): Int
    abstract fun initData()
    abstract fun initView()


}
