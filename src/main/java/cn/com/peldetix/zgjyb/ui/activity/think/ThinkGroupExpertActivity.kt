/*
 * Shows a two-pane expert browser: a list of groups on the left and a paged list of the selected
 * group's experts on the right. initView sets up both lists, the tap handlers and load-more.
 * initData requests the groups; when they arrive, it highlights entry 0, stores that group's id
 * and fetches page one of its experts. mPageNumber and mGroupId are shared by the request builder
 * and the result observer. The observer replaces the right list when the page is 1 and appends to
 * it otherwise.
 */
package cn.com.peldetix.zgjyb.ui.activity.think

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityThinkExpertBinding
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.ThinkGroupExpertLeftAdapter
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.ThinkGroupExpertRightAdapter
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

class ThinkGroupExpertActivity :
    BaseActivity<ThinkViewModel, ActivityThinkExpertBinding>() {
    override val mViewModel: ThinkViewModel by inject()
    private lateinit var mLeftAdapter: ThinkGroupExpertLeftAdapter
    /**
     * Index of the highlighted group, kept so that the next tap can clear it before highlighting
     * the new one.
     */
    private var mOldSelectPoi = 0
    private lateinit var mRightAdapter: ThinkGroupExpertRightAdapter
    /**
     * 1-based page number sent as pageNum; the result observer treats 1 as the start of a fresh
     * list.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"
    private var mGroupId = ""

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ThinkGroupExpertActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_think_expert
    }

    override fun initView() {
        this.whiteBar()
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        mViewBinding.rcyLeft.layoutManager = LinearLayoutManager(this)
        mLeftAdapter = ThinkGroupExpertLeftAdapter(R.layout.item_think_expert_group_left)
        mViewBinding.rcyLeft.adapter = mLeftAdapter

        mViewBinding.rcyRight.layoutManager = LinearLayoutManager(this)
        mRightAdapter = ThinkGroupExpertRightAdapter(R.layout.item_think_expert_group_right)
        mViewBinding.rcyRight.adapter = mRightAdapter

        // Moves the highlight and resets paging to 1, so the observer clears the previous group's
        // experts before adding the new ones.
        mLeftAdapter.setOnItemClickListener { _, _, position ->
            mLeftAdapter.data[mOldSelectPoi].isSelect = false
            mLeftAdapter.notifyItemChanged(mOldSelectPoi)
            mOldSelectPoi = position
            mLeftAdapter.data[position].isSelect = true
            mLeftAdapter.notifyItemChanged(position)
            mPageNumber=1
            mGroupId=mLeftAdapter.data[position].id.toString()
            getChildList()
        }
        mRightAdapter.setOnItemClickListener { _, _, i ->
            PersonDetailActivity.start(this,mRightAdapter.data[i].id.toString(),0)
        }
        mViewBinding.tvSearch.setOnClickListener {
            SearchExpertActivity.start(this)
        }
        // Pull-to-refresh is off; only load-more works, and each pull requests the next page of
        // the current group.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getChildList()
        }
    }

    override fun initData() {
        getData()
        mViewModel.groupExpertLiveData.observe(this) {
            mLeftAdapter.addData(it)
            // Entry 0 is highlighted on first load because mOldSelectPoi starts at 0.
            mLeftAdapter.data[mOldSelectPoi].isSelect=true
            mLeftAdapter.notifyItemChanged(mOldSelectPoi)
            mGroupId = mLeftAdapter.data[0].id.toString()
            getChildList()
        }
        mViewModel.searchExpertListLiveData.observe(this) {
            if (it.records.isEmpty()) {
                ToastUtil.showToast("没有更多数据了")
            }
            // Clearing on page 1 means switching group after reaching page 3 shows only the new
            // group's records.
            if (mPageNumber == 1) {
                mRightAdapter.data.clear()
                mRightAdapter.notifyDataSetChanged()
                if (it.records.isEmpty()) {
                    mRightAdapter.addData(mRightAdapter.data)
                }
            }
            if (it.records.isNotEmpty()) {
                mRightAdapter.addData(it.records)
            }
            // Stops the load-more indicator in every case, including pages with no records.
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        mViewModel.getGroupExpert()
    }
    /**
     * Builds the JSON body from the current state; for example, page 2 of group "7" sends pageNum
     * "2", pageSize "10", an empty searchKey and groupId "7", all as strings.
     */
    private fun getChildList() {
        val map = HashMap<String, Any>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        map["searchKey"] = ""
        map["groupId"] = mGroupId
        val body: RequestBody = RetrofitUtil.createObjectJsonRequest(map)
        mViewModel.getSearchExpertList(body)

    }

}
