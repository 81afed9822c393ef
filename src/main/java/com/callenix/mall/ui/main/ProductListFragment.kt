/*
 * Shows a two-column, paged grid of products for one group. The group id comes from the fragment
 * arguments. Each request posts pageNum, pageSize, groupId and searchKey as JSON through the view
 * model. Pull-to-refresh resets to page 1 and load-more advances the page. The list observer
 * replaces the data on page 1 and appends it otherwise. A search string published by the hosting
 * MallActivity's view model restarts from page 1 with the new key. Tapping an item opens
 * ProductDetailActivity with that item's id.
 */
package com.callenix.mall.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.callenix.base.base.ParentBaseFragment
import com.callenix.mall.R
import com.callenix.mall.adapter.ProductListAdapter
import com.callenix.mall.bean.ProductBean
import com.callenix.mall.databinding.FragmentProductListBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

class ProductListFragment : ParentBaseFragment<MallViewModel, FragmentProductListBinding>() {

    override val mViewModel: MallViewModel by inject()
    private lateinit var mProductAdapter: ProductListAdapter
    /**
     * Read by both getData and the list observer, so it decides whether a response replaces or
     * extends the list.
     */
    private var mPageNumber = 1
    /**
     * Kept as a string because it goes straight into the string parameter map.
     */
    private var mPageSize = "10"
    private var mGroupId = ""
    private var mSearchKey = ""//关键字搜索

    override fun getLayoutResId(): Int {
        return R.layout.fragment_product_list
    }

    override fun initView() {
        mViewBinding.recycleView.layoutManager = GridLayoutManager(context, 2)
        mProductAdapter = ProductListAdapter(R.layout.item_product_list)
        mViewBinding.recycleView.adapter = mProductAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getData()
        }

        //item点击事件
        mProductAdapter.setOnItemClickListener { _, _, position ->
            val item = mProductAdapter.data[position] as ProductBean
            ProductDetailActivity.start(requireContext(), "${item.id}")

        }

    }

    override fun lazyInitData() {
        // A null arguments bundle yields the text "null"; a bundle without the key yields "".
        mGroupId = "${arguments?.getString(EVENT_ACTIVITY_OBJECT, "")}"
        getData()
        mViewModel.productListLiveData.observe(this, { it ->
            if (mPageNumber == 1) {
                mProductAdapter.data.clear()
                mProductAdapter.notifyDataSetChanged()
                // The empty view is set only when the first page comes back with no records.
                if (it.records.isNullOrEmpty()) {
                    mProductAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }
            mProductAdapter.addData(it.records)
            // Both indicators are stopped because the observer can't tell whether a refresh or a
            // load-more triggered the response.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        })

        (activity as MallActivity).mViewModel.strSearch.observe(this, {
            mSearchKey = it
            mPageNumber = 1
            getData()
        })
    }

    //获取列表
    private fun getData() {
        // For example, page 2 of group "3" with no search gives
        // {"pageNum":"2","pageSize":"10","groupId":"3","searchKey":""}.
        val params = HashMap<String, String>()
        params["pageNum"] = "$mPageNumber"
        params["pageSize"] = mPageSize
        params["groupId"] = mGroupId
        params["searchKey"] = mSearchKey
        val requestBody: RequestBody = RetrofitUtil.createJsonRequest(params)
        mViewModel.getProductList(requestBody)
    }

    companion object {
        /**
         * Puts the group id under the same key that lazyInitData reads.
         */
        fun getInstance(groupId: String): Fragment {
            val instance = ProductListFragment()
            val bundle = Bundle()
            bundle.putString(EVENT_ACTIVITY_OBJECT, groupId)
            instance.arguments = bundle
            return instance
        }
    }
}
