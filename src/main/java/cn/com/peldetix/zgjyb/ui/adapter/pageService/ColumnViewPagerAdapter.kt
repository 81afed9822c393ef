/*
 * Supplies a ViewPager2 with one ColumnPageFragment per tab name, each built from its page index
 * and the shared categoryId.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.peldetix.zgjyb.ui.activity.pageService.ColumnPageFragment

class ColumnViewPagerAdapter(activity: FragmentActivity, private val tabNames: List<String>,
                             private val categoryId: String) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return tabNames.size
    }

    override fun createFragment(position: Int): Fragment {

        // The tab names only set the page count; the fragment gets the position, not the name.
        return ColumnPageFragment.newInstance(position,categoryId)

    }
}
