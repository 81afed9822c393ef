/*
 * Shows a paged list of hot items in a RecyclerView with pull-to-refresh and load-more. initView
 * sets up the adapter and listeners, and each gesture updates mPageNumber before getData sends
 * pageNum and pageSize to HomePageViewModel.getHotList. Results come back through hotListLiveData,
 * observed in lazyInitData. That observer replaces the list when mPageNumber is 1 and appends
 * otherwise, then stops both refresh indicators. Row taps go to
 * NavigationHelper.homePageToActivity, and audio or time taps go to NavigationHelper.openAudio.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.ui.adapter.homepage.HotListAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding

class HotListFragment : ParentBaseFragment<HomePageViewModel, FragmentRecommendBinding>() {
    override val mViewModel: HomePageViewModel by inject<HomePageViewModel>()
    /**
     * One-based page index; the value 1 also tells the observer to replace the list instead of
     * appending to it.
     */
    private var mPageNumber = 1
    /**
     * Kept as a String because the request map in getData is String to String.
     */
    private var mPageSize = 10.toString()

    private lateinit var mAdapter: HotListAdapter
    override fun getLayoutResId(): Int = R.layout.fragment_recommend

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rcyRecommend.layoutManager = linearLayoutManager

        val itemDecoration = InviteItemDecoration(requireContext(), 1)
        itemDecoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)

        mViewBinding.rcyRecommend.addItemDecoration(itemDecoration)
        mAdapter = HotListAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position].data
            NavigationHelper.homePageToActivity(requireContext(), bean)
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next hotListLiveData result clear the adapter before adding
            // rows.
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request, so the observer sees a value above 1 and appends; the
            // second load sends pageNum "2".
            mPageNumber += 1
            getData()
        }

        mAdapter.addChildClickViewIds(R.id.iv_audio, R.id.tv_time)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.iv_audio, R.id.tv_time -> {
                        val bean = mAdapter.data[position].data
                        // Rows with an empty aiAudio value ignore the tap.
                        if (bean.aiAudio.isEmpty()) return
                        // The whole adapter list and the position are passed, not just the tapped
                        // record.
                        NavigationHelper.openAudio(requireContext(), mAdapter.data, position, view)
                    }
                }
            }
        })
    }

    override fun lazyInitData() {
        getData()
        // The page number is read when the result arrives, so it reflects the last gesture, not
        // the request that produced it.
        mViewModel.hotListLiveData.observe(this) {
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }

            for (i in it.records.indices) {
                // Any non-zero picture type is shown with item type 1
                if (it.records[i].picType == 0) {
                    mAdapter.addData(BaseMultiQuickItem(it.records[i].picType, it.records[i]))
                } else {
                    mAdapter.addData(BaseMultiQuickItem(1, it.records[i]))
                }
            }
            // Both are called because the observer cannot tell which gesture started the load.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val mMap: HashMap<String, String> = HashMap()
        // For a refresh the body carries pageNum "1" and pageSize "10" and is built by
        // RetrofitUtil.createJsonRequest.
        mMap["pageNum"] = mPageNumber.toString()
        mMap["pageSize"] = mPageSize
        val requestBody: RequestBody = RetrofitUtil.createJsonRequest(mMap)

        mViewModel.getHotList(requestBody)
    }
}
