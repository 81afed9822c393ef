/*
 * Shows a paged, pull-to-refresh list of gold-coin records. Refresh and load-more set mPageNumber
 * and call getData, which sends the page with pageSize through the view model. The
 * coinDetailLiveData observer reads the same counter to choose between replacing and appending
 * rows, so the counter must be set before each request.
 */
package com.callenix.mall.ui.score

import androidx.recyclerview.widget.LinearLayoutManager
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.R
import com.callenix.mall.bean.CoinDetailBean
import com.callenix.mall.databinding.FragmentCoinDetailBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class CoinDetailFragment : ParentBaseFragment<MallViewModel, FragmentCoinDetailBinding>() {
    override val mViewModel: MallViewModel by inject<MallViewModel>()
    private var mPageNumber = 1
    private var mPageSize = "10"
    private lateinit var mAdapter: CoinDetailAdapter

    override fun getLayoutResId() = R.layout.fragment_coin_detail

    override fun initView() {
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CoinDetailAdapter(R.layout.item_coin_detail)
        mViewBinding.recycleView.adapter = mAdapter
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more moves the page forward, for example from 1 to 2, so the observer appends
            // the results instead of clearing the list.
            mPageNumber++
            getData()
        }
    }

    override fun lazyInitData() {
        getData()
        mViewModel.coinDetailLiveData.observe(this) {
            // Page 1 means a first load or a refresh, so the old rows are dropped before the new
            // records are added.
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            // An empty page leaves the current rows in place and shows a "no more data" toast.
            if (it.records.isNotEmpty()) {
                mAdapter.addData(it.records)
            } else {
                ToastUtil.showToast("没有更多数据了")
            }
            // Both indicators are stopped on every response, because the observer cannot tell
            // which gesture started the request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val hashMap = HashMap<String, String>()
        hashMap["pageNum"] = mPageNumber.toString()
        hashMap["pageSize"] = mPageSize
        val body = RetrofitUtil.createJsonRequest(hashMap)
        mViewModel.getCoinDetail(body)
    }
}
