/*
 * Shows a one-to-one chat with an author, loading message history and sending new messages through
 * ThinkViewModel. initData reads the author's id, name and image from the launch intent that start
 * fills, then requests history. History arrives through userMsgListLiveData and setHistoryData
 * appends it to the adapter as chat bubbles. Submitting text adds a local bubble and posts the
 * message, and userSendMsgLiveData then triggers a clear and reload. Both request builders read
 * mAuthId, so initData must set it before any request is sent.
 */
package cn.com.peldetix.zgjyb.ui.activity.person

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.AiChatMsgBean
import cn.com.peldetix.zgjyb.bean.MsgRecordBean
import cn.com.peldetix.zgjyb.databinding.ActivityAiChatBinding
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.AiChatAdapter
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject
import java.util.HashMap

/*
 *个人聊天
 * */
class PersonChatActivity : BaseActivity<ThinkViewModel, ActivityAiChatBinding>() {
    private lateinit var mAdapter: AiChatAdapter
    override val mViewModel: ThinkViewModel by inject()
    /**
     * Only read in getData and never changed here, so each load asks for page 1.
     */
    private var mPageNumber = 1
    /**
     * Kept as a string because it goes straight into the string-only request map.
     */
    private var mPageSize = "10"
    private var mAuthId = ""

    override fun getLayoutResId(): Int = R.layout.activity_ai_chat

    override fun initView() {
        statusBarColor(com.callenix.base.R.color.bg_ai_chat, false)
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = AiChatAdapter()
        mViewBinding.recycleView.adapter = mAdapter
        // Empty input stops with a toast before anything is cleared or sent; otherwise the box is
        // emptied, the keyboard closed and the user's bubble shown before the network call.
        mViewBinding.tvSubmit.setOnClickListener {
            val mStrSearchKey = mViewBinding.etComment.text.toString()
            if (mStrSearchKey.isEmpty()) {
                return@setOnClickListener ToastUtil.showToast("请输入内容")
            }
            mViewBinding.etComment.setText("")
            CommonUtil.closeInputMethod(this)
            mAdapter.addData(
                BaseTitleMultiItem(
                    0, AiChatMsgBean(
                        mStrSearchKey, 0,
                        mSharedPreferences.getString("mUserHead", "").toString()
                    )
                )
            )
            getSendMsg(mStrSearchKey)
        }
    }

    override fun initData() {
        // A missing extra becomes the text "null" through toString, not a Kotlin null.
        mAuthId = intent.getStringExtra(BaseActivity.object1).toString()
        val mAuthName = intent.getStringExtra(BaseActivity.object2).toString()
        val mAuthImg = intent.getStringExtra(BaseActivity.object3).toString()
        mViewBinding.tvTitle.text = mAuthName
        mViewBinding.ivHead.setImageURI(mAuthImg, true)
        getData()
        // After each send, history is reloaded, so the author's reply shows. The adapter
        // is cleared first so the user's bubble added on submit is replaced by the server copy,
        // not duplicated.
        mViewModel.userSendMsgLiveData.observe(this) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        mViewModel.userMsgListLiveData.observe(this) {
            setHistoryData(it.records)
        }
    }

    /**
     * Appends in list order without clearing. Type 0 is the user's own message, shown as view type
     * 0 with the stored user head image; any other type is shown as view type 1 with the message's
     * authorImg.
     */
    private fun setHistoryData(chatHistory: List<MsgRecordBean>) {
        chatHistory.forEach { msg ->
            if (msg.messageType == 0) {
                mAdapter.addData(
                    BaseTitleMultiItem(
                        0, AiChatMsgBean(
                            msg.content, 0,
                            mSharedPreferences.getString("mUserHead", "").toString()
                        )
                    )
                )
            } else {
                mAdapter.addData(BaseTitleMultiItem(1, AiChatMsgBean(msg.content, 0, msg.authorImg)))
            }
        }
    }

    /**
     * 发送消息
     */
    private fun getSendMsg(mStrSearchKey: String) {
        val map = HashMap<String, Any>()
        map["authorId"] = mAuthId
        map["content"] = mStrSearchKey
        map["imgUrl"] = ""
        mViewModel.getUserSendMsg(RetrofitUtil.createObjectJsonRequest(map))
    }

    /**
     * Requests page mPageNumber of mPageSize records for mAuthId; the records reach setHistoryData
     * through userMsgListLiveData.
     */
    private fun getData() {
        val map = HashMap<String, String>()
        map["authorId"] = mAuthId
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        mViewModel.getUserMsgList(RetrofitUtil.createJsonRequest(map))
    }

    companion object {
        /**
         * The extras go under object1, object2 and object3 in the same order that initData reads
         * them back as id, name and image.
         */
        fun start(ctx: Context, authId: String, authName: String, authImg: String) {
            val intent = Intent(ctx, PersonChatActivity::class.java)
            intent.putExtra(BaseActivity.object1, authId)
            intent.putExtra(BaseActivity.object2, authName)
            intent.putExtra(BaseActivity.object3, authImg)
            ctx.startActivity(intent)
        }
    }
}
