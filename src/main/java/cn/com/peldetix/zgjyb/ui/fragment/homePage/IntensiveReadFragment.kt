/*
 * Shows a paged list of intensive-read items with pull-to-refresh and load-more, built like the
 * hot list. Each gesture sets mPageNumber and calls getData, which sends pageNum and pageSize to
 * HomePageViewModel.getIntensiveReadLive. lazyInitData observes intensiveReadLiveData, clears the
 * adapter when mPageNumber is 1, appends each record and then ends both refresh indicators.
 * Tapping a row opens its record, and tapping only the audio icon opens audio through
 * NavigationHelper.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding

class IntensiveReadFragment : ParentBaseFragment<HomePageViewModel, FragmentRecommendBinding>() {
    override val mViewModel: HomePageViewModel by inject<HomePageViewModel>()
    /**
     * One-based page index that the observer also reads to choose between replacing and appending.
     */
    private var mPageNumber = 1
    private var mPageSize = 10.toString()

    private lateinit var mAdapter: RecommendAdapter
    override fun getLayoutResId(): Int = R.layout.fragment_recommend

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rcyRecommend.layoutManager = linearLayoutManager

        val itemDecoration = InviteItemDecoration(requireContext(), 1)
        itemDecoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)

        mViewBinding.rcyRecommend.addItemDecoration(itemDecoration)
        mAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next result replace the list.
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so page 2 results are appended after the existing
            // rows.
            mPageNumber += 1
            getData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position].data
            NavigationHelper.homePageToActivity(requireContext(), bean)
        }
        // Only the audio icon is registered, so the when below handles that single id.
        mAdapter.addChildClickViewIds(R.id.iv_audio)

        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.iv_audio -> {
                        val bean = mAdapter.data[position].data
                        // Rows whose aiAudio is empty do nothing on an audio tap.
                        if (bean.aiAudio.isEmpty()) return
                        NavigationHelper.openAudio(requireContext(), mAdapter.data, position, view)
                    }
                }
            }
        })
    }

    override fun lazyInitData() {
        getData()
        // mPageNumber is checked when the data arrives, not when it was requested.
        mViewModel.intensiveReadLiveData.observe(this) {
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }

            for (i in it.records.indices) {
                // picType is used as the item type without change, unlike the hot list, which
                // folds non-zero values into 1.
                mAdapter.addData(BaseMultiQuickItem(it.records[i].picType, it.records[i]))
            }
            // Both finishers run because either gesture may have started the request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val mMap: HashMap<String, String> = HashMap()
        // Body fields are strings, for example pageNum "3" and pageSize "10" on the third page.
        mMap["pageNum"] = mPageNumber.toString()
        mMap["pageSize"] = mPageSize
        val requestBody: RequestBody = RetrofitUtil.createJsonRequest(mMap)
        mViewModel.getIntensiveReadLive(requestBody)
    }
}
