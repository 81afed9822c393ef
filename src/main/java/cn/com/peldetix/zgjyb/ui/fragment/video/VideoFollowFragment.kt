/*
 * Shows a paged, pull-to-refresh list that is filled from the view model's follow request. Refresh
 * resets the page to 1 and load-more advances it, and both call getData, which posts the page as a
 * JSON body. The observer registered in lazyInitData clears the adapter when the page is 1, then
 * appends the returned records and ends both the refresh and load-more animations.
 */
package cn.com.peldetix.zgjyb.ui.fragment.video

import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

/**
 * 类描述：视频-关注
 */
class VideoFollowFragment:ParentBaseFragment<HomePageViewModel,FragmentRecommendBinding>(){
    override val mViewModel: HomePageViewModel by inject()

    private lateinit var mAdapter: RecommendAdapter

    private var mPageNumber = 1
    /**
     * Kept as a string because it goes straight into the string map that becomes the request body.
     */
    private var mPageSize = "10"



    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView() {
        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager(requireContext())
        val decoration =InviteItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        decoration .setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.rcyRecommend.addItemDecoration(decoration)
        mAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter
        mViewBinding.refreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the observer clear the old rows before adding the new
            // ones.
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener{
            // The page is advanced before the request, so the observer appends to the rows it
            // already has.
            mPageNumber++
            getData()
        }
    }

    override fun lazyInitData() {
        getData()
        // LiveData keeps its last value, so a response set before this observer is attached is
        // still delivered once the fragment is active.
        mViewModel.reportFollowLiveData.observe(this,{
            if (mPageNumber==1){
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                // The empty view is set only when the first page reports a total of 0.
                if (it.total==0){
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }
            for (i in 0 until it.records.size){
                // Each record's picType becomes the item type, so the multi-item adapter picks its
                // layout from it.
                mAdapter.addData(BaseMultiQuickItem(it.records[i].picType,it.records[i]))
            }

            // Both finish calls run for every response, whichever gesture started the request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        })
    }

    private fun getData(){
        val hashMap = hashMapOf<String,String>()
        hashMap["pageNum"] = mPageNumber.toString()
        hashMap["pageSize"] = mPageSize
        // The same categoryId is sent for every page.
        hashMap["categoryId"] = "2"
        val body = RetrofitUtil.createJsonRequest(hashMap)
        mViewModel.getReportFollow(body)
    }
}
