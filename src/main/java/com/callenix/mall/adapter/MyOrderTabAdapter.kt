/*
 * Supplies a ViewPager2 with one MyOrderFragment per order tab, built from that tab's status and
 * afterSaleFlag.
 */
package com.callenix.mall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenix.mall.bean.OrderTabBean
import com.callenix.mall.ui.order.MyOrderFragment

class MyOrderTabAdapter(fragment: FragmentActivity, var dataList: List<OrderTabBean>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Both branches give dataList.size, so an empty tab list yields zero pages.
        return if (dataList.isNotEmpty()){
            dataList.size
        }else{
            0
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Both arguments come from the same tab entry at position; fragments are created lazily as
        // the pager needs them.
        return MyOrderFragment.getInstance(dataList[position].status,dataList[position].afterSaleFlag)
    }
}
