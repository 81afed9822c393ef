/*
 * Drives the "mine" tab: each time the page resumes it switches between the logged-in and
 * logged-out layouts based on isLogin(). It shows the cached name and avatar, then asks three
 * injected view models to refresh profile, coin and subscription data. initView runs initDialog,
 * setListener and initData. initData registers the LiveData observers that write those refreshed
 * results back into the binding. Entries that show personal data are gated by checkLogin, while
 * settings, notices, feedback, dark mode and contact are not.
 */
package cn.com.peldetix.zgjyb.ui.fragment.mine

import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentHomeMineBinding
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.message.MyNoticeActivity
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyCommentActivity
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyFollowActivity
import cn.com.peldetix.zgjyb.ui.activity.personCenter.MyNewsRecordActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.SettingActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.SettingDarkActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.feedback.FeedBackAddActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.personal.PersonalActivity
import cn.com.peldetix.zgjyb.utils.Constants
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.isLogin
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import cn.com.peldetix.zgjyb.viewmodel.SubscribeViewModel
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.view.TipsDialog
import com.callenix.mall.ui.order.MyOrderActivity
import com.callenix.mall.ui.score.ScoreActivity
import com.callenix.mall.viewmodel.MallViewModel
import org.koin.android.ext.android.inject

/**
 * @Description: 我的--页面
 */
class HomeMineFragment : ParentBaseFragment<MineViewModel, FragmentHomeMineBinding>() {

    /**
     * Koin's inject() resolves each view model lazily, on first access.
     */
    override val mViewModel: MineViewModel by inject()
    private val mMallModel: MallViewModel by inject()
    private val mSubscribeModel: SubscribeViewModel by inject()

    //页面可见
    override fun onResume() {
        super.onResume()
        mViewBinding.apply {
            // These four toggles are paired so that exactly one of the logged-in block and the
            // login prompt with its background is shown.
            layLoginShow.visibility = if (isLogin()) View.VISIBLE else View.GONE
            viewBg.visibility = if (isLogin()) View.GONE else View.VISIBLE
            tvToLogin.visibility = if (isLogin()) View.GONE else View.VISIBLE
            layOrder.visibility = if (isLogin()) View.VISIBLE else View.GONE


            // The cached preference values let the header fill at once; the avatar is then
            // overwritten by the myInfoLiveData observer once getMyInfo returns.
            val mUserHead = mSharedPreferences.getString("mUserHead", "").toString()
            val mNikeName = mSharedPreferences.getString("mNikeName", "").toString()
            if (isLogin()) {
                tvName.text = mNikeName
                ivHead.setImageURI(mUserHead)
            } else {
                // Logged-out users get the bundled default head image, and tvName keeps whatever
                // text it had.
                ivHead.setImageURI(R.mipmap.ic_head_normal)
            }

            // Requests are sent only when logged in; their results arrive through the observers
            // that initData registered.
            if (isLogin()) {
                //刷新信息
                mViewModel.getMyInfo()
                //刷新金币信息
                mMallModel.getScoreHistory()
                //刷新订阅状态
                mSubscribeModel.getSubscribeList()
            } else {
                // The crown is reset here because the subscription observer only runs after a
                // request, which is skipped when logged out.
                ivCrown.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_home_mine


    override fun lazyInitData() {
    }

    override fun initView() {
        statusBarDarkFont()

        initDialog()
        setListener()
        initData()
    }

    private var dialogContactUs: TipsDialog? = null
    /**
     * Empty means no phone number was cached; the contact click then shows a toast instead of the
     * dialog.
     */
    private var strServicePhone: String = ""
    private fun initDialog() {
        // The number is read once, when the view is set up, so later preference changes are not
        // seen until initView runs again.
        strServicePhone = mSharedPreferences.getString("servicePhone", "").toString()
        // The dialog's confirm callback dials strServicePhone.
        dialogContactUs = TipsDialog(requireContext(), { _, _ ->
            CommonUtil.callPhone(requireContext(), strServicePhone)
        })
    }

    private fun initData() {
        // Using the fragment as lifecycle owner means updates only reach the binding while the
        // fragment is active.
        mViewModel.myInfoLiveData.observe(this) {
            mViewBinding.apply {
                ivHead.setImageURI(it.image, true)
                tvMyAiVoiceCount.text = resources.getString(R.string.str_my_ai_voice, it.aiVoice)
                // aiChatCount is turned into a string before formatting, whereas aiVoice is passed
                // as is.
                tvMyAiTalkCount.text = resources.getString(R.string.str_my_ai_chat, "${it.aiChatCount}")
            }
        }
        mMallModel.getScoreHistoryLiveData().observe(this) {
            mViewBinding.tvTotalCoinsNumbers.text = it.goldCoinTotal.toString()
        }

        mSubscribeModel.subscribeListLiveData.observe(this) {
            // Only memberFlag 1 shows the crown; any other value hides it.
            mViewBinding.ivCrown.visibility = if (it.memberFlag == 1) View.VISIBLE else View.GONE
        }
    }

    private fun setListener() {
        mViewBinding.apply {
            tvToLogin.setOnClickListener {
                LoginActivity.start(requireContext())
            }
            ivToSetting.setOnClickListener {
                // The Constants.IS_CHANGE_Main flag is cleared before the settings screen opens.
                Constants.IS_CHANGE_Main = false
                SettingActivity.start(requireContext())
            }

            tvMyFollow.setOnClickListener {
                // checkLogin must return true for the activity to start; otherwise nothing is
                // launched here.
                if (checkLogin(requireContext())) {
                    MyFollowActivity.start(requireContext())
                }
            }
            tvMyLike.setOnClickListener {
                if (checkLogin(requireContext())) {
                    // The second argument picks the record list: this row passes 0, the collect
                    // row 1 and the history row 2.
                    MyNewsRecordActivity.start(requireContext(), 0)
                }
            }
            tvMyCollect.setOnClickListener {
                if (checkLogin(requireContext())) {
                    MyNewsRecordActivity.start(requireContext(), 1)
                }
            }
            tvMyFootHistory.setOnClickListener {
                if (checkLogin(requireContext())) {
                    MyNewsRecordActivity.start(requireContext(), 2)
                }
            }
            tvMyComment.setOnClickListener {
                if (checkLogin(requireContext())) {
                    MyCommentActivity.start(requireContext())
                }
            }

            // tvName, notices, feedback and dark mode open without a checkLogin call.
            tvName.setOnClickListener {
                PersonalActivity.start(requireContext())
            }

            tvMyNotice.setOnClickListener {
                MyNoticeActivity.start(requireContext())
            }
            tvToFeedback.setOnClickListener {
                FeedBackAddActivity.start(requireContext())
            }

            tvContactUs.setOnClickListener {
                if (strServicePhone.isEmpty()) {
                    // The toast text says that fetching the service phone failed.
                    ToastUtil.showToast("获取服务电话失败")
                    return@setOnClickListener
                }
                // The dialog message is the word for "call" followed by the number.
                dialogContactUs?.show("呼叫$strServicePhone")
            }

            tvDark.setOnClickListener {
                SettingDarkActivity.start(requireContext())
            }

            // Order and score screens from the mall module are gated by checkLogin like the
            // personal entries.
            tvMyOrder.setOnClickListener {
                if (checkLogin(requireContext())) {
                    MyOrderActivity.start(requireContext())
                }
            }
            tvMyScore.setOnClickListener {
                if (checkLogin(requireContext())) {
                    ScoreActivity.start(requireContext())
                }
            }
        }
    }
}
