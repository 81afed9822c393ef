/*
 * Supplies one SearchTabFragment per entry of dataList to a ViewPager2, keyed only by that entry's
 * searchType.
 */
package cn.com.peldetix.zgjyb.ui.adapter.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.peldetix.zgjyb.bean.SearchTabBean
import cn.com.peldetix.zgjyb.ui.activity.search.SearchTabFragment

/*
* viewpager2适配器
* */
class SearchViewPagerAdapter(fragment: FragmentActivity, var dataList: MutableList<SearchTabBean>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty()) dataList.size else 0
    }

    override fun createFragment(position: Int): Fragment {
        // Other SearchTabBean fields are ignored here, so two entries with the same searchType
        // yield identical pages.
        return SearchTabFragment.getInstance(dataList[position].searchType)

    }
}
