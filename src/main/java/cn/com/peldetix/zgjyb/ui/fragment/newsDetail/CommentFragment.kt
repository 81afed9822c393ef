/*
 * Shows a paged list of comments for one report inside its host activity, borrowing the host's
 * HandViewModel rather than owning one. Requests go out through that view model, and results come
 * back through LiveData observers that update the adapter. Pull-to-refresh reloads page one,
 * load-more fetches the next page, and like taps toggle a row's like state.
 */
package cn.com.peldetix.zgjyb.ui.fragment.newsDetail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.LayoutRecycleBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.video.CommentShowActivity
import cn.com.peldetix.zgjyb.ui.adapter.newsdetails.CommentAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.checkLogin

import com.callenix.base.base.BaseViewDataFragment
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil

class CommentFragment : BaseViewDataFragment<LayoutRecycleBinding>() {
    private lateinit var mViewModel: HandViewModel
    /**
     * Current page, starting at 1; refresh() resets it and load-more increments it.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"
    private var mObjType: String = ""
    private var mReportId: String = ""
    private lateinit var mCommentAdapter: CommentAdapter

    override fun getLayoutResId(): Int {
        return R.layout.layout_recycle
    }

    override fun initView() {
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mCommentAdapter = CommentAdapter(R.layout.item_comment)
        mViewBinding.recycleView.adapter = mCommentAdapter
        setListener()
    }

    override fun initData() {
        // A missing argument becomes the text "null" through toString, not an empty string.
        mReportId = arguments?.getString(object1).toString()
        mObjType = arguments?.getString(object2).toString()
        // The fragment must be hosted by one of these two activities, since otherwise mViewModel
        // is never set and getComment() throws on first use.
        if (activity is NewsDetailActivity) {
            mViewModel = (activity as NewsDetailActivity).mViewModel
        } else if (activity is CommentShowActivity) {
            mViewModel = (activity as CommentShowActivity).mViewModel
        }
        getComment()
        // Page 1 replaces the list and later pages append to it. For example, after loading pages
        // 1 and 2 (20 rows), a refresh sets the page back to 1, so the next result clears the list
        // before adding.
        mViewModel.newsCommentLiveData.observe(this) {
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            if (it.records != null) {
                if (mPageNumber == 1) {
                    mCommentAdapter.data.clear()
                    mCommentAdapter.notifyDataSetChanged()
                }
                mCommentAdapter.addData(it.records)
            } else {
                mCommentAdapter.setEmptyView(R.layout.layout_empty_comment)
            }
        }


        // The emitted value is an adapter position, so it indexes the row to update in place.
        mViewModel.commentAddLikeLiveData.observe(this) {
            mCommentAdapter.data[it].likeCount = mCommentAdapter.data[it].likeCount + 1
            mCommentAdapter.data[it].likeFlag = 1
            mCommentAdapter.notifyItemChanged(it)
        }

        mViewModel.commentRemoveLikeLiveData.observe(this) {
            mCommentAdapter.data[it].likeCount = mCommentAdapter.data[it].likeCount - 1
            mCommentAdapter.data[it].likeFlag = 0
            mCommentAdapter.notifyItemChanged(it)
        }

        // After a new comment is posted, page 1 is reloaded so the list includes it.
        mViewModel.addCommentLiveData.observe(this) {
            ToastUtil.showToast("评论成功")
            refresh()
        }

    }

    private fun setListener() {
        mViewBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the observer treats the result as a
            // page to append.
            mPageNumber++
            getComment()
        }
        mCommentAdapter.addChildClickViewIds(R.id.comment_tv_like)
        mCommentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.comment_tv_like -> {
                    if (checkLogin(requireContext())) {
                        // The row's current likeFlag and position are passed so the view model can
                        // choose between adding and removing the like.
                        mViewModel.getCommentLikeAddOrRemove(mCommentAdapter.data[position].id, mCommentAdapter.data[position].likeFlag, position)
                    }
                }
            }
        }
    }

    private fun refresh() {
        mPageNumber = 1
        getComment()
    }

    /**
     * Builds the JSON request body for the current page, with a fixed page size of 10.
     */
    private fun getComment() {
        val map = HashMap<String, String>()
        map["pageNum"] = "$mPageNumber"
        map["pageSize"] = "$mPageSize"
        map["reportId"] = "$mReportId"
        map["objectType"] = "$mObjType"
        val body = RetrofitUtil.createJsonRequest(map)
        mViewModel.getNewsComment(body)
    }

    companion object {
        /**
         * Stores the id and object type in arguments, which initData reads back as mReportId and
         * mObjType.
         */
        fun getInstance(id: String, objType: String): Fragment {
            val fragment = CommentFragment()
            val bundle = Bundle()
            bundle.putString(object1, id)
            bundle.putString(object2, objType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
