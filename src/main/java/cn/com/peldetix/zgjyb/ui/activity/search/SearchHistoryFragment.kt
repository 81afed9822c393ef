/*
 * Fragment bound to the search history layout whose view and data setup hooks do nothing yet.
 */
package cn.com.peldetix.zgjyb.ui.activity.search

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentSearchHistoryBinding

import com.callenix.base.base.BaseViewDataFragment

class SearchHistoryFragment : BaseViewDataFragment<FragmentSearchHistoryBinding>() {

    override fun getLayoutResId() = R.layout.fragment_search_history

    override fun initView() {
    }

    override fun initData() {
    }
}
