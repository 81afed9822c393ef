/*
 * Shows the reports of one directory from the hosting SpecialActivity's special data as a vertical
 * list, and opens a news detail when a row is tapped. getInstance stores the directory index in
 * the arguments. initData reads that index and observes the activity's specialLiveData, wrapping
 * each report of that directory as a multi-type item. mAdapter is lateinit, so initView must have
 * run before any emission reaches that observer.
 */
package cn.com.peldetix.zgjyb.ui.fragment.newsDetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import com.callenix.base.base.BaseViewDataFragment
import com.callenix.base.bean.BaseMultiQuickItem

/**专报合集-v       详情页--tab
 */
class SpecialTabFragment : BaseViewDataFragment<FragmentRecommendBinding>() {
    /**
     * Holds the same items handed to the adapter, in the same order, so a click position can be
     * mapped back to its report.
     */
    private val dataList = mutableListOf<BaseMultiQuickItem>()
    private lateinit var mAdapter: RecommendAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_recommend


    override fun initData() {
        // Requires the arguments set by getInstance; the non-null assertion throws if they are
        // absent.
        val position = arguments!!.getInt(object1, -1)
        (activity as SpecialActivity).mViewModel.specialLiveData.observe(this) {
            // Each report's picType becomes the item type, so the adapter can pick a layout per
            // report; a directory with 3 reports adds 3 items.
            repeat(it.directoryList[position].reportList.size) { index ->
                dataList.add(
                    BaseMultiQuickItem(
                        it.directoryList[position].reportList[index].picType,
                        it.directoryList[position].reportList[index]
                    )
                )
            }
            mAdapter.addData(dataList)
            // The empty layout is set only when the chosen directory produced no items.
            if (dataList.isEmpty()) mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
        }

    }

    override fun initView() {
        // The rows come only from the activity's LiveData, so neither pull gesture is tied to a
        // load.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager(requireContext())
        val decoration = InviteItemDecoration(requireContext(), 1).apply {
            setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        }
        mViewBinding.rcyRecommend.addItemDecoration(decoration)
        mAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val dataBean = dataList[position].data
            NewsDetailActivity.start(requireContext(), dataBean.id, "1")
        }
    }

    companion object {

        /**
         * Builds the fragment with its directory index, which initData later uses to select
         * directoryList[position].
         */
        fun getInstance(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt(object1, position)
            val fragment = SpecialTabFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
