/*
 * Supplies ViewPager2 with one page per home video tab. A tab named "关注" gets a
 * VideoFollowFragment, and any other tab gets a VideoListFragment keyed by that tab's id.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homevideo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.ui.fragment.video.VideoFollowFragment
import cn.com.peldetix.zgjyb.ui.fragment.video.VideoListFragment

class HomeVideoViewPagerAdapter(fragment: Fragment, var dataList : List<HomeTabBean>) : FragmentStateAdapter(fragment){
    override fun getItemCount(): Int {
        if (!dataList.isNullOrEmpty()) {
            return dataList.size
        }
        return 0
    }

    override fun createFragment(position: Int): Fragment {
        // The tab type is chosen by exact name text, not by id, so a tab with any other label
        // falls to the list branch.
        return when (dataList[position].name){
            "关注" -> VideoFollowFragment()
            else -> VideoListFragment.getInstance(dataList[position].id)
        }
    }

}
