/*
 * Searches experts by keyword and shows the results as a paged list. The tapped search button
 * stores the keyword and requests the current page; pull-to-refresh resets mPageNumber to 1, and
 * load-more increments it before fetching. One observer handles every page: page 1 replaces the
 * list or shows an empty view, and later pages are appended. Tapping a row opens that expert's
 * detail page.
 */
package cn.com.peldetix.zgjyb.ui.activity.think

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityExpertSearchBinding
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.search.SearchExpertAdapter
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

/**
 * 专家搜索页面
 */
class SearchExpertActivity : BaseActivity<ThinkViewModel, ActivityExpertSearchBinding>() {

    override val mViewModel: ThinkViewModel by inject()

    private lateinit var mAdapter: SearchExpertAdapter


    override fun getLayoutResId() = R.layout.activity_expert_search

    /**
     * The page index is 1-based; page 1 means the list is replaced, and any higher page means
     * results are appended.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"
    private var mStrSearchKey = ""


    override fun initView() {
        statusBarColor(mViewBinding?.state,true)

        mViewBinding?.ivBack?.setOnClickListener { finish() }
        mViewBinding?.recycleView?.layoutManager = LinearLayoutManager(this@SearchExpertActivity)
        mAdapter = SearchExpertAdapter(R.layout.item_search_expert)
        mViewBinding?.recycleView?.adapter = mAdapter
        // Resetting to page 1 makes the observer clear the old rows before adding the new ones.
        mViewBinding?.refreshLayout?.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding?.refreshLayout?.setOnLoadMoreListener {
            // For example, going from page 1 to page 2 fetches page 2, and its records are
            // appended under the existing rows.
            mPageNumber++
            getData()
        }


        // Opens the tapped expert's detail page, passing the id as a string and 0.
        mAdapter.setOnItemClickListener { _, _, position ->

            PersonDetailActivity.start(this,mAdapter.data[position].id.toString(),0)

        }

        mViewBinding?.ivSearchClear?.setOnClickListener {
            mViewBinding?.etSearch?.setText("")
        }



        mViewBinding?.tvSearch?.setOnClickListener {
            // The keyword is captured only here, so refresh and load-more reuse the last submitted
            // keyword; empty input is rejected with a toast.
            mStrSearchKey = mViewBinding?.etSearch?.text.toString()
            if (mStrSearchKey.length == 0) {
                ToastUtil.showToast("请输入搜索关键词")
            } else getData()
        }
    }


    override fun initData() {
        mViewModel.searchExpertListLiveData.observe(this, {
            // On page 1 the existing rows are cleared first, and if no records came back the
            // empty-data layout is shown.
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                if (it.records.isEmpty()) {
                    mAdapter.addData(mAdapter.data)
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }


            // Non-empty pages are added after the existing rows.
            if (it.records.isNotEmpty()) {
                mAdapter.addData(it.records)
            }

            // Stop the refresh / load-more indicators once a page has arrived
            mViewBinding?.refreshLayout?.finishRefresh()
            mViewBinding?.refreshLayout?.finishLoadMore()
        })
    }


    private fun getData() {
        val params = HashMap<String,Any>()
        // The page number and the page size are both sent as strings, so page 2 is sent as "2"
        // with "10".
        params["pageNum"] = mPageNumber.toString()

        params["pageSize"] = mPageSize
        params["searchKey"] = mStrSearchKey
        mViewModel.getSearchExpertList(RetrofitUtil.createObjectJsonRequest(params))

    }


    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, SearchExpertActivity::class.java))
        }
    }
}
