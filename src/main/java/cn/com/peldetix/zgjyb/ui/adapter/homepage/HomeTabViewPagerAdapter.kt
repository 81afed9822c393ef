/*
 * Supplies one fragment per home tab in dataList, choosing the fragment class from each tab's code
 * string, while FragmentStateAdapter creates and restores those fragments as pages are shown.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.ui.fragment.homePage.FlashNewsFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HotListFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.IntensiveReadFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.NewRecommendFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.RecommendFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.ReportFollowFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.ServiceFragment

class HomeTabViewPagerAdapter(fragment: Fragment,
                              var dataList:List<HomeTabBean>):FragmentStateAdapter(fragment){
    override fun getItemCount(): Int {
        if (dataList.isNotEmpty()) {
            return dataList.size
        }
        return 0
    }

    /**
     * Defers to FragmentStateAdapter's default id, so fragments are keyed by page position rather
     * than by tab.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun createFragment(position: Int): Fragment {
        // Known codes map to fixed fragment classes; any other code yields a RecommendFragment
        // built from that tab's id.
        return when (dataList[position].code) {
            "service" -> ServiceFragment()
            "recommend" -> NewRecommendFragment()
            "special" -> IntensiveReadFragment()
            "hot" -> HotListFragment()
            "quick" -> FlashNewsFragment()
            "follow" -> return ReportFollowFragment()
            else ->return RecommendFragment.getInstance(dataList[position].id)
        }
    }

}
