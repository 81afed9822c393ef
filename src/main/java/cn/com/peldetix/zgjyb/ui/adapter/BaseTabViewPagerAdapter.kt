/*
 * Serves a fixed list of fragments to a ViewPager2: the page count is the list size, and each
 * position returns the fragment held at that index.
 */
package cn.com.peldetix.zgjyb.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseTabViewPagerAdapter(
    fragment: FragmentActivity,
    var fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int =
        if (fragments.isNotEmpty()) fragments.size else 0

    override fun createFragment(position: Int): Fragment =
        fragments[position]
}
