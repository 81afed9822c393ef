/*
 * Hosts the product mall: a search field above a tab strip linked to a pager, with one page per
 * product group. initData asks MallViewModel for the groups. When productTabLiveData delivers
 * them, they are appended to tabList, which the pager adapter was built with and the mediator
 * reads for tab titles. Search input goes to the view model through setSearchKey rather than to
 * any page directly. The selection listener switches tab styling by bolding the selected tab's
 * label.
 */
package com.callenix.mall.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.R
import com.callenix.mall.adapter.MallTabAdapter
import com.callenix.mall.bean.MallProductTabBean
import com.callenix.mall.databinding.ActivityMallBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

class MallActivity : BaseActivity<MallViewModel, ActivityMallBinding>() {


    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MallActivity::class.java))
        }

    }

    override val mViewModel: MallViewModel by inject()

    private val tabList = arrayListOf<MallProductTabBean>()
    private lateinit var mViewPagerAdapter: MallTabAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_mall
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {

            finish()
        }
        mViewPagerAdapter = MallTabAdapter(this,tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        // 给TabLayout添加页卡选择事件监听器
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // 选中Tab页卡
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only tabs whose custom view was inflated by the mediator below carry
                // tv_top_item, so other tabs are left unstyled.
                val view = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                if (view != null) {
                    view.isSelected = true
                    view.typeface = Typeface.DEFAULT_BOLD
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    view.invalidate()
                }
            }

            // 取消选中Tab页卡
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                if (view != null) {
                    view.isSelected = false
                    view.typeface = Typeface.DEFAULT
                    // The size matches the selected state, so only the bold face and the selected
                    // flag differ between the two states.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    view.invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // 联动
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            val view: TextView? = tab.customView?.findViewById(R.id.tv_top_item)
            // Each tab's title is the groupName of the group at the same position in tabList.
            view?.text = tabList[position].groupName
        }.attach()

        mViewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, id: Int, event: KeyEvent?): Boolean {
                // Other editor actions are not handled, but they still return true, so they are
                // consumed as well.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.closeInputMethod(this@MallActivity)
                    val strKey = mViewBinding.etSearch.text.toString()
                    if (strKey.isEmpty()) {
                        ToastUtil.showToast("请输入搜索关键词")
                        return true
                    }
                    search(strKey)
                    return true
                }
                return true
            }
        })
        mViewBinding.ivSearchClear.setOnClickListener {
            mViewBinding.etSearch.setText("")
            // Clearing passes an empty key straight to search and skips the empty-input toast used
            // on the keyboard path.
            search("")
        }

    }

    override fun initData() {
        getTab()
        mViewModel.productTabLiveData.observe(this) {
            // Groups are appended, not replaced, so a second emission would add its groups after
            // the existing ones.
            tabList.addAll(it)
            if (tabList.isNotEmpty()) {
                // Keeps every group's page alive off screen; for example, with 5 groups the limit
                // is 5.
                mViewBinding.viewPager.offscreenPageLimit = tabList.size
            }
            mViewPagerAdapter.notifyItemRangeChanged(0,tabList.size)
        }
    }

    /**
     * 获取分组标签
     */
    private fun getTab() {
        mViewModel.getProductTab()
    }

    private fun search(strSearch: String) {
        mViewModel.setSearchKey(strSearch)
    }


}
