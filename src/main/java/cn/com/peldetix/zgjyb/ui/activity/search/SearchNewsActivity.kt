/*
 * Drives a search screen with two states: a list of past keywords, and a six-tab pager of results.
 * A keyword typed, picked from history or passed in through start goes through search, which hides
 * the history and hands the keyword to the view model via setData. Deleting one entry or clearing
 * all first fills dataDeleteList and then sends it with a position through getDeleteHistory. The
 * deleteHistoryLiveData observer then reads -1 as clear-all and any other value as one index to
 * remove. History is requested in initData, and any passed-in keyword is searched only after that
 * history arrives.
 */
package cn.com.peldetix.zgjyb.ui.activity.search

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.SearchTabBean
import cn.com.peldetix.zgjyb.databinding.ActivityNewsSearchBinding
import cn.com.peldetix.zgjyb.ui.adapter.search.SearchHistoryAdapter
import cn.com.peldetix.zgjyb.ui.adapter.search.SearchViewPagerAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel

import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.android.ext.android.inject

class SearchNewsActivity : BaseActivity<HomePageViewModel, ActivityNewsSearchBinding>() {

    /**
     * Koin supplies this instance, and mViewModel returns it so the base class and this screen use
     * the same object.
     */
    private val viewModel by inject<HomePageViewModel>()
    /**
     * Holds the keywords for the next delete request and is rebuilt before each one, so entries
     * never carry over between deletes.
     */
    private val dataDeleteList = ArrayList<String>()
    override fun getLayoutResId() = R.layout.activity_news_search
    override val mViewModel: HomePageViewModel get() = viewModel

    private lateinit var mHistoryAdapter: SearchHistoryAdapter
    private lateinit var mViewPagerAdapter: SearchViewPagerAdapter
    /**
     * Tab order sets pager position: position 0 is the first bean, up to 5 for the sixth.
     */
    private var tabList = ArrayList<SearchTabBean>()

    override fun initView() {
        statusBarColor(mViewBinding.state, true)

        mViewBinding.ivBack.setOnClickListener { finish() }

        mViewBinding.rcyHistory.layoutManager = LinearLayoutManager(this)
        mHistoryAdapter = SearchHistoryAdapter(R.layout.item_search_history)
        mViewBinding.rcyHistory.adapter = mHistoryAdapter
        // Only views registered here reach the child click listener below.
        mHistoryAdapter.addChildClickViewIds(R.id.iv_search_history_delete)
        mHistoryAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_search_history_delete -> {
                    dataDeleteList.clear()
                    // The entry is captured by position now because the adapter removes it only
                    // after the delete result comes back.
                    dataDeleteList.add(mHistoryAdapter.data[position])
                    getDeleteHistory(position)
                }
            }
        }
        //清空
        mViewBinding.ivClear.setOnClickListener {
            dataDeleteList.clear()
            dataDeleteList.addAll(mHistoryAdapter.data)
            // -1 tells the delete observer to clear the whole list instead of removing one row.
            getDeleteHistory(-1)
        }
        //点击搜索历史
        mHistoryAdapter.setOnItemClickListener { _, _, i ->
            mViewBinding.etSearch.setText(mHistoryAdapter.data[i])
            search()
        }

        mViewBinding.tvSearch.setOnClickListener { search() }
        mViewBinding.ivSearchClear.setOnClickListener { mViewBinding.etSearch.setText("") }
        mViewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning true for every action means the field also consumes IME actions other than
            // search.
            true
        }

        initTab()
    }

    private fun search() {
        //收起键盘
        CommonUtil.closeInputMethod(this)

        val s = mViewBinding.etSearch.text.toString()
        // An empty keyword shows a toast and leaves the history view in place.
        if (s.length == 0) {
            ToastUtil.showToast("请输入搜索关键词")
            return
        }
        mViewBinding.layHistory.visibility = View.GONE
        mViewBinding.tabLayout.visibility = View.VISIBLE
        mViewBinding.viewPager.visibility = View.VISIBLE
        // The pager pages are not given the keyword directly, so they must pick it up from this
        // view model.
        mViewModel.setData(s)
    }

    private fun initTab() {
        tabList.add(SearchTabBean("综合", "0"))
        tabList.add(SearchTabBean("资讯", "1"))
        tabList.add(SearchTabBean("视频", "2"))
        tabList.add(SearchTabBean("商城", "3"))
        tabList.add(SearchTabBean("电子书", "4"))
        tabList.add(SearchTabBean("作者", "5"))

        mViewPagerAdapter = SearchViewPagerAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter

        // Bold marks the selected tab; both branches set 16sp, so only weight and selected state
        // change.
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                if (textView != null) {
                    textView.isSelected = true
                    textView.typeface = Typeface.DEFAULT_BOLD
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    textView.invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(R.id.tv_top_item)
                if (textView != null) {
                    textView.isSelected = false
                    textView.typeface = Typeface.DEFAULT
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    textView.invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Each tab gets a custom view so the listener above can find tv_top_item; the name comes
        // from tabList at the same position.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            val textView = tab.customView?.findViewById<TextView>(R.id.tv_top_item)
            textView?.text = tabList[position].name
        }.attach()
    }

    /**
     * The observers are registered after the history request is made.
     */
    override fun initData() {
        mViewModel.getIndexSearchHistory()
        mViewModel.indexSearchHistoryLiveData.observe(this) {
            mViewBinding.layHistory.visibility = View.VISIBLE
            // addData appends, so each emission adds more rows to whatever the list already holds.
            mHistoryAdapter.addData(it)

            val string = intent.getStringExtra(PARAMS).toString()
            if (string.length > 0) {
                mViewBinding.etSearch.setText(string)
                search()
            }
        }

        mViewModel.deleteHistoryLiveData.observe(this) {
            // -1 is the clear-all marker set by the clear button; any other value is the row index
            // passed to getDeleteHistory.
            if (it != null && it == -1) {
                mHistoryAdapter.data.clear()
                mHistoryAdapter.notifyDataSetChanged()
            } else {
                mHistoryAdapter.removeAt(it!!)
            }
        }
    }

    //搜索关键词不为空时清空
    fun isShow() {
        // A null keyword counts as length 0, so nothing is posted unless the keyword has text.
        if (mViewModel.strSearch.value?.length?:0 > 0) mViewModel.strSearch.postValue("")
    }

    private fun getDeleteHistory(position: Int) {
        val hashMap = HashMap<String, Any>()
        // The list goes under the key searchList in the JSON body, and the position travels
        // separately so the result can say which row to drop.
        hashMap["searchList"] = dataDeleteList
        mViewModel.getDeleteHistory(RetrofitUtil.createObjectJsonRequest(hashMap), position)
    }

    companion object {
        private const val PARAMS = "params"

        /**
         * The default empty hint leaves the history showing until the user searches.
         */
        fun start(ctx: Context, strHint: String = "") {
            val intent = Intent(ctx, SearchNewsActivity::class.java)
            intent.putExtra(PARAMS, strHint)
            ctx.startActivity(intent)
        }
    }
}
