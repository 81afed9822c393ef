/*
 * Builds the home screen, where a ViewPager2 of news tabs is linked to a TabLayout and header
 * buttons open search, voice news, AI chat and a web link. initView wires the listeners and then
 * requests tabs with fatherId "1". Each tabLiveData emission goes through changeTabData, which
 * keeps the default-shown tabs in dataList and rebuilds the adapter and mediator. The fragment's
 * isFirst flag defers the one-time jump to the second tab until the fragment is shown. EventBus
 * events switch to a tab by name, with registration in initView matched by unregistration in
 * onDestroy.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.bean.MessageEvent
import cn.com.peldetix.zgjyb.databinding.FragmentHomePageBinding
import cn.com.peldetix.zgjyb.ui.activity.homepage.TabAllActivity
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.search.SearchNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.HomeTabViewPagerAdapter
import cn.com.peldetix.zgjyb.utils.Constants
import cn.com.peldetix.zgjyb.utils.DarkModeUtils
import cn.com.peldetix.zgjyb.utils.FileCacheUtils
import cn.com.peldetix.zgjyb.utils.isLogin
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.aliyun.auikits.aicall.AUIAIChatInChatActivity
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Function, 首页
 *
 */
class HomePageFragment : ParentBaseFragment<HomePageViewModel, FragmentHomePageBinding>() {
    /**
     * Both view models come from Koin injection rather than a ViewModelProvider.
     */
    override val mViewModel: HomePageViewModel by inject()
    val mThinkViewModel: ThinkViewModel by inject()
    private var mAdapter: HomeTabViewPagerAdapter? = null
    private var mMediator: TabLayoutMediator? = null
    /**
     * This list backs both the adapter and the tab titles, so its indices are the pager positions,
     * and changeTab searches it by name.
     */
    private val dataList = mutableListOf<HomeTabBean>()


    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_page
    }

    override fun initView() {
        statusBarDarkFont()
        // EventBus throws if the same subscriber registers twice, so this call relies on initView
        // running once per fragment instance before onDestroy.
        EventBus.getDefault().register(this)
        if (DarkModeUtils.isDarkMode(requireContext())) {
            mViewBinding.viewBgEdit.alpha = 1f
        }
        // Only the exact value "0" hides the AI button, so a missing key (default "") still shows
        // it.
        var aiEnable: String? = mSharedPreferences.getString("aiEnable", "")
        mViewBinding.ivAiVoice.visibility = if (aiEnable != "0") View.VISIBLE else View.GONE

        mViewBinding.ivAiVoice.setOnClickListener {
            // A stored user id above 0 counts as logged in, and the default 0 sends the user to
            // LoginActivity instead.
            var userId = mSharedPreferences.getInt("mUserID", 0)
            if (userId > 0) {
                var token: String? = mSharedPreferences.getString("mToken", "")

                val intent = Intent(context, AUIAIChatInChatActivity::class.java)
                intent.putExtra("mUserId", userId)
                // With no stored token the extra becomes just "Bearer " followed by an empty
                // token.
                intent.putExtra("mUserToken", "Bearer ${token}")
                startActivity(intent)
            } else {
                LoginActivity.start(requireContext())
            }
        }

        mViewBinding.ivAudio.setOnClickListener {
            VoiceNewsActivity.start(requireContext())
        }
        mViewBinding.ivAudio.setOnClickListener {
            VoiceNewsActivity.start(requireContext())
        }
        // Both callbacks set 14sp, so selection changes only the bold weight and the selected
        // state of the custom tab text.
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view: TextView? =
                    tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                view?.isSelected = true
                view?.typeface = Typeface.DEFAULT_BOLD
                view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                view?.invalidate()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view: TextView? =
                    tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                view?.isSelected = false
                view?.typeface = Typeface.DEFAULT
                view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                view?.invalidate()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // setListener runs first, and then initData issues the tab request and starts observing
        // its result.
        setListener()
        initData()
    }


    private fun resetTabLayout() {
        // A fresh adapter wraps the same dataList reference every time the tabs change.
        mAdapter = HomeTabViewPagerAdapter(this, dataList)
        mViewBinding.viewPager.adapter = mAdapter
        // The old mediator is detached first so it stops syncing the TabLayout before the new one
        // attaches and regenerates all tabs.
        mMediator?.detach()
        mMediator = TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            // The position maps straight into dataList, so the list must not change size while the
            // mediator is building tabs.
            tab.customView?.findViewById<TextView>(R.id.tv_top_item)?.text = dataList[position].name
        }.apply { attach() }

        // CbjApp.isFirst is consumed once per process. If the fragment is hidden at that moment,
        // the jump moves to this fragment's isFirst for onHiddenChanged.
        if (isLogin() && CbjApp.isFirst) {
            CbjApp.isFirst = false
            if (!isHidden) {
                // Index 1 is the second visible tab. ViewPager2 clamps the index, so with a single
                // tab this stays on index 0.
                mViewBinding.viewPager.setCurrentItem(1, false)
            } else {
                isFirst = true
            }
        }
    }

    private fun startTimer() {

    }

    var isFirst = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isLogin() && isFirst) {
                isFirst = false
                // The 100 ms delay posts the page switch after the fragment becomes visible, and
                // Handler() binds to the calling thread's looper.
                Handler().postDelayed({
                    mViewBinding.viewPager.setCurrentItem(1, false)
                }, 100)
            }
        }
    }


    private fun setListener() {
        mViewBinding.ivMore.setOnClickListener {
            TabAllActivity.start(requireContext())

        }
        mViewBinding.tvSearch.setOnClickListener {
            SearchNewsActivity.start(requireContext())
        }
        mViewBinding.ivSciences.setOnClickListener {
            // A null link is ignored silently, while an empty string shows a toast.
            val cassLinkAddress = mSharedPreferences.getString("cassLink", "")
            if (cassLinkAddress != null) {
                if (cassLinkAddress.isNotEmpty()) {
                    WebActivity.start(requireContext(), cassLinkAddress)
                } else {
                    ToastUtil.showToast("没有获取到链接地址")
                }
            }
        }
    }

    private fun showStockIntro() {
        // rcyStock toggles first, and the intro list then takes the opposite state. For example,
        // if rcyStock was visible it becomes GONE, the intro becomes VISIBLE and ivStockShow ends
        // up unselected.
        mViewBinding.rcyStock.visibility =
            if (mViewBinding.rcyStock.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mViewBinding.rcyStockIntro.visibility =
            if (mViewBinding.rcyStock.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mViewBinding.ivStockShow.isSelected = mViewBinding.rcyStockIntro.visibility != View.VISIBLE
    }

    private fun initData() {
        getCacheData()

        // The fragment is the lifecycle owner, and each emission replaces the whole tab set.
        mViewModel.tabLiveData.observe(this) {
            changeTabData(it)
        }
    }


    /**
     * For example, server flags of 1,0,1,1,0 across five tabs leave three tabs in dataList, in
     * server order.
     */
    private fun changeTabData(list: List<HomeTabBean>) {
        dataList.clear()
        for (i in 0 until list.size) {
            if (list[i].defaultShow == 1) {  //默认显示
                dataList.add(list[i])
            }
        }
        resetTabLayout()
    }

    /**
     * The merge walks the server list in order. It keeps a server tab whose id matches a cached
     * id, or one not contained in the cache by equality, and saves the result back to the cache.
     * Default-shown tabs are then appended to dataList without clearing it first.
     */
    private fun changeTabData2(list: List<HomeTabBean>) {

        val dataSaved: String? =
            FileCacheUtils.readData("Data_homePage_tabList")   //列表数据JSon串
        if (dataSaved?.isNotEmpty() == true) {
            val cachedTabs: MutableList<HomeTabBean> =
                Gson().fromJson(dataSaved, object : TypeToken<MutableList<HomeTabBean?>?>() {}.type)


            for (i in 0 until list.size) {  //遍历接口数据
                val element = list[i]
                element.id
            }
            for (i in 0 until cachedTabs.size) {  //遍历缓存
                val element = cachedTabs[i]
                element.id
            }

            var mergedTabs = mutableListOf<HomeTabBean>()
            for (i in 0 until list.size) {  //遍历接口数据
                for (j in 0 until cachedTabs.size) {  //遍历缓存
                    if (cachedTabs[j].id == list[i].id) {
                        if (!mergedTabs.contains(list[i])) {
                            mergedTabs.add(list[i])
                        }
                    } else {
                        if (cachedTabs[j].id != list[i].id && !mergedTabs.contains(list[i])) {
                            if (!cachedTabs.contains(list[i])) {
                                mergedTabs.add(list[i])
                            }
                        }
                    }
                }
            }
            FileCacheUtils.saveRequestData(mergedTabs, "Data_homePage_tabList")
            for (i in 0 until mergedTabs.size) {
                if (mergedTabs[i].defaultShow == 1) {  //默认显示
                    dataList.add(mergedTabs[i])
                }
            }

        }

        // ViewPager2 rejects an offscreen limit of 0, so an empty dataList is raised to 1.
        mViewBinding.viewPager.offscreenPageLimit = dataList.size.coerceAtLeast(1)
        mAdapter?.notifyDataSetChanged()
    }


    private fun getStockData() {
        mThinkViewModel.getStockIndex()

    }

    private fun getTabData() {
        val map = HashMap<String, String>()
        // The parent id goes out as a JSON body, and the response arrives later through
        // tabLiveData.
        map["fatherId"] = "1"
        val body = RetrofitUtil.createJsonRequest(map)
        mViewModel.getTab(body)
    }

    override fun lazyInitData() {

    }

    override fun onResume() {
        super.onResume()
        // The global flag is cleared before reloading, so each time it is set causes exactly one
        // extra tab request on resume.
        if (Constants.IS_CHANGE_TAB) {
            Constants.IS_CHANGE_TAB = false
            getCacheData()
        }
    }

    private fun getCacheData() {
        getTabData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // The key is checked for Int before being compared with the item type constants, and any
        // other key type is ignored.
        if (event.key is Int) {
            if (event.key == BaseMultiQuickItem.TYPE_FLASH) {
                changeTab("快报")
            } else if (event.key == BaseMultiQuickItem.TYPE_HOT) {
                changeTab("热榜")
            }
        }
    }

    private fun changeTab(name: String) {
        // The first tab whose name matches wins. If no tab matches, the current page stays as it
        // is.
        for (index in dataList.indices) {
            if (dataList[index].name == name) {
                mViewBinding.viewPager.setCurrentItem(index)
                return
            }
        }
    }

    private fun addLoginTab() {
    }
}
