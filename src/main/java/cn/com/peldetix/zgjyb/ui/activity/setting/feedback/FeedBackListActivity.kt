/*
 * Shows the user's feedback entries in a vertical list. initView creates the adapter, then
 * initData asks MineViewModel for the list and observes feedBackListLiveData, which feeds each
 * emitted batch into that adapter.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.feedback

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityFeedbackListBinding
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import com.callenix.base.base.BaseActivity
import org.koin.android.ext.android.inject

class FeedBackListActivity:BaseActivity<MineViewModel, ActivityFeedbackListBinding>() {
    companion object{
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx,FeedBackListActivity::class.java))
        }
    }
    override val mViewModel: MineViewModel by inject<MineViewModel>()
    override fun getLayoutResId(): Int {
       return R.layout.activity_feedback_list
    }
    /**
     * Lateinit: it must be assigned in initView before the LiveData observer first runs, otherwise
     * reading it throws.
     */
    private lateinit var mAdapter:FeedBackListAdapter
    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.rcyFeedback.layoutManager=LinearLayoutManager(this)
        mAdapter= FeedBackListAdapter(R.layout.item_feedback_list)
        mViewBinding.rcyFeedback.adapter=mAdapter
    }

    override fun initData() {
        getData()

    }

    private fun getData() {
        mViewModel.getFeedBackList()
        // Each emission is appended with addData rather than replacing the contents, so the list
        // accumulates every batch the view model posts.
        mViewModel.feedBackListLiveData.observe(this,{
            mAdapter.addData(it!!)
        })

    }

}
