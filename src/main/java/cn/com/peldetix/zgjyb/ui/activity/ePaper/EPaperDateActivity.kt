/*
 * Lets the user pick an e-paper date by year. start() opens this page for a result, passing the
 * current date, and initView takes the year from that date's first four characters. Each change of
 * year sends a request, and the answer fills a list of months with rows of days. A tap on a day
 * comes back through CallBackUtil to onCallback, which returns that day's bookTime and closes the
 * page. mOldYear keeps the year shown before the last change so that an empty answer can roll back
 * to it.
 */
package cn.com.peldetix.zgjyb.ui.activity.ePaper

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.DateBean
import cn.com.peldetix.zgjyb.databinding.ActivityEPaperDateBinding
import cn.com.peldetix.zgjyb.viewmodel.EPaperViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.CallbackInterface
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

/**
 * 这是电子报日期选择页面
 */
class EPaperDateActivity : BaseActivity<EPaperViewModel, ActivityEPaperDateBinding>(),
    CallbackInterface {

    companion object {
        fun start(ctx: Activity, currentTime: String) {
            val intent = Intent(ctx, EPaperDateActivity::class.java)
            intent.putExtra(BaseActivity.object1, currentTime)
            // The chosen date comes back to the caller with request code 101.
            ctx.startActivityForResult(intent, 101)
        }
    }

    // 通过 koin 注入 ViewModel
    override val mViewModel by inject<EPaperViewModel>()
    override fun getLayoutResId(): Int = R.layout.activity_e_paper_date

    // 日期Adapter
    private lateinit var mMonthAdapter: EPaperDateMonthAdapter

    // 当前年份
    private var mYear = 2025
    private var mOldYear = 0

    override fun initView() {
        // Registering here, before any day row exists, routes taps on days in
        // EPaperDateMonthAdapter to onCallback.
        CallBackUtil.setCallBack(this)

        mViewBinding.root.alpha = 0.5f  // 半透明效果

        val currentTime = intent.getStringExtra(BaseActivity.object1).toString()
        // Example: "2024-03-15" gives 2024. A missing extra becomes the text "null", which does
        // not parse, so 2025 is kept.
        mYear = currentTime.take(4).toIntOrNull() ?: mYear
        mOldYear = mYear

        mViewBinding.tvYear.text = mYear.toString()

        mViewBinding.rcyDate.layoutManager = LinearLayoutManager(this)
        mMonthAdapter = EPaperDateMonthAdapter(R.layout.item_e_paper_month)
        mViewBinding.rcyDate.adapter = mMonthAdapter
        // 设置当前时间
        mMonthAdapter.setCurrentTime(currentTime)

        setListener()
    }

    private fun setListener() {

        // 点击背景关闭页面
        mViewBinding.root.setOnClickListener { finish() }

        // 自定义年份的翻动
        mViewBinding.ivPrevious.setOnClickListener {
            // The year on screen is saved first so the observer can restore it if the new year has
            // no data.
            mOldYear = mYear
            mYear--
            getEPaperDate()
        }

        mViewBinding.ivNext.setOnClickListener {
            mOldYear = mYear
            mYear++
            getEPaperDate()
        }
    }

    override fun initData() {
        getEPaperDate()
        mViewModel.ePaperDateLiveData.observe(this) {
            mViewBinding.tvYear.text = mYear.toString()
            if (it.isNullOrEmpty()) {
                ToastUtil.showToast("没有更多数据了")
                // Example: with 2024 shown, a tap on next requests 2025; an empty answer puts 2024
                // back on screen.
                mYear = mOldYear
                mViewBinding.tvYear.text = mYear.toString()
            } else {
                // The old months are cleared before the new ones are added, so the list shows only
                // the requested year.
                mMonthAdapter.data.clear()
                mMonthAdapter.notifyDataSetChanged()
                mMonthAdapter.addData(it)
            }
        }
    }

    private fun getEPaperDate() {
        val queryMap = HashMap<String, String>()
        queryMap["groupId"] = "1"
        queryMap["year"] = mYear.toString()
        mViewModel.getEPaperDate(RetrofitUtil.createJsonRequest(queryMap))
    }

    /**
     * 使用回调接口通知
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onCallback(bean: T) {
        if (bean is DateBean) {
            intent.putExtra(BaseActivity.object5, bean.bookTime)
            setResult(Activity.RESULT_OK, intent) // resultCode = RESULT_OK (-1), data 为意图对象
            finish()
        }
    }
}
