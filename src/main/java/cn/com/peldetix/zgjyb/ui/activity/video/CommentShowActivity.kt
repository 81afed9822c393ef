/*
 * Hosts a CommentFragment for a report id and object type taken from the intent, and lets the user
 * post a new comment. On submit it checks login, rejects empty text, and sends reportId,
 * objectType, an empty parentId and the content through HandViewModel.getAddComment. When
 * addCommentLiveData emits, the input box is cleared and the keyboard closed. initTab, called from
 * initView, fills mReportId and mObjectType, which both the fragment and later submissions depend
 * on.
 */
package cn.com.peldetix.zgjyb.ui.activity.video

import android.content.Context
import android.content.Intent
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityCommentShowBinding
import cn.com.peldetix.zgjyb.ui.fragment.newsDetail.CommentFragment
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.checkLogin
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

class CommentShowActivity : BaseActivity<HandViewModel, ActivityCommentShowBinding>() {
    override val mViewModel : HandViewModel by inject() // 依赖注入并获取 HandViewModel 实例
    /**
     * Empty until initTab copies it from the intent.
     */
    private var mReportId = ""
    private var mObjectType = ""
    override fun getLayoutResId() = R.layout.activity_comment_show
    companion object {
        fun start(ctx: Context, reportId : String, objectType: String) {
            val intent = Intent(ctx, CommentShowActivity::class.java)
            // The extra keys must match the ones read back in initTab.
            intent.putExtra(object1, reportId)
            intent.putExtra(object2, objectType)
            ctx.startActivity(intent)
        }
    }

    override fun initView() {
        whiteBar()
        initTab()
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.tvSubmit.setOnClickListener {
            // When checkLogin returns false, nothing is sent.
            if (!checkLogin(this)) return@setOnClickListener

            val strContent = mViewBinding.etComment.text.toString()
            // Only a zero-length text is rejected, so input made only of spaces still gets sent.
            if(strContent.isEmpty()) {
                ToastUtil.showToast("请先输入内容")
                return@setOnClickListener
            }
            getSendComment(strContent)
        }
    }

    override fun initData() {
        mViewModel.addCommentLiveData.observe(this) {
            // 清空输入框
            mViewBinding.etComment.setText("")
            CommonUtil.closeInputMethod(this)
        }
    }

    private fun initTab() {
        // 接收参数
        mReportId = intent.getStringExtra(object1).toString()
        mObjectType = intent.getStringExtra(object2).toString()
        supportFragmentManager.beginTransaction().apply {
            // The fragment gets the same id and type that getSendComment later sends.
            add(R.id.container_comment, CommentFragment.getInstance(mReportId, mObjectType))
            commit()
        }
    }

    private fun getSendComment(strContent : String) {
        val map = hashMapOf<String, String>()
        map["reportId"] = mReportId
        map["objectType"] = mObjectType
        map["parentId"] = ""
        map["content"] = strContent
        val body: RequestBody = RetrofitUtil.createJsonRequest(map)
        mViewModel.getAddComment(body)
    }
}
