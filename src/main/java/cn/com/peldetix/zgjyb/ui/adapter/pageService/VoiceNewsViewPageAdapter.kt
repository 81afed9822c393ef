/*
 * Builds ViewPager2 pages from a category list, one page per CategoryBean.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.peldetix.zgjyb.bean.CategoryBean
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsFragment
import cn.com.peldetix.zgjyb.ui.fragment.homePage.RecommendFragment

class VoiceNewsViewPageAdapter(fragment: FragmentActivity, var dataList: MutableList<CategoryBean>): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        if (dataList.isNotEmpty()){

            return dataList.size
        }
        return 0
    }

    override fun createFragment(position: Int): Fragment {

        // Position 0 is always a VoiceNewsFragment, whatever its category holds. Every later page
        // is a RecommendFragment built from that category's id as a string; for example, a
        // category at position 2 with id 15 gets getInstance("15").
        return if (position == 0){
            VoiceNewsFragment()
        }else{
            RecommendFragment.getInstance(dataList[position].id.toString())
        }
    }
}
