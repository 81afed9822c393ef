/*
 * Shows the user's gold-coin balance, two tabbed pages for coin detail and exchange records, and a
 * bottom sheet with the coin rules. The balance first comes from the start intent string. It is
 * replaced by goldCoinTotal whenever rule data arrives. tabList feeds both the pager adapter and
 * TabLayoutMediator, which gives each tab a custom text view; the selection listener switches that
 * text between bold and normal. Tapping the rule icon requests rule data, and the observer opens a
 * new sheet for every response.
 */
package com.callenix.mall.ui.score

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.databinding.ActivityGoldCoinBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

class GoldCoinActivity : BaseActivity<MallViewModel, ActivityGoldCoinBinding>() {
    companion object {

        fun start(ctx: Context, totalCoin: String) {
            val intent = Intent(ctx, GoldCoinActivity::class.java)
            intent.putExtra(BaseActivity.object1, totalCoin)
            ctx.startActivity(intent)
        }
    }

    override val mViewModel: MallViewModel by inject()
    private lateinit var mViewPagerAdapter: CoinDetailTabAdapter
    /**
     * The order of entries sets the page order. The list must be filled before the adapter and
     * mediator are built, because the mediator reads it by position.
     */
    private var tabList = ArrayList<String>()

    override fun getLayoutResId(): Int = R.layout.activity_gold_coin

    override fun initView() {
        whiteBar()

        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        tabList.add("金币明细")
        tabList.add("兑换记录")
        mViewPagerAdapter = CoinDetailTabAdapter(this@GoldCoinActivity, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter

        // The listener relies on the custom view that the mediator callback installs. A tab
        // without one is skipped by the safe calls.
        mViewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvTopItem: TextView? = tab?.customView?.findViewById(R.id.tv_top_item)
                tvTopItem?.apply {
                    isSelected = true
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tvTopItem: TextView? = tab?.customView?.findViewById(R.id.tv_top_item)
                tvTopItem?.apply {
                    isSelected = false
                    setTypeface(Typeface.DEFAULT)
                    // Both states keep 16sp, so only the weight and the selected flag change.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        mViewBinding.let {
            // attach creates one tab per adapter page, gives each the layout_tab_txt view, and
            // labels it with tabList[position]. The adapter's page count therefore must not exceed
            // the size of tabList.
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.setCustomView(R.layout.layout_tab_txt)
                val tvTopItem: TextView? = tab.customView?.findViewById(R.id.tv_top_item)
                tvTopItem?.text = tabList[position]
            }.attach()
        }

        mViewBinding.ivRule.setOnClickListener {
            getRuleData()
        }
    }

    override fun initData() {
        // This is null if the activity was started without the extra, and the label is then left
        // empty.
        val totalCoin = intent.getStringExtra(BaseActivity.object1)

        mViewBinding.tvGoldCoinTotal.text = totalCoin

        // Every emission updates the balance and opens a new rule sheet, so each tap on the rule
        // icon fetches the rules and shows another dialog.
        mViewModel.ruleDataLiveData.observe(this) {
            mViewBinding.tvGoldCoinTotal.text = it.goldCoinTotal.toString()
            showCoinRule(it.ruleContent)
        }
    }

    private fun getRuleData() {
        mViewModel.getRuleData()
    }


    private fun showCoinRule(ruleContent: String?) {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.pop_coin_rule, null)
        dialog.setContentView(view!!)
        dialog.show()

        // The text is set after show; the view is already attached, so the sheet updates in place.
        view.findViewById<TextView>(R.id.tv_rule_data).text = ruleContent

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.cancel()
        }
    }
}
