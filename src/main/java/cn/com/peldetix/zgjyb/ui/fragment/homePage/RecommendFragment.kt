/*
 * Shows a paged, pull-to-refresh list of recommended items for the category id passed in the
 * fragment's arguments. Refresh resets the page to 1 and load-more moves to the next page, and
 * both call getData, which sends the page, size and category id to the view model. The LiveData
 * observer clears the list when a page-1 result arrives, appends each record as a typed row and
 * stops both refresh indicators. Tapping a row hands its data to NavigationHelper, and tapping the
 * audio icon passes the whole list and the tapped position to the audio screen.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.HashMap
import org.koin.android.ext.android.inject

class RecommendFragment : ParentBaseFragment<HomePageViewModel, FragmentRecommendBinding>() {

    companion object {
        private const val keyFatherId = "fatherId"
        /**
         * Stores the id under keyFatherId, where lazyInitData reads it back to use as the
         * request's categoryId.
         */
        fun getInstance(id: String): Fragment {
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putString(keyFatherId, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val mViewModel: HomePageViewModel by inject()
    private lateinit var mAdapter: RecommendAdapter
    private var rxPermissions: RxPermissions? = null
    private var rxPermissionsUtil: RxPermissionsUtil? = null
    private var mFatherId = ""
    /**
     * One-based; the observer treats page 1 as a fresh load that replaces the list, and any other
     * page as an append.
     */
    private var mPageNumber = 1
    /**
     * Kept as a String because it goes straight into the request map.
     */
    private var mPageSize = "10"


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView() {
        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager(requireContext())
        val decoration = InviteItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        decoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.rcyRecommend.addItemDecoration(decoration)
        mAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            // Reset before fetching so the observer clears the old rows when the new first page
            // arrives.
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // No upper bound; an empty page only triggers the "no more data" toast in the
            // observer.
            mPageNumber++
            getData()
        }
        // Child clicks reach the listener below only for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.iv_audio)

        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.iv_audio) {
                    val item = mAdapter.data[position]
                    val data = item.data
                    // Rows without an audio URL ignore the tap.
                    if (data.aiAudio.isEmpty()) {
                        return
                    }

                    NavigationHelper.openAudio(
                        requireContext(),
                        mAdapter.data,
                        position,
                        view
                    )

                }
            }

        })
        // setOnItemClickListener
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.data[i]
            val data = item.data
            NavigationHelper.homePageToActivity(requireContext(), data)

        }
    }

    /**
     * 检查悬浮窗权限
     */
    fun checkPermissions(
        path: String,
        array: Array<String>
    ) {
        // 创建RxPermissions
        if (rxPermissions == null) {
            // Created once and reused on later calls.
            rxPermissions = RxPermissions(this)
        }
        // 创建RxPermissionsUtil
        if (rxPermissionsUtil == null && rxPermissions != null) {
            rxPermissionsUtil =
                RxPermissionsUtil(requireContext(), rxPermissions!!)
        }

        // Each call replaces the callback, so only the latest call's handler runs.
        rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
            override fun intentAndroidSettings() {

            }
            override fun onPermissionsResponse(state: Boolean) {
                if (state) {
                    // Even when the runtime permissions are granted, the overlay permission is
                    // checked separately and a toast prompts the user if it is missing.
                    if (!Settings.canDrawOverlays(requireContext())) {
                        ToastUtil.showToast("请先授予悬浮窗权限")
                        return
                    }
                }
            }
        })


        rxPermissionsUtil?.checkPermission(array)
    }

    override fun lazyInitData() {
        // Read here rather than in initView, so the first request runs only when lazy loading
        // starts.
        mFatherId = arguments?.getString(keyFatherId, "").toString()
        getData()

        // Tied to the fragment's lifecycle; each result uses the current mPageNumber to decide
        // between replacing and appending.
        mViewModel.recommendLiveData.observe(this) {
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            if (it.records.isNotEmpty()) {
                for (i in 0 until it.records.size) {
                    // picType becomes the row's item type, which lets the multi-type adapter pick
                    // a layout for each record.
                    val item = BaseMultiQuickItem(it.records[i].picType, it.records[i])
                    mAdapter.addData(item)
                }
            } else {
                ToastUtil.showToast("没有更多数据了")
                // The empty view is set only when the first page is empty; an empty later page
                // leaves the existing rows in place.
                if (mPageNumber == 1) {
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }

            // Both calls are made because the same observer serves refresh and load-more.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }


    }

    private fun getData() {
        // For example, page 2 in category "abc" sends pageNum "2", pageSize "10" and categoryId
        // "abc" as a JSON body.
        val map = HashMap<String, String>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        map["categoryId"] = mFatherId

        mViewModel.getRecommendData(RetrofitUtil.createJsonRequest(map))
    }
}
