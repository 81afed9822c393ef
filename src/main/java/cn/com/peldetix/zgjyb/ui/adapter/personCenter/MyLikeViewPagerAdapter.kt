/*
 * Supplies one MyNewsRecordFragment per entry of dataList to a ViewPager2, passing that entry's
 * searchType and activityType. This means the tab list alone decides the page count and order.
 */
package cn.com.peldetix.zgjyb.ui.adapter.personCenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.peldetix.zgjyb.bean.SearchTabBean
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyNewsRecordFragment

/*
* 我的收藏viewpager2适配器
* */
class MyLikeViewPagerAdapter(fragment: FragmentActivity, var dataList: MutableList<SearchTabBean>) :
    FragmentStateAdapter(fragment) {

    /**
     * Equal to dataList.size, so an empty list gives zero pages.
     */
    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty()) dataList.size else 0
    }

    override fun createFragment(position: Int): Fragment {
        return MyNewsRecordFragment.getInstance(dataList[position].searchType,dataList[position].activityType)
    }
}
