/*
 * Shows a check-in screen with the user's coin total, consecutive check-in days, a month calendar
 * of checked-in days and a two-column grid of coin products. initView builds the grid and wires
 * the click handlers. initData requests the history and the product list and observes three
 * LiveData streams. A check-in result triggers a history reload, which redraws the counts, the
 * button text and the calendar.
 */
package com.callenix.mall.ui.score

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.bean.CoinMallBean
import com.callenix.mall.databinding.ActivityCheckInBinding
import com.callenix.mall.viewmodel.MallViewModel
import org.koin.android.ext.android.inject
import java.util.ArrayList
import java.util.Calendar

class ScoreActivity :
    BaseActivity<MallViewModel, ActivityCheckInBinding>() {
    override val mViewModel: MallViewModel by inject()

    private lateinit var mAdapter: CoinMallAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_check_in
    }

    override fun initView() {
        whiteBar()
        val layoutManager = GridLayoutManager(this, 2)
        mViewBinding.recycleView.layoutManager = layoutManager
        mAdapter = CoinMallAdapter(R.layout.item_coin_product_list)
        mViewBinding.recycleView.adapter = mAdapter
        // Must come after mAdapter is assigned, because setListener registers the item click on
        // mAdapter.
        setListener()
    }

    private fun setListener() {
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.tvHistory.setOnClickListener {
            // Passes whatever text the total field currently shows, so before history loads it is
            // the layout's initial text.
            GoldCoinActivity.start(this, mViewBinding.tvTotalCoins.text.toString())
        }
        mViewBinding.tvCheckIn.setOnClickListener {
            getCheckIn()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val bean: CoinMallBean = mAdapter.data[position]
            CoinProductDetailActivity.start(this, bean.id.toString())
        }
    }


    private fun getCheckIn() {
        mViewModel.getScoreCheckIn()
    }

    private fun getCheckHistory() {
        mViewModel.getScoreHistory()
    }

    private fun getCoinMall() {
        mViewModel.getCoinMall()
    }

    override fun initData() {
        getCheckHistory()
        getCoinMall()
        val calendar = Calendar.getInstance()
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // today and maxDays are read once here and reused by every later history emission.
        val today = calendar[Calendar.DAY_OF_MONTH] // 当前日期
        // 签到后刷新签到记录
        mViewModel.getScoreCheckInLiveData().observe(this) { _ -> getCheckHistory() }

        mViewModel.getScoreHistoryLiveData().observe(this) { bean ->
            mViewBinding.tvTotalCoins.text = bean.goldCoinTotal.toString()
            mViewBinding.tvTotalDays.text = bean.continuousDays.toString()
            // Example: with today 15 and continuousDays 10, the label reads "(缺勤5天)".
            val absence = today - bean.continuousDays
            mViewBinding.tvAbsence.text = "(缺勤${absence}天)"

            // There is no else branch, so the button text only ever changes to the checked-in
            // text.
            if (bean.todayFlag == 1) {
                mViewBinding.tvCheckIn.text = "今日已签到"
            }

            val doneList = ArrayList<Int>()
            //签到记录数据
            for (i in bean.checkinList.indices) {
                val checkInBean = bean.checkinList[i]
                // Keeps the characters from index 8 onward, so a yyyy-MM-dd date gives its day,
                // for example "05" becomes 5.
                val substring =
                    checkInBean.checkinDate.substring(8, checkInBean.checkinDate.length)
                doneList.add(substring.toInt())
            }
            mViewBinding.signView.setMonthDays(maxDays)  // 初始化月份天数
            mViewBinding.signView.setProgress(today, doneList) // 初始进度及已签到日期

        }
        mViewModel.getCoinMallLiveData().observe(this) { list ->
            mAdapter.addData(list)
        }
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ScoreActivity::class.java))
        }
    }
}
