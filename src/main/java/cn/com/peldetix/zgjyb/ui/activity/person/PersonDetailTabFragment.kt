/*
 * Shows a paged, pull-to-refresh list of one author's reports of one type, both passed in as
 * fragment arguments by getInstance. lazyInitData reads those arguments, sends the first request
 * and observes the view model's report list. getData builds a JSON body from the current page
 * number, the fixed page size, the type and the author id. Refresh and load-more change the shared
 * page number, and the observer reads it to decide whether to replace or extend the list.
 */
package cn.com.peldetix.zgjyb.ui.activity.person

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class PersonDetailTabFragment: ParentBaseFragment<HandViewModel, FragmentRecommendBinding>() {
    override val mViewModel by inject<HandViewModel>()
    private lateinit var mAdapter: RecommendAdapter

    /**
     * A value of 1 means the next response replaces the list; any higher value makes it append.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"

    private var mAuthId = ""
    private var mType = ""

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

        // The page is incremented before the request, so after the first page and two load-mores
        // the request sends pageNum 3.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getData()
        }

        mAdapter.setOnItemClickListener { _, _, i ->
            NavigationHelper.homePageToActivity(requireContext(), mAdapter.data[i].data)
        }
    }

    override fun lazyInitData() {
        // These keys must match getInstance: object1 holds the type and object2 the author id.
        mType = (arguments?.getString(ParentBaseFragment.object1, "")).toString()
        mAuthId = (arguments?.getString(ParentBaseFragment.object2, "")).toString()
        getData()

        mViewModel.personReportListLiveData.observe(this) {
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            if (it.records.isNotEmpty()) {
                for (i in it.records.indices) {
                    mAdapter.addData(BaseMultiQuickItem(it.records[i].picType, it.records[i]))
                }
            } else {
                // The empty view is set only when the first page has no records; an empty later
                // page just stops loading.
                if (mPageNumber == 1) {
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }

            // Both are called whichever gesture started the request, so either spinner stops.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val map = hashMapOf(
            "pageNum" to "$mPageNumber",
            "pageSize" to mPageSize,
            "type" to mType,
            "authorId" to mAuthId
        )

        val body = RetrofitUtil.createJsonRequest(map)
        mViewModel.getPersonReportList(body)
    }

    companion object {
        /**
         * The type and author id travel in the arguments Bundle and are read back in lazyInitData.
         */
        fun getInstance(type: String, authId: String): Fragment {
            val fragment = PersonDetailTabFragment()
            val bundle = Bundle()
            bundle.putString(ParentBaseFragment.object1, type)
            bundle.putString(ParentBaseFragment.object2, authId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
