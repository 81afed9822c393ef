/*
 * Lists the user's coin exchange records grouped by month. When the fragment first loads data it
 * asks MallViewModel for the list and observes coinExchangeListLiveData. Every emission rebuilds
 * the adapter from scratch, adding a header row per month followed by that month's records, or
 * shows an empty view when the list is null or empty. Tapping a record row opens
 * CoinExChangeDetailActivity with the record id.
 */
package com.callenix.mall.ui.score

import androidx.recyclerview.widget.LinearLayoutManager
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.mall.R
import com.callenix.mall.bean.CoinExchangeRecordBean
import com.callenix.mall.databinding.FragmentCoinExchangeHistoryBinding
import com.callenix.mall.viewmodel.MallViewModel
import org.koin.android.ext.android.inject

class CoinExChangeHistoryFragment : ParentBaseFragment<MallViewModel, FragmentCoinExchangeHistoryBinding>() {

    private lateinit var mAdapter: CoinExChangeHistoryAdapter
    override val mViewModel: MallViewModel by inject()

    override fun getLayoutResId() = R.layout.fragment_coin_exchange_history

    override fun initView() {
        mViewBinding.recycleView.layoutManager =
            LinearLayoutManager(requireContext())
        mAdapter = CoinExChangeHistoryAdapter()
        mViewBinding.recycleView.adapter = mAdapter
        // Every row is cast to BaseTitleMultiItem, but only record rows carry a
        // CoinExchangeRecordBean, so taps on month headers fall through and do nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = (mAdapter.data[position] as BaseTitleMultiItem).data
            if (data is CoinExchangeRecordBean) {
                CoinExChangeDetailActivity.start(requireContext(), data.id.toString())
            }
        }
    }

    override fun lazyInitData() {
        getData()
    }

    private fun getData(){
        mViewModel.getCoinExchangeList()
        mViewModel.coinExchangeListLiveData.observe(this){
            // Clearing first keeps a repeat emission from appending onto the rows built from the
            // previous one.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            if (it!=null && it.isNotEmpty()){
                for (index in it.indices) {
                    // Month header row (type 88) followed by that month's record rows (type 0)
                    mAdapter.addData(BaseTitleMultiItem(BaseTitleMultiItem.TYPE_TITLE, it[index].month))
                    for (record in it[index].records.indices) {
                        mAdapter.addData(BaseTitleMultiItem(0, it[index].records[record]))
                    }
                }
            }else{
                mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
            }
        }
    }

}
