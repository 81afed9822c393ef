/*
 * Shows voice news as a tabbed pager. start() carries an optional date, initData fetches the
 * categories through HomePageViewModel, and the observer fills the tab list, resizes the pager and
 * then applies the date. TabLayoutMediator turns each category into a custom tab titled with its
 * name, and the selection listener bolds the chosen title. A result for request 101 pushes a new
 * date into the same view model.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.CategoryBean
import cn.com.peldetix.zgjyb.databinding.ActivityVoiceNewsBinding
import cn.com.peldetix.zgjyb.ui.adapter.pageService.VoiceNewsViewPageAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel

import com.callenix.base.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.android.ext.android.inject

class VoiceNewsActivity : BaseActivity<HomePageViewModel, ActivityVoiceNewsBinding>() {

    companion object {
        /**
         * An empty bookDate is still put in the intent, but it is ignored later because the
         * observer only applies non-empty dates.
         */
        fun start(ctx: Context, bookDate: String = "") {
            val intent = Intent(ctx, VoiceNewsActivity::class.java)
            intent.putExtra(BaseActivity.object1, bookDate)
            ctx.startActivity(intent)
        }
    }

    override val mViewModel: HomePageViewModel by inject()

    /**
     * Category list given to the pager adapter and read by the mediator for tab titles. Only the
     * LiveData observer fills it.
     */
    private var tabList: ArrayList<CategoryBean> = ArrayList()

    private lateinit var mViewPagerAdapter: VoiceNewsViewPageAdapter

    override fun getLayoutResId(): Int = R.layout.activity_voice_news

    override fun initView() {
        whiteBar()

        mViewPagerAdapter = VoiceNewsViewPageAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter

        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val titleText: TextView? = tab?.customView?.findViewById(R.id.tv_top_item)
                titleText?.apply {
                    isSelected = true
                    typeface = Typeface.DEFAULT_BOLD
                    // The size is 16sp in both states, so selection changes only the selected flag
                    // and the weight.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    invalidate()
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val titleText: TextView? = tab?.customView?.findViewById(R.id.tv_top_item)
                titleText?.apply {
                    isSelected = false
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        // The mediator builds tabs from the adapter's count and rebuilds them when the adapter is
        // notified, so titles appear once the observer has filled tabList.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            tab.customView?.findViewById<TextView?>(R.id.tv_top_item).apply {
                this?.text = tabList[position].name
            }
        }.attach()

    }

    override fun initData() {
        mViewModel.getVoiceNews()

        val voiceNewsLiveData = mViewModel.voiceNewsLiveData
        voiceNewsLiveData.observe(this, {
            // This appends, so every emission adds its categories after those already held.
            tabList.addAll(it.categoryList)

            // ViewPager2 rejects 0, hence the floor: an empty category list gives 1, while five
            // categories keep all five pages alive.
            mViewBinding.viewPager.offscreenPageLimit = tabList.size.coerceAtLeast(1)

            mViewPagerAdapter.notifyDataSetChanged()

            // This is read on every emission, so each one re-applies the launch date after the
            // tabs are updated.
            val bookDate = intent.getStringExtra(BaseActivity.object1)
            if (bookDate != null && bookDate.isNotEmpty()) {
                mViewModel.setDate(bookDate)
            }
        })

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // If data is null, the nullable toString yields the text "null", and
                        // setDate receives that.
                        mViewModel.setDate(data?.getStringExtra(BaseActivity.object5).toString())
                    }
                }

            }
        }
    }
}
