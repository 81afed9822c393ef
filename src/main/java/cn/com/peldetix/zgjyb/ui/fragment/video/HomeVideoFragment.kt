/*
 * Video home page: a ViewPager2 with a TabLayout whose tabs come from one shared dataList. The
 * list starts with a local "关注" tab (only when logged in) and "推荐", then grows with tabs fetched
 * through the view model. The pager adapter and the mediator's label lambda both read dataList, so
 * every change to it is followed by notifyDataSetChanged or a full rebuild in initTabLayout.
 * onResume keeps the "关注" tab in step with the login state, and onHiddenChanged moves to "推荐"
 * once, on the first logged-in show.
 */
package cn.com.peldetix.zgjyb.ui.fragment.video

import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import android.widget.TextView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.databinding.FragmentHomeVideoBinding
import cn.com.peldetix.zgjyb.ui.activity.search.SearchNewsActivity
import cn.com.peldetix.zgjyb.ui.adapter.homevideo.HomeVideoViewPagerAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.utils.isLogin
import com.callenix.base.base.ParentBaseFragment
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

/**首页--视频
 */
class HomeVideoFragment : ParentBaseFragment<HomePageViewModel, FragmentHomeVideoBinding>() {

    override val mViewModel by inject<HomePageViewModel>()
    override fun lazyInitData() {
    }
    private val dataList = mutableListOf<HomeTabBean>()
    private lateinit var mAdapter: HomeVideoViewPagerAdapter
    /**
     * Stays true until the first time the fragment is shown while logged in, so the jump to the
     * second page happens once.
     */
    var isFirst = true
    /**
     * Kept so that a rebuild can detach the previous mediator before a new one is attached.
     */
    private var mMediator: TabLayoutMediator? = null
    override fun getLayoutResId(): Int = R.layout.fragment_home_video

    override fun initView() {
       whiteBar()
        initTabLayout()
      // The selected tab's label turns bold and the unselected one turns normal; the size stays
      // 14sp in both cases.
      mViewBinding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view: TextView? = tab?.customView?.findViewById(R.id.tv_top_item)
                if (view != null) {
                    view.isSelected = true
                    view.typeface = Typeface.DEFAULT_BOLD
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    view.invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view: TextView? = tab?.customView?.findViewById(R.id.tv_top_item)
                if (view != null) {
                    view.isSelected = false
                    view.typeface = Typeface.DEFAULT
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    view.invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Runs after initTabLayout, so mAdapter exists before tabLiveData can deliver data.
        initData()
        //搜索
        mViewBinding.layTabMore.setOnClickListener {
            SearchNewsActivity.start(requireContext())
        }
    }

    private fun addLoginTab(){
        // Inserted at index 0, which is the position onResume checks for the follow tab.
        dataList.add(0, HomeTabBean(name = "关注"))
    }
    private fun initData() {
        if (isLogin()){
            addLoginTab()
        }
        // Added after the optional follow tab, so "推荐" sits at index 1 when logged in and at index
        // 0 otherwise.
        dataList.add(HomeTabBean("2", name = "推荐"))
        // The tab request is sent 1000 ms later; its result arrives through tabLiveData.
        Handler().postDelayed({
            getTabData()
        }, 1000)
        mViewModel.tabLiveData.observe(this) {
            // Fetched tabs are appended after the fixed ones; each emission appends again.
            dataList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            if (isLogin()&&isFirst){
                isFirst=false
                Handler().postDelayed({
                    // Index 1 is "推荐" here, because login puts "关注" at index 0.
                    mViewBinding.viewPager.currentItem=1
                }, 100)
            }
        }
       
    }

    private fun initTabLayout() {
        // The list is passed to the adapter, and the mediator lambda below reads
        // dataList[position] for each label.
        mAdapter = HomeVideoViewPagerAdapter(this, dataList)
        mViewBinding.viewPager.adapter = mAdapter
        mMediator?.detach()
        mMediator = TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            val view: TextView? = tab.customView?.findViewById(R.id.tv_top_item)
            view?.let {
                it.text = dataList[position].name
            }
        }
        mMediator?.attach()
    }

    override fun onResume() {
        super.onResume()
        if (isLogin()){
            // Handles a login that happened while the fragment was away: [推荐, x] becomes [关注, 推荐,
            // x], and the pager and tabs are rebuilt.
            if (dataList[0].name!="关注"){
                addLoginTab()
                initTabLayout()
            }
        }
        if (!isLogin()){
            if (dataList[0].name=="关注"){
                // Removes every tab named "关注", then rebuilds so that positions and labels match
                // the shorter list.
                dataList.removeAll {
                    it.name=="关注"
                }
                initTabLayout()
            }
        }
    }
    private fun getTabData() {
        val map = HashMap<String, String>()
        // Requests the child tabs of father id "2" as a JSON body; the view model publishes the
        // result to tabLiveData.
        map["fatherId"] = "2"
        val body = RetrofitUtil.createJsonRequest(map)
        mViewModel.getVideoTab(body)
    }
}
