/*
 * Supplies a ViewPager2 with one ProductListFragment per product tab, keyed by the tab's id passed
 * as a string.
 */
package com.callenix.mall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenix.mall.bean.MallProductTabBean
import com.callenix.mall.ui.main.ProductListFragment

class MallTabAdapter(fragment: FragmentActivity, var dataList: List<MallProductTabBean>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Both branches give dataList.size, so an empty list simply yields zero pages.
        return if (dataList.isNotEmpty()){
            dataList.size
        }else{
            0
        }
    }

    override fun createFragment(position: Int): Fragment {
        // The pager only asks for positions below getItemCount, so position indexes dataList
        // directly.
        return ProductListFragment.getInstance(dataList[position].id.toString())
    }
}
