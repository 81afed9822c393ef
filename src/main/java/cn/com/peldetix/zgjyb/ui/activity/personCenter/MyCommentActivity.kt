/*
 * Shows the user's comment records in a paged list and lets the user delete ticked comments or
 * clear them all. Pull-to-refresh resets mPageNumber to 1 and load-more increments it before
 * getData sends the page request through PersonCenterViewModel. The userCommentLiveData observer
 * then replaces the list on page 1 or appends to it on later pages. Tapping the edit label puts
 * the adapter into edit mode and shows the delete bar, where ticking items collects their ids in
 * deleteSelectList. A delete result arriving on deleteCommentLiveData leaves edit mode and reloads
 * from page 1.
 */
package cn.com.peldetix.zgjyb.ui.activity.personCenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.MyCommentRecordBean
import cn.com.peldetix.zgjyb.databinding.ActivityMyCommentBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.TsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.adapter.personCenter.MyCommentAdapter
import cn.com.peldetix.zgjyb.viewmodel.PersonCenterViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject
import java.util.HashMap

/**
 * description ：我的评论
 */

class MyCommentActivity : BaseActivity<PersonCenterViewModel, ActivityMyCommentBinding>() {
    /**
     * Assigned in initView; because it is lateinit, any use before that throws.
     */
    private lateinit var mAdapter: MyCommentAdapter
    override val mViewModel by inject<PersonCenterViewModel>()
    /**
     * 1-based page index sent as pageNum; refresh and every delete result reset it to 1, and the
     * observer treats 1 as "replace the list".
     */
    private var mPageNumber = 1
    /**
     * Kept as a string because it goes straight into the String-valued request map.
     */
    private var mPageSize = "10"
    /**
     * Ids of items ticked in edit mode; unticking removes the id again, and resetData empties the
     * list.
     */
    private val deleteSelectList = mutableListOf<String>()

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyCommentActivity::class.java))
        }
    }

    override fun getLayoutResId() = R.layout.activity_my_comment
    override fun initView() {
        whiteBar()

        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this@MyCommentActivity)
        mAdapter = MyCommentAdapter(R.layout.item_my_comment)
        mViewBinding.recycleView.adapter = mAdapter
        // Resetting to page 1 makes the observer drop the old rows before adding the fresh page.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        // The page is advanced before the request, e.g. from 2 to 3, so getData asks for the next
        // page.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber += 1
            getData()
        }
        mViewBinding.tvEdit.setOnClickListener {
            changeTitle()
        }
        // Deletes only the ticked ids; getDeleteComment shows a toast and stops when none are
        // ticked.
        mViewBinding.layDelete.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            getDeleteComment()
        }
        mViewBinding.layDelete.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            //一键清空
            getDeleteComment(1)
        }
        mAdapter.addChildClickViewIds(R.id.ck_item)
        // The tick state lives on the checkbox view, and the id list mirrors it; the delete label
        // shows the list size, e.g. two ticks give "(2)".
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ck_item -> {
                    view.isSelected = !view.isSelected
                    if (view.isSelected) {
                        deleteSelectList.add((mAdapter.data[position] as MyCommentRecordBean).id)
                    } else {
                        deleteSelectList.remove((mAdapter.data[position] as MyCommentRecordBean).id)
                    }
                    mViewBinding.layDelete.findViewById<TextView>(R.id.tv_delete).text =
                        getString(
                            R.string.str_delete_count,
                            "(" + deleteSelectList.size + ")"
                        )
                }
            }
        }
        // Opens a detail screen chosen by record type, with reportId: "0", "1" and "5" each map to
        // their own screen, and any other type does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as MyCommentRecordBean

            if (bean.type == "0") {
                NewsDetailActivity.start(this@MyCommentActivity, bean.reportId, bean.objectType)

            } else if (bean.type == "1") {
                VideoPlayerDtsActivity.startActivity(this@MyCommentActivity, bean.reportId)
            } else if (bean.type == "5") {
                TsDetailActivity.start(this@MyCommentActivity, bean.reportId, bean.objectType)
            }


        }
    }


    /**
     * The label text itself serves as the mode flag; text matching neither label leaves everything
     * unchanged.
     */
    private fun changeTitle() {
        val edit = mViewBinding.tvEdit.text.toString()
        if (edit == "编辑") {
            mViewBinding.tvEdit.text = "取消"
            mViewBinding.layDelete.visibility = View.VISIBLE
            mAdapter.setEditState(true)
        } else if (edit == "取消") {
            mViewBinding.tvEdit.text = "编辑"
            mViewBinding.layDelete.visibility = View.GONE
            resetData()
        }
    }

    //恢复刚进入的状态
    private fun resetData() {
        deleteSelectList.clear()
        mAdapter.setEditState(false)
        // Restores "(0)" so the label matches the emptied id list.
        mViewBinding.layDelete.findViewById<TextView>(R.id.tv_delete).text =
            getString(R.string.str_delete_count, "(0)")
    }

    override fun initData() {
        getData()

        mViewModel.userCommentLiveData.observe(this) {
            // An empty page still runs the rest of this block, so both the refresh and load-more
            // spinners are stopped.
            if (it.records.isEmpty()) ToastUtil.showToast("没有更多数据了")
            // Page 1 replaces the list rather than appending, so a refresh does not duplicate
            // rows.
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            if (it.records.isNotEmpty()) {
                mAdapter.addData(it.records)
            }
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }

        mViewModel.deleteCommentLiveData.observe(this) {
            // Called while the label reads cancel, this leaves edit mode and clears the ticked ids
            // before page 1 is reloaded.
            changeTitle()
            mPageNumber = 1
            getData()
        }

    }

    private fun getData() {
        mViewModel.getUserComment(
            RetrofitUtil.createJsonRequest(
                HashMap<String, String>().apply {
                    this["pageNum"] = mPageNumber.toString()
                    this["pageSize"] = mPageSize
                }
            )
        )
    }

    private fun getDeleteComment(mClearAll: Int = 0) {
        // Clear-all (mClearAll 1) goes ahead with an empty list; a plain delete needs at least one
        // ticked id.
        if (deleteSelectList.isEmpty() && mClearAll == 0) {
            ToastUtil.showToast("请选择要删除的数据")
            return
        }
        mViewModel.getDeleteComment(
            RetrofitUtil.createObjectJsonRequest(
                HashMap<String, Any>().apply {
                    // The mutable list itself is placed in the map, next to clearAll as 0 or 1.
                    this["commentIds"] = deleteSelectList
                    this["clearAll"] = mClearAll
                }
            )
        )
    }

}
