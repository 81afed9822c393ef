/*
 * Shows flash news records as a paged list with pull-to-refresh and load-more. A refresh resets
 * the page counter to 1 and a load-more raises it by one. Both then call getData, which sends
 * pageNum and pageSize as a JSON request through the view model. One LiveData observer, registered
 * on the first data load, applies each result to the list.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentFlashNewsBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.FlashNewsAdapter
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.RecordsBean
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class FlashNewsFragment : ParentBaseFragment<HomePageViewModel, FragmentFlashNewsBinding>() {
    private lateinit var mAdapter: FlashNewsAdapter
    override val mViewModel by inject<HomePageViewModel>()
    override fun getLayoutResId() = R.layout.fragment_flash_news
    /**
     * The adapter holds this same list, so the observer changes it in place and then signals the
     * change.
     */
    private val dataList = mutableListOf<RecordsBean>()
    private var mPageNumber = 1
    private var mPageSize = "10"
    override fun initView() {
        mViewBinding.rcyFlashNews.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = FlashNewsAdapter(R.layout.item_flash_news, dataList)
        mViewBinding.rcyFlashNews.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber = mPageNumber + 1
            getData()
        }
    }

    override fun lazyInitData() {
        getData()
        mViewModel.flashNewsLiveData.observe(this) {
            // Page 1 means the first load or a refresh, so old rows are dropped, while later pages
            // are appended.
            if (mPageNumber == 1) dataList.clear()
            dataList.addAll(it.records)
            mAdapter.notifyDataSetChanged()
            // Both indicators are stopped on every result, since the observer cannot tell which
            // gesture started the request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val map = HashMap<String, String>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        mViewModel.getFlashNews(RetrofitUtil.createJsonRequest(map))
    }
}
