/*
 * Shows the user's orders as six tabbed pages with a keyword search box. initView builds the tab
 * list and hands it to MyOrderTabAdapter for the pager. TabLayoutMediator then labels each tab
 * from the same list, so tabs and pages line up by list index. Search text goes only to the
 * injected MallViewModel through setSearchKey; the pages are not touched directly here.
 */
package com.callenix.mall.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.Dimension
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.R
import com.callenix.mall.adapter.MyOrderTabAdapter
import com.callenix.mall.bean.OrderTabBean
import com.callenix.mall.databinding.ActivityMyOrderBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

class MyOrderActivity : BaseActivity<MallViewModel, ActivityMyOrderBinding>() {
    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(ctx: Context) {
            Intent(ctx, MyOrderActivity::class.java).run {
                ctx.startActivity(this)
            }
        }
    }
    private lateinit var mViewPagerAdapter: MyOrderTabAdapter
    override val mViewModel: MallViewModel by inject()
    override fun getLayoutResId() = R.layout.activity_my_order
    /**
     * Holds one entry per tab, in display order; the adapter and the mediator both index into it,
     * so its order sets the tab order.
     */
    private var tabList = ArrayList<OrderTabBean>()

    override fun initView() {
        whiteBar()

        mViewBinding.toolbar.setNavigationOnClickListener { finish() }

        // The four status tabs carry "0" to "3" in their second value; the first tab has both
        // extra values empty, and only the last tab sets its third value, to "1".
        tabList.add(OrderTabBean("全部", "", ""))
        tabList.add(OrderTabBean("待付款", "0", ""))
        tabList.add(OrderTabBean("待发货", "1", ""))
        tabList.add(OrderTabBean("待收货", "2", ""))
        tabList.add(OrderTabBean("已收货", "3", ""))
        tabList.add(OrderTabBean("退款", "", "1"))

        mViewPagerAdapter = MyOrderTabAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        // With six entries, all pages are kept alive off screen, so switching tabs does not
        // recreate them.
        mViewBinding.viewPager.offscreenPageLimit = tabList.size

        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Both handlers keep the text at 16sp; only the selected state and the bold
                // typeface change between them.
                val view = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                view?.apply {
                    isSelected = true
                    typeface = Typeface.DEFAULT_BOLD
                    setTextSize(Dimension.SP, 16F)
                    invalidate()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                view?.apply {
                    isSelected = false
                    typeface = Typeface.DEFAULT
                    setTextSize(Dimension.SP, 16F)
                    invalidate()
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            tab.customView?.findViewById<TextView>(R.id.tv_top_item)?.let {
                it.text = tabList[position].name
            }
        }.attach()

        // Returning true on every path consumes each editor action, not only search.
        mViewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.closeInputMethod(this)

                val strSearch = mViewBinding.etSearch.text.toString()
                // A blank query shows a toast and sends nothing to the view model.
                if (strSearch.isEmpty()) {
                    ToastUtil.showToast("请输入搜索关键词")
                    return@setOnEditorActionListener true
                }
                search(strSearch)
            }
            return@setOnEditorActionListener true
        }

        mViewBinding.ivSearchClear.setOnClickListener {
            // Clearing sends an empty key to the view model, which the keyboard search path never
            // does.
            mViewBinding.etSearch.setText("")
            search("")
        }
    }

    private fun search(strSearch: String) {
        mViewModel.setSearchKey(strSearch)
    }

    override fun initData() {

    }

}
