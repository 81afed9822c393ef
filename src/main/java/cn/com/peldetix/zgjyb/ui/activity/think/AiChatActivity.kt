/*
 * Shows a chat with one AI robot, picked by the key that start() puts into the launch intent.
 * initData requests the chat list; the observer finds the entry whose robot_key matches that key,
 * stores its robot_key and user_id, and replays its history into the adapter. Until that entry
 * arrives, robot_key stays empty and the submit button refuses to send. A submitted text is added
 * at once as a user bubble (view type 0). The reply then comes back through aiSendMsgLiveData and
 * is added as view type 1.
 */
package cn.com.peldetix.zgjyb.ui.activity.think

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.AiChatMsgBean
import cn.com.peldetix.zgjyb.bean.ChatHistoryBean
import cn.com.peldetix.zgjyb.databinding.ActivityAiChatBinding
import cn.com.peldetix.zgjyb.ui.activity.setting.feedback.FeedBackAddActivity
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.AiChatAdapter
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

/**
 * AI聊天
 */
class AiChatActivity : BaseActivity<ThinkViewModel, ActivityAiChatBinding>() {

    /**
     * Injected by Koin; both LiveData streams observed in initData come from this ViewModel.
     */
    override val mViewModel: ThinkViewModel by inject()

    private lateinit var mAdapter: AiChatAdapter


    override fun getLayoutResId() = R.layout.activity_ai_chat


    /**
     * Stays empty until the matching chat entry is loaded, and the submit handler checks it to
     * block sending before then.
     */
    private var robot_key = ""
    /**
     * Copied from the matching chat entry and sent as conversation_id in getSendMsg.
     */
    private var user_id = ""

    override fun initView() {
        statusBarColor(com.callenix.base.R.color.bg_ai_chat,false)

        mViewBinding?.ivBack?.setOnClickListener { finish() }
        mViewBinding?.recycleView?.layoutManager = LinearLayoutManager(this@AiChatActivity)
        mAdapter = AiChatAdapter()
        mViewBinding?.recycleView?.adapter = mAdapter

        mViewBinding?.refreshLayout?.setEnableLoadMore(false)
        mViewBinding?.refreshLayout?.setEnableRefresh(false)



        mViewBinding?.ivComplain?.setOnClickListener { FeedBackAddActivity.start(this,true) }
        mViewBinding?.tvSubmit?.setOnClickListener {
           var  mStrSearchKey = mViewBinding?.etComment?.text.toString()
            if (mStrSearchKey.length == 0) {
                ToastUtil.showToast("请输入内容")
            } else if (robot_key.isEmpty()) {
                ToastUtil.showToast("加载中，请稍后")
            } else {
                // The input is cleared and the keyboard closed before the user bubble is added;
                // that bubble uses the avatar stored under "mUserHead", or an empty string if none
                // is stored.
                mViewBinding?.etComment?.setText("")
                CommonUtil.closeInputMethod(this)
                mAdapter.addData(
                    BaseTitleMultiItem(
                        0,
                        AiChatMsgBean(mStrSearchKey,0,

                            mSharedPreferences.getString("mUserHead","").toString()
                            )
                    )
                )
                // Nothing is added for the reply here; it arrives later through aiSendMsgLiveData.
                getSendMsg(mStrSearchKey)

            }
        }
    }







    override fun initData() {

         // This is the key passed to start() under BaseActivity.object1, used to choose which chat
         // entry to show.
         var aiKey = intent.getStringExtra(BaseActivity.object1)

        getChatInfo()

        // Looks through chat_infos for an entry whose robot_key equals the launch key, copies its
        // key and user id, replays its history and scrolls to the newest message.
        mViewModel.aiChatInfoLiveData.observe(this, {
            for (index in it.chat_infos.indices){
                if( it.chat_infos[index].robot_key == aiKey){
                 robot_key = it.chat_infos[index].robot_key
                    user_id = it.chat_infos[index].user_id.toString()
                    setHistoryData(it.chat_infos[index].chat_history)
                    scrollFoot()
                }
            }
        })

        // Each reply is appended as view type 1, the robot side.
        mViewModel.aiSendMsgLiveData.observe(this, { msgBean ->

            mAdapter.addData(
                BaseTitleMultiItem(
                    1,
                    msgBean!!
                )
            )
            scrollFoot()
        })
    }

    private fun scrollFoot() {
        // The target is the last position, so with 5 items it scrolls to position 4.
        mViewBinding?.recycleView?.scrollToPosition(mAdapter.itemCount - 1)

    }

    /**
     * Rebuilds the conversation in its stored order: entries whose message_type equals "user"
     * become type 0 with the stored avatar, and all others become type 1 with an empty avatar.
     */
    private fun setHistoryData(chatHistory: List<ChatHistoryBean>) {
        for (index in chatHistory.indices){
           val chatBean = chatHistory.get(index)
            val isUser =   chatBean.message_type.equals("user")
            if(isUser){
                mAdapter.addData(BaseTitleMultiItem(0, AiChatMsgBean(
                    chatBean.text,0,
                    mSharedPreferences.getString("mUserHead","").toString())))
            } else{
                mAdapter.addData(BaseTitleMultiItem(1, AiChatMsgBean(chatBean.text, 0, "")))
            }

        }

    }

    private fun getChatInfo() {
        mViewModel.getAiChatInfo()
    }

    /**
     * The JSON body carries user_id as conversation_id, the robot key and the typed text.
     */
    private fun getSendMsg(mStrSearchKey:String) {
        val params = HashMap<String,Any>()
        params["conversation_id"] = user_id

        params["robot_key"] = robot_key
        params["message"] = mStrSearchKey
        mViewModel.getAiSendMsg(RetrofitUtil.createObjectJsonRequest(params))

    }


    companion object {
        /**
         * The key put under BaseActivity.object1 is read back in initData to select the chat.
         */
        fun start(ctx: Context,aiKey: String) {
            val intent = Intent(ctx, AiChatActivity::class.java)
            intent.putExtra(BaseActivity.object1,aiKey)
            ctx.startActivity(intent)
        }
    }
}
