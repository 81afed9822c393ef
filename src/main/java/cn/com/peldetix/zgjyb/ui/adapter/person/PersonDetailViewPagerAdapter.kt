/*
 * Supplies one PersonDetailTabFragment per entry of dataList to a ViewPager2, building each page
 * from that entry's searchType and authId.
 */
package cn.com.peldetix.zgjyb.ui.adapter.person

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.peldetix.zgjyb.bean.SearchTabBean
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailTabFragment

/*
* 人物viewpager2适配器
* */
class PersonDetailViewPagerAdapter(fragment: FragmentActivity, var dataList: MutableList<SearchTabBean>) :
    FragmentStateAdapter(fragment) {

    /**
     * Equal to dataList.size, so an empty list gives zero pages.
     */
    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty()) dataList.size else 0
    }

    override fun createFragment(position: Int): Fragment {
        return PersonDetailTabFragment.getInstance(dataList[position].searchType,dataList[position].authId)
    }
}
