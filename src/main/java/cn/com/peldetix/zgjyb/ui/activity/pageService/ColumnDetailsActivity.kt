/*
 * Shows a column's detail screen with a toolbar title, an auto-playing looping banner and three
 * tabs backed by a ViewPager2. The static start() puts the category id and title into the intent,
 * and the lazy fields read them back. initView() wires the toolbar, banner, pager and tab styling;
 * initData() then requests banners for the category and shows or hides the banner as results
 * arrive. Tab selection only switches each tab's custom TextView between bold and regular, through
 * updateTabStyle.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityColumnDetailsBinding
import cn.com.peldetix.zgjyb.ui.adapter.banner.BannerAdapter
import cn.com.peldetix.zgjyb.ui.adapter.pageService.ColumnViewPagerAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.view.GalleryTransformer
import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import java.util.HashMap

class ColumnDetailsActivity: BaseActivity<HandViewModel, ActivityColumnDetailsBinding>() {

    companion object {
        /**
         * Intent extra keys; start() writes them and the lazy fields read them, so both sides must
         * use these same constants.
         */
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_TITLE = "title"
        
        // 定义 TAB 索引常量
        const val TAB_REPORT = 0    // 相关报道
        const val TAB_VIDEO = 1     // 视频
        const val TAB_TOPIC = 2     // 专题
        
        /**
         * A non-Activity Context here would need FLAG_ACTIVITY_NEW_TASK, which this intent does
         * not set.
         */
        fun start(ctx: Context, categoryId: String, title: String) {
            val intent = Intent(ctx, ColumnDetailsActivity::class.java).apply {
                putExtra(KEY_CATEGORY_ID, categoryId)
                putExtra(KEY_TITLE, title)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Koin supplies the view model; the override below hands the same instance to the base class
     * as mViewModel.
     */
    private val viewModel: HandViewModel by inject()

    override val mViewModel: HandViewModel get() = viewModel

    override fun getLayoutResId() = R.layout.activity_column_details

    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra
     * becomes an empty string, which is still sent as the banner categoryId.
     */
    private val mCategoryId by lazy { intent.getStringExtra(KEY_CATEGORY_ID) ?: "" }
    private val mColumnTitle by lazy { intent.getStringExtra(KEY_TITLE) ?: "" }
    
    // TAB 名称列表
    private val mTabNames = listOf("相关报道", "视频", "专题")
    
    // ViewPager2 适配器
    private lateinit var mViewPagerAdapter: ColumnViewPagerAdapter

    override fun initView() {
        whiteBar()
        
        // 设置标题
        mViewBinding.toolbarTitle.text = mColumnTitle
        
        // 返回按钮
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        
        // 初始化 Banner
        val viewpagerBanner = mViewBinding.viewpagerBanner
        viewpagerBanner.setLifecycleRegistry(lifecycle)
        viewpagerBanner.setAutoPlay(true)
        viewpagerBanner.setCanLoop(true)
        viewpagerBanner.setInterval(3)
        viewpagerBanner.setCanShowIndicator(true)
        viewpagerBanner.setPageTransformer(GalleryTransformer())
        viewpagerBanner.setRevealWidth(50)
        viewpagerBanner.setPageMargin(0)
        viewpagerBanner.setAdapter(BannerAdapter())
        
        // 初始化 ViewPager2 适配器
        mViewPagerAdapter = ColumnViewPagerAdapter(this, mTabNames, mCategoryId)
        // The adapter gets the same category id, so the banner and the pages are always scoped to
        // one column.
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        
        // 设置 ViewPager2 预加载页面数量
        mViewBinding.viewPager.offscreenPageLimit = mTabNames.size
        
        // 监听 TAB 切换，更新字体和字号
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A null tab is ignored, and so is a tab without the custom TextView.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it.position, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 重新选择同一个 TAB，不做处理
            }
        })
        
        // 使用 TabLayoutMediator 绑定 TAB 和 ViewPager2
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.viewPager
        ) { tab, position ->
            // 为每个 TAB 设置自定义布局
            tab.setCustomView(R.layout.layout_tab_txt)
            // This id must match the lookup in updateTabStyle, or style changes find nothing to
            // update.
            tab.customView?.findViewById<android.widget.TextView>(R.id.tv_top_item)?.text = 
                mTabNames[position]
        }.attach()
    }

    override fun initData() {
        // 加载 Banner 数据
        val map = HashMap<String, String>()
        map["categoryId"] = mCategoryId
        val body = RetrofitUtil.createJsonRequest(map)
        // The request is sent before the observer is registered; LiveData still delivers the
        // latest value once the observer is active.
        mViewModel.getBanner(body)
        mViewModel.bannerLiveData.observe(this) {
            // An empty list hides the banner entirely rather than showing a blank slider; each
            // non-empty result rebuilds it with create().
            if (it.isEmpty()) {
                mViewBinding.viewpagerBanner.visibility = View.GONE
            } else {
                mViewBinding.viewpagerBanner.visibility = View.VISIBLE
                mViewBinding.viewpagerBanner.create(it)
            }
        }
    }

    /**
     * 更新 TAB 样式（字体和字号）
     * 
     * @param position TAB 位置
     * @param isSelected 是否选中状态
     */
    private fun updateTabStyle(position: Int, isSelected: Boolean) {
        val tab = mViewBinding.tabLayout.getTabAt(position)
        tab?.customView?.findViewById<android.widget.TextView>(R.id.tv_top_item)?.let { textView ->
            textView.isSelected = isSelected
            // Size is set to 16sp in both states, so only the weight and selected state tell tabs
            // apart.
            textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.invalidate()
        }
    }
}
