/*
 * Shows a banner carousel above a tabbed ViewPager2 of categories, with data loaded through two
 * injected view models. initView wires the pager adapter and TabLayoutMediator to the shared
 * tabList. initData then reads the launch extras, requests banner and tab data, and observes the
 * LiveData results that refill tabList. The observers call mViewPagerAdapter, which is only
 * assigned in initView, so initView has to run before initData. A result for request code 101
 * reloads the tabs for a chosen date.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isVisible
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.CategoryBean
import cn.com.peldetix.zgjyb.databinding.ActivityBusinessSchoolBinding
import cn.com.peldetix.zgjyb.ui.adapter.banner.BannerAdapter
import cn.com.peldetix.zgjyb.ui.adapter.pageService.ServiceSchoolViewPagerAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.view.GalleryTransformer
import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import java.util.HashMap

class BusinessSchoolActivity: BaseActivity<HomePageViewModel, ActivityBusinessSchoolBinding>() {

    private val viewModel by inject<HomePageViewModel>()
    private val handViewModel by inject<HandViewModel>()

    private lateinit var mViewPagerAdapter: ServiceSchoolViewPagerAdapter
    /**
     * Shared by reference with the adapter and the mediator and changed in place, so they only see
     * new tabs after notifyDataSetChanged.
     */
    private val tabList = arrayListOf<CategoryBean>()
    /**
     * Set in initData from the object1 extra; it selects both the banner type and which tab
     * request runs.
     */
    private var mFromType = ""

    override val mViewModel: HomePageViewModel get() = viewModel

    fun getMHandViewModel(): HandViewModel {
        return handViewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_business_school
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setOnClickListener {
            finish()
        }

        mViewPagerAdapter = ServiceSchoolViewPagerAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        // Only the tv_top_item text inside each tab's custom view is restyled: selected tabs are
        // bold, others normal, both at 16sp.
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_top_item)?.apply {
                    isSelected = true
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_top_item)?.apply {
                    isSelected = false
                    setTypeface(Typeface.DEFAULT)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Builds each tab from layout_tab_txt and labels it with the name of tabList at the same
        // position; the selection listener above looks up tv_top_item in this view.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            tab.customView?.findViewById<TextView>(R.id.tv_top_item)?.apply {
                text = tabList[position].name
            }
        }.attach()

        mViewBinding.apply {
            //设置轮播控件
            bannerViewpager2.setLifecycleRegistry(lifecycle) //设置生命周期
            bannerViewpager2.setAutoPlay(true) //设置是否自动轮播
            bannerViewpager2.setCanLoop(true) //设置是否可以无限循环
            bannerViewpager2.setInterval(3) //设置轮播间隔
            bannerViewpager2.setCanShowIndicator(true) //设置是否显示指示器
            bannerViewpager2.setPageTransformer(GalleryTransformer())//设置切换动画
            bannerViewpager2.setRevealWidth(50) //设置显示俩边页面宽度
            bannerViewpager2.setPageMargin(0) //设置页面间间隔
            bannerViewpager2.setAdapter(BannerAdapter()) //设置适配器
        }
    }

    override fun initData() {

        // If the extra is missing, getStringExtra gives null and toString turns it into the text
        // "null", not an empty string.
        mFromType = intent.getStringExtra(BaseActivity.object1).toString()
        val pageTitle = intent.getStringExtra(BaseActivity.object2).toString()
        mViewBinding.toolbarTitle.text = pageTitle


        getBannerData(mFromType)

        // A from-type of "5" requests the event site list; any other value requests the
        // page-school list with an empty bookDate.
        if (mFromType == "5"){
            getLiveData()
        }else{
            getData()
        }

        // A null or empty banner list hides the carousel; a non-empty list is handed to create.
        getMHandViewModel().bannerLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                mViewBinding.bannerViewpager2.isVisible = false
            } else {
                mViewBinding.bannerViewpager2.create(it)
            }
        }

        // Replaces all tabs. The limit is kept at least 1 because ViewPager2 rejects 0; for
        // example, 3 categories give a limit of 3, while an empty list gives 1.
        mViewModel.pageSchoolLiveData.observe(this) {
            tabList.clear()
            tabList.addAll(it.categoryList)
            mViewBinding.viewPager.offscreenPageLimit = tabList.size.coerceAtLeast(1)
            mViewPagerAdapter.notifyDataSetChanged()
        }

        mViewModel.eventSiteLiveData.observe(this) {
            // Appends without clearing, so each emission adds its categories after those already
            // shown.
            tabList.addAll(it.categoryList)
            mViewBinding.viewPager.offscreenPageLimit = tabList.size.coerceAtLeast(1)
            mViewPagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends a JSON body with a single bookDate key, together with mFromType, to the page-school
     * request.
     */
    private fun getData(bookDate: String = "") {
        val params = HashMap<String, String>()
        params["bookDate"] = bookDate
        mViewModel.getPageSchool(mFromType, RetrofitUtil.createJsonRequest(params))
    }

    private fun getLiveData() {
        mViewModel.getEventSite()
    }

    /**
     * The argument is the from-type and is sent as the "type" key.
     */
    private fun getBannerData(position: String) {
        val params = HashMap<String, String>()
        params["type"] = position
        getMHandViewModel().getBanner(RetrofitUtil.createJsonRequest(params))
    }

    /**
     * On request code 101 with RESULT_OK, the tabs reload for the date in the object5 extra; a
     * null data intent yields the text "null".
     */
    override fun  onActivityResult(requestCode:Int, resultCode:Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //接收选择的日期并刷新
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getData(data?.getStringExtra(BaseActivity.object5).toString())
        }
    }

    companion object{
        /**
         * Puts the from-type and title into object1 and object2, the two extras that initData
         * reads.
         */
        fun start(ctx: Context, fromType: String, titleName: String) {
            val intent = Intent(ctx, BusinessSchoolActivity::class.java)
            intent.putExtra(BaseActivity.object1, fromType)
            intent.putExtra(BaseActivity.object2, titleName)
            ctx.startActivity(intent)
        }
    }
}
