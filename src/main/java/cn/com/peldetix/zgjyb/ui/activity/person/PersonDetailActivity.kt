/*
 * Shows an author's profile page with a two-tab pager of the author's articles and videos.
 * initView reads the author id and a launch flag from the intent, requests profile data through
 * the view model and wires the tabs. initData observes two LiveData streams: profile info fills
 * the header and follow state, and each follow result flips the follow button. The follow button's
 * selected flag is the only local record of whether the user follows the author, so clicks,
 * profile data and follow results all read or write it.
 */
package cn.com.peldetix.zgjyb.ui.activity.person

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.PersonInfoBean
import cn.com.peldetix.zgjyb.bean.SearchTabBean
import cn.com.peldetix.zgjyb.databinding.ActivityPersonDetailBinding
import cn.com.peldetix.zgjyb.ui.adapter.person.PersonDetailViewPagerAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

class PersonDetailActivity : BaseActivity<HandViewModel, ActivityPersonDetailBinding>() {
    override val mViewModel: HandViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_person_detail
    private var authId = ""
    private lateinit var mViewPagerAdapter: PersonDetailViewPagerAdapter

    override fun initView() {
        statusBarDarkFont()
        // The id is read once here and reused by the profile request, both tab beans, the chat
        // launch and every follow call.
        authId = intent.getStringExtra(BaseActivity.object1).toString()
        val fromType = intent.getIntExtra(BaseActivity.object2, 0)
        // This is only the initial state: once profile info arrives, the observer in initData
        // shows the button for type 0 and hides it otherwise, overriding this flag.
        mViewBinding.tvMessage.isVisible = fromType != 0
        getPersonInfo(authId)

        // Code "0" is the articles tab and "1" the videos tab; the adapter builds one page per
        // entry, and the mediator below reads each tab's name from the same list by position.
        tabList.add(SearchTabBean("文章", "0", authId = authId))
        tabList.add(SearchTabBean("视频", "1", authId = authId))
        mViewPagerAdapter = PersonDetailViewPagerAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The custom view exists only after the mediator's setup gives each tab
                // layout_tab_txt; a tab without it yields null and the styling is skipped.
                val tvSelectView = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                tvSelectView?.apply {
                    isSelected = true
                    typeface = Typeface.DEFAULT_BOLD
                    // Both states use 16sp, so only bold weight and the selected flag tell them
                    // apart.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tvSelectView = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                tvSelectView?.apply {
                    isSelected = false
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // attach runs this block once per adapter page, so the two list entries give two tabs.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            tab.customView?.findViewById<TextView>(R.id.tv_top_item)?.apply {
                text = tabList[position].name
            }
        }.attach()
        setListener()
    }

    private fun setListener() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        mViewBinding.tvMessage.setOnClickListener {
            // mInfoBean stays null until the first profile response, so taps before then do
            // nothing.
            mInfoBean?.let {
                PersonChatActivity.start(
                    this@PersonDetailActivity,
                    authId,
                    it.name,
                    it.image
                )
            }
        }

        mViewBinding.tvFollow.setOnClickListener {
            // Selected means already followed, so "0" asks to unfollow and "1" to follow; the
            // button itself changes only when followUserLiveData emits.
            if (mViewBinding.tvFollow.isSelected) {
                //有关注 去取消
                mViewModel.getFollowUser(authId, "0")
            } else {
                mViewModel.getFollowUser(authId, "1")
            }
        }

    }

    private var mInfoBean: PersonInfoBean? = null
    private var tabList = ArrayList<SearchTabBean>()
    override fun initData() {
        mViewModel.personInfoLiveData.observe(this) { info ->
            mInfoBean = info
            mViewBinding.ivHead.setImageURI(info.image, true)
            mViewBinding.tvName.text = info.name
            if (info.introduction.isNullOrEmpty()) {
                // Only ever hidden here, never shown again, so a later non-empty introduction
                // would still stay hidden.
                mViewBinding.tvIntro.isGone = true
            } else {
                mViewBinding.tvIntro.text = info.introduction
            }
            // Only followFlag 1 counts as followed; any other value shows 关注 and unselected.
            mViewBinding.tvFollow.text = if (info.followFlag == 1) "已关注" else "关注"
            mViewBinding.tvFollow.isSelected = info.followFlag == 1
            if (info.type == 0) {
                mViewBinding.tvMessage.isGone = false
            } else {
                mViewBinding.tvMessage.isGone = true
            }
        }
        mViewModel.followUserLiveData.observe(this) {
            // The emitted value is ignored and each emission inverts the current state, e.g.
            // unselected 关注 becomes selected 已关注.
            mViewBinding.tvFollow.isSelected = !mViewBinding.tvFollow.isSelected
            mViewBinding.tvFollow.text = if (mViewBinding.tvFollow.isSelected) "已关注" else "关注"
        }
    }

    private fun getPersonInfo(authId: String) {
        val params = hashMapOf<String, String>()
        // The request body is JSON with the single key authorId.
        params["authorId"] = authId
        mViewModel.getPersonInfo(RetrofitUtil.createJsonRequest(params))
    }


    companion object {
        /**
         * fromType 0 starts with the message button hidden, any other value shows it until profile
         * info decides.
         */
        fun start(ctx: Context, authId: String, fromType: Int) {
            val intent = Intent(ctx, PersonDetailActivity::class.java)
            intent.putExtra(BaseActivity.object1, authId)
            intent.putExtra(BaseActivity.object2, fromType)
            ctx.startActivity(intent)
        }
    }

}
