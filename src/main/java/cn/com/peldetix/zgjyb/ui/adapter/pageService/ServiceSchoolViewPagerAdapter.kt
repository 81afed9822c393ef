/*
 * Maps each CategoryBean to a ViewPager2 page, choosing the fragment first by category name and
 * then by position.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.peldetix.zgjyb.bean.CategoryBean
import cn.com.peldetix.zgjyb.ui.activity.pageService.BusinessSchoolFragment
import cn.com.peldetix.zgjyb.ui.activity.pageService.ReportResearchFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.RecommendFragment

class ServiceSchoolViewPagerAdapter(fragment: FragmentActivity, var dataList: MutableList<CategoryBean>): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // An empty list gives zero pages.
        if (dataList.isNotEmpty()){

            return dataList.size
        }
        return 0
    }

    override fun createFragment(position: Int): Fragment {
        // The order of checks matters: the two fixed names win even at position 0. So
        // BusinessSchoolFragment appears only when the first category has neither name, and any
        // other page gets a RecommendFragment keyed by the category id.
        return when{
            dataList[position].name=="活动现场"->{RecommendFragment.getInstance(dataList[position].id.toString())}
            dataList[position].name=="报告调研"->{ReportResearchFragment()}
            position == 0 -> {BusinessSchoolFragment()}
            else -> {RecommendFragment.getInstance(dataList[position].id.toString())}
        }
    }
}
