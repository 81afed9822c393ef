/*
 * Supplies one SpecialTabFragment per directory entry, hosted by an activity.
 */
package cn.com.peldetix.zgjyb.ui.adapter.newsdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.peldetix.zgjyb.ui.fragment.newsDetail.SpecialTabFragment

import com.callenix.base.bean.DirectoryBean

class SpecialViewPagerAdapter(fragment: FragmentActivity, var dataList: List<DirectoryBean>)
    : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        if (!dataList.isNullOrEmpty()) {
            return dataList.size
        }
        return 0
    }

    override fun createFragment(position: Int): Fragment {
        // Only the page index is passed, not the entry itself, so pages line up with dataList by
        // position.
        return SpecialTabFragment.getInstance(position)
    }
}
