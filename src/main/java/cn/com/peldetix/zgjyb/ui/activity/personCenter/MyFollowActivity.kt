/*
 * Shows a paged list of the users the current user follows, loaded through HandViewModel and
 * displayed with MyFollowAdapter. Pull-to-refresh resets the page to 1 and load-more advances it;
 * both go through getData, and results arrive in the myFollowLiveData observer. Tapping the follow
 * button stores the row position in clickPoi and requests a follow or unfollow. The
 * followUserLiveData observer then reads clickPoi to update that row's flag.
 */
package cn.com.peldetix.zgjyb.ui.activity.personCenter

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityMyFollowBinding
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.personCenter.MyFollowAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel

import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import org.koin.android.ext.android.inject

class MyFollowActivity : BaseActivity<HandViewModel, ActivityMyFollowBinding>() {

    override val mViewModel by inject<HandViewModel>()

    private var mPageNumber = 1

    /**
     * Kept as a string because it goes straight into the string-valued request map.
     */
    private var mPageSize = "10"

    private lateinit var mAdapter: MyFollowAdapter


    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyFollowActivity::class.java))
        }
    }

    override fun getLayoutResId() = R.layout.activity_my_follow

    override fun initView() {
        whiteBar()
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyFollowAdapter(R.layout.item_my_follow)
        mViewBinding.recycleView.adapter = mAdapter
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is bumped before the request, so the observer sees a value above 1
            // and appends instead of replacing.
            mPageNumber++
            getData()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val id =  mAdapter.data[position].id
            PersonDetailActivity.start(this, id, 1)
        }

        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    R.id.tv_follow -> {
                        clickPoi = position
                        // "0" unfollows an already followed user, "1" follows
                        if (mAdapter.data[position].isFollowFlag){
                            mViewModel.getFollowUser(mAdapter.data[position].id, "0")
                        }else{
                            mViewModel.getFollowUser(mAdapter.data[position].id, "1")
                        }
                    }
                }
            }
        })

    }

    /**
     * Only one pending tap is tracked, so a later tap overwrites the position an earlier response
     * will update.
     */
    private var clickPoi = 0

    override fun initData() {
        getData()
        mViewModel.myFollowLiveData.observe(this){
            // Both indicators are closed because the observer cannot tell whether a refresh or a
            // load-more produced the response.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            // Page 1 means a fresh load. After three pages (30 rows), a refresh clears the list
            // and leaves only the new 10 rows.
            if (mPageNumber == 1){
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            mAdapter.addData(it.records)
        }

        mViewModel.followUserLiveData.observe(this){
            // Only "0" marks the row unfollowed. Any other response value marks it followed.
            if (it == "0"){
                mAdapter.data[clickPoi].isFollowFlag = false
            }else{
                mAdapter.data[clickPoi].isFollowFlag = true
            }
            mAdapter.notifyItemChanged(clickPoi)
        }

    }

    private fun getData(){
        // Builds a JSON body such as pageNum "2", pageSize "10" for the current page.
        val map = HashMap<String, String>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        mViewModel.getMyFollow(RetrofitUtil.createJsonRequest(map))
    }

}
