/*
 * Shows the user's notices as a paged list with pull-to-refresh and load-more. initView sets up
 * the list and the gestures, and each gesture sets the page number before calling getData. getData
 * sends the page number and page size through the injected MineViewModel. The observer registered
 * in initData then either replaces or extends the adapter's data and stops both refresh
 * animations.
 */
package cn.com.peldetix.zgjyb.ui.activity.message

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityMyNoticeBinding
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject
import java.util.HashMap

class MyNoticeActivity : BaseActivity<MineViewModel, ActivityMyNoticeBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyNoticeActivity::class.java))
        }
    }

    override val mViewModel: MineViewModel by inject()
    /**
     * The page counter is 1-based, and refresh resets it to 1. The observer reads it to decide
     * whether to replace the list or append to it.
     */
    private var mPageNumber = 1
    /**
     * Kept as a string because it goes straight into the request map.
     */
    private var mPageSize = "10"
    private lateinit var mAdapter: MyNoticeAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_notice
    }

    override fun initView() {
        whiteBar()
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyNoticeAdapter(R.layout.item_my_notice).apply {
            mViewBinding.recycleView.adapter = this
        }
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Bumped before the request, so a load-more after page 1 asks for page 2.
            mPageNumber++
            getData()
        }
    }

    override fun initData() {
        getData()
        mViewModel.myNoticeLiveData.observe(this) {
            // The first page replaces the list; later pages are appended
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                if (it.records.isEmpty())
                    // The empty view is set only when the first page returns no records.
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
            }
            mAdapter.addData(it.records)
            // Both finish calls run whichever gesture started the load, so the active spinner
            // always stops.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        mViewModel.getMyNotice(RetrofitUtil.createObjectJsonRequest(map))
    }
}
