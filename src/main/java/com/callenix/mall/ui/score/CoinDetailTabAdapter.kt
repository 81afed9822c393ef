/*
 * Supplies the fragments for a ViewPager2 of gold-coin tabs, with one page for each entry in
 * dataList.
 */
package com.callenix.mall.ui.score

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CoinDetailTabAdapter(fragment: FragmentActivity, var dataList: List<String>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty()) dataList.size else 0
    }

    /**
     * Position 0 gets the coin record list, and every other position gets the exchange history.
     */
    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            return CoinDetailFragment()
        }
        return CoinExChangeHistoryFragment()
    }
}
