/*
 * Shows one tab of search results. It reads its search type from the fragment arguments and
 * listens for the search text held by the host SearchNewsActivity. Results are fetched page by
 * page through HomePageViewModel and shown in a RecommendAdapter, with pull-to-refresh and
 * load-more. A new keyword or a refresh sets the page back to 1 and calls getData. The
 * searchLiveData observer then clears the list on page 1 and appends every record it receives.
 */
package cn.com.peldetix.zgjyb.ui.activity.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.Constants
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.mall.ui.main.ProductDetailActivity
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.android.ext.android.inject

class SearchTabFragment : ParentBaseFragment<HomePageViewModel, FragmentRecommendBinding>(){

    /**
     * Bundle key for the search type; getInstance writes the same literal, so the two must stay
     * equal.
     */
    private val keyFatherId = "searchType"
    private lateinit var mAdapter: RecommendAdapter
    override val mViewModel by inject<HomePageViewModel>()
    private var mSearchType=""//搜索类型
    private var mSearchKey = ""
    /**
     * One-based page number; the searchLiveData observer treats page 1 as replacing the list
     * rather than appending to it.
     */
    private var mPageNumber = 1
    /**
     * Held as a string because it goes straight into the request map.
     */
    private var mPageSize = "10"



    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView() {
        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager(requireContext())
        val decor = InviteItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        val drawableColor = resources.getColor(R.color.cl_F2F2F2)
        decor.setDrawable(drawableColor, 1)
        mViewBinding.rcyRecommend.addItemDecoration(decor)
        mAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        // Pre-increments, so after the first page the next request asks for page 2.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            ++mPageNumber
            getData()
        }
        // Picks the target screen from each record's searchType: mall records open by id, e-paper
        // records by bookTime, author records by id with 1, and any other record goes whole to
        // NavigationHelper.
        mAdapter.setOnItemClickListener { _, _, i ->
            when(mAdapter.data[i].data.searchType) {
                Constants.SEARCH_MALL->{ProductDetailActivity.start(requireContext(),mAdapter.data[i].data.id)}
                Constants.SEARCH_E_PAPER->{EPaperDetailActivity.start(requireContext(),mAdapter.data[i].data.bookTime)}
                Constants.SEARCH_AUTHOR->{PersonDetailActivity.start(requireContext(),mAdapter.data[i].data.id,1)}
                else->{NavigationHelper.homePageToActivity(requireContext(), mAdapter.data[i].data)}
            }
        }
        // The audio icon and the date are handled the same way.
        mAdapter.addChildClickViewIds(R.id.iv_audio,R.id.tv_time)//语音播放；日期
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                when(view.id){
                    R.id.iv_audio,R.id.tv_time-> {
                        val bean:RecordsBean = mAdapter.data[i].data
                        // A record with no aiAudio ignores the tap; the return leaves only
                        // onItemChildClick.
                        if (bean.aiAudio.isEmpty()){
                            return
                        }
                        NavigationHelper.openAudio(requireContext(), mAdapter.data, i,view)
                    }
                }
            }
        })
    }

    override fun lazyInitData() {
        // If the key is missing, the type is an empty string. The cast below needs the host to be
        // a SearchNewsActivity, or it throws.
        mSearchType = arguments?.getString(keyFatherId,"").toString()

        (activity as SearchNewsActivity).mViewModel.strSearch.observe(this,{
            // Each new keyword restarts paging from page 1.
            mSearchKey = it
            mPageNumber = 1
            getData()
        })
        mViewModel.searchLiveData.observe(this,{
            // On a first page the old results are removed before the new records are added.
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                if (it.records.isEmpty()) {
                    mAdapter.addData(mAdapter.data)
                    // An empty first page shows the empty-data layout.
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }
            if (it.records.isNotEmpty()) {
                val size = it.records.size
                for (item in 0 until size) {
                    // Author records use TYPE_AUTHOR as their item type; any other record uses its
                    // own picType.
                    if (it.records[item].searchType == Constants.SEARCH_AUTHOR) {
                        mAdapter.addData(BaseMultiQuickItem(BaseMultiQuickItem.TYPE_AUTHOR, it.records[item]))
                    } else {
                        mAdapter.addData(BaseMultiQuickItem(it.records[item].picType, it.records[item]))
                    }
                }
            }
            // Both calls run on every response, so whichever indicator is showing stops.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        })
    }



    /**
     * For example, page 2 with key "abc" sends pageNum "2", pageSize "10", searchKey "abc" and the
     * tab's searchType as a JSON request.
     */
    private fun getData() {
        val params = HashMap<String, String>()
        params["pageNum"] = mPageNumber.toString()
        params["pageSize"] = mPageSize
        params["searchKey"] = mSearchKey
        params["searchType"] = mSearchType
        mViewModel.getSearch( RetrofitUtil.createJsonRequest(params))
    }

    companion object {
        /**
         * Stores id under the key that lazyInitData reads back as the search type.
         */
        fun getInstance(id: String): Fragment {
            return SearchTabFragment().apply {
                val bundle = Bundle()
                bundle.putString("searchType", id)
                arguments =bundle
            }
        }
    }
}
