/*
 * Shows a paged list of followed reports, where pull-to-refresh and load-more both feed one
 * observer of the view model's reportFollowLiveData. Each gesture updates mPageNumber and then
 * calls getData, which sends pageNum, pageSize and a fixed categoryId of "1" as a JSON body
 * through getReportFollow. The observer decides from mPageNumber whether the incoming records
 * replace the list or are appended to it. So mPageNumber must be set before each request and must
 * still hold that value when the response arrives.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class ReportFollowFragment : ParentBaseFragment<HomePageViewModel, FragmentRecommendBinding>() {

    override val mViewModel by inject<HomePageViewModel>()

    /**
     * Page 1 is the only page for which the observer clears the list before adding records.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"

    private lateinit var mAdapter: RecommendAdapter


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView() {

        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager(requireContext())
        val decoration = InviteItemDecoration(requireContext(), 1)
        decoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.rcyRecommend.addItemDecoration(decoration)
        mAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so the observer sees a value above 1 and
            // appends the results.
            ++mPageNumber
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position].data
            NavigationHelper.homePageToActivity(requireContext(), data)
        }
    }

    override fun lazyInitData() {
        getData()
        mViewModel.reportFollowLiveData.observe(this, {
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                // The empty view is set only when the first page reports a total of 0.
                if (it.total == 0) {
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }
            for (i in it.records.indices) {
                // picType becomes the item's type, which lets the multi-type adapter choose the
                // row layout.
                mAdapter.addData(BaseMultiQuickItem(it.records[i].picType, it.records[i]))
            }
            // Both indicators are closed because this one observer answers both refresh and
            // load-more requests.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        })
    }


    private fun getData() {
        val hashMap = hashMapOf("pageNum" to mPageNumber.toString(), "pageSize" to mPageSize, "categoryId" to "1")
        val body = RetrofitUtil.createJsonRequest(hashMap)
        mViewModel.getReportFollow(body)
    }
}
