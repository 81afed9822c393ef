/*
 * Shows a paged list of report records with pull-to-refresh and load-more paging. Refresh resets
 * the page counter to 1 and load-more raises it, and both then call getData, which posts pageNum
 * and pageSize to ThinkViewModel. The thinkReportListLiveData observer reads the same counter to
 * decide whether to replace or append the list. It then adds each record as a multi-type item
 * keyed by picType and stops both indicators. Tapping an item hands that item's data to
 * NavigationHelper.
 */
package cn.com.peldetix.zgjyb.ui.activity.think

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityThinkReportBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

class ThinkReportActivity : BaseActivity<ThinkViewModel, ActivityThinkReportBinding>() {
    private lateinit var mAdapter: RecommendAdapter
    override val mViewModel : ThinkViewModel by inject() // 依赖注入并获取 ThinkViewModel 实例
    override fun getLayoutResId() = R.layout.activity_think_report
    /**
     * 1-based page counter. The listeners change it before calling getData, and the observer reads
     * it later, so it must hold the page of the request in flight.
     */
    private var mPageNumber = 1
    /**
     * Kept as a string because it goes straight into the string map sent by getData.
     */
    private var mPageSize = "10"

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, ThinkReportActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = RecommendAdapter()
        mViewBinding.recycleView.adapter = mAdapter
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more from page 2 raises the counter to 3, so the next request sends pageNum=3.
            mPageNumber += 1
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position].data
            NavigationHelper.homePageToActivity(this, bean)
        }
    }

    override fun initData() {
        // The first request goes out before the observer is attached. LiveData passes its latest
        // value to an observer when it becomes active, so an early result still reaches it.
        getData()
        mViewModel.thinkReportListLiveData.observe(this) {
            // An empty page shows the toast even on page 1, where the list is also cleared below.
            if (it.records.isEmpty()) {
                ToastUtil.showToast("没有更多数据了")
            }
            // Page 1 replaces the adapter contents, and any later page appends to them.
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            if (it.records.isNotEmpty()) {
                for (position in it.records.indices) {
                    mAdapter.addData(
                        BaseMultiQuickItem(it.records[position].picType, it.records[position])
                    )
                }
            }
            // Both calls run on every emission, because the observer cannot tell whether a refresh
            // or a load-more started the request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val map = hashMapOf<String, String>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        // The map is turned into a JSON body of the form {"pageNum":"1","pageSize":"10"}.
        val body: RequestBody = RetrofitUtil.createJsonRequest(map)
        mViewModel.getThinkReportList(body)
    }
}
