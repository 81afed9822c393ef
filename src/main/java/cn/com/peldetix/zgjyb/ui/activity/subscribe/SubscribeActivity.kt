/*
 * Shows subscription products for an entry context and takes the user through picking one,
 * choosing WeChat or Alipay, and paying. initData checks login, wires two SubscribeViewModel
 * LiveData observers and requests the list using the three intent extras; the list observer fills
 * the header and the horizontal product adapter. The subscribe button opens a bottom-sheet pay
 * picker whose choice is held in mPayType, and confirming it submits the selected item. The submit
 * observer routes to Alipay, whose result is read in a coroutine, or to the WeChat SDK, whose
 * success arrives later as an EventBus MessageEvent; both end in paySuccess, which sets RESULT_OK
 * and finishes.
 */
package cn.com.peldetix.zgjyb.ui.activity.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.adapter.SubscribeProductAdapter
import cn.com.peldetix.zgjyb.bean.MessageEvent
import cn.com.peldetix.zgjyb.bean.SubscribeSubmitBean
import cn.com.peldetix.zgjyb.databinding.ActivitySubscribeBinding
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import cn.com.peldetix.zgjyb.utils.LoadUtil
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.viewmodel.SubscribeViewModel
import cn.com.peldetix.zgjyb.utils.Constants

import com.alipay.sdk.app.PayTask
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * 订阅页面
 */
class SubscribeActivity : BaseActivity<SubscribeViewModel, ActivitySubscribeBinding>() {

    /**
     * Assigned in initView; showPaySelect and submitSubscribe read its selectItem, so initView
     * must have run before either button can act.
     */
    private lateinit var mProductAdapter: SubscribeProductAdapter
    override val mViewModel: SubscribeViewModel by inject()

    /** 协程作用域 */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /** 支付方式：1-微信，2-支付宝 */
    private var mPayType: Int = Constants.PAY_TYPE_WX

    /** 入口类型 */
    private val mObjectType by lazy { intent.getIntExtra(object1, 0) }
    /** 报告ID */
    private val mReportId by lazy { intent.getLongExtra(object2, 0L) }
    /** 书籍ID */
    private val mBookId by lazy { intent.getLongExtra(object3, 0L) }
    /** faq地址 */
    private var mFaqUrl = ""

    override fun getLayoutResId(): Int = R.layout.activity_subscribe

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        mViewBinding.ivFaq.setOnClickListener {
            // mFaqUrl is only filled from data.url by the list observer, so taps before the
            // response arrives show this toast.
            if (mFaqUrl.isEmpty()) {
                ToastUtil.showToast("暂无常见问题")
                return@setOnClickListener
            }
            WebActivity.start(this@SubscribeActivity, mFaqUrl)
        }

        mProductAdapter = SubscribeProductAdapter()
        mViewBinding.rcyProduct.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rcyProduct.adapter = mProductAdapter
        mProductAdapter.setOnItemClickListener { _, item -> showProductIntro(item.intro) }
        mViewBinding.rcyProduct.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.btnSubscribe.setOnClickListener {
            // When checkLogin returns false the pay picker is not opened.
            if (checkLogin(this)) {
                showPaySelect()
            }
        }
    }

    override fun initData() {
        //判断是否登录
        if (!checkLogin(this)) {
            // Finishing here skips EventBus registration and both observers; the isRegistered
            // check in onDestroy keeps unregister from failing in that case.
            finish()
            return
        }
        // Registration is what lets onMessageEvent receive the WeChat success event that completes
        // that payment path.
        EventBus.getDefault().register(this)
        //数据回调
        mViewModel.subscribeListLiveData.observe(this) { data ->
            LoadUtil.dismiss()
            //设置faq地址
            mFaqUrl = data.url
            //获取昵称（为空则使用本地缓存）
            val nikeName =
                if (data.nikeName.isEmpty()) mSharedPreferences.getString("mNikeName", "")
                    .toString() else data.nikeName
            //获取手机号
            val mobile =
                if (data.mobile.isEmpty()) mSharedPreferences.getString("mUserMobile", "")
                    .toString() else data.mobile
            // Nickname falls back from the server value to the cached "mNikeName" and then to
            // "未登录" when both are empty.
            mViewBinding.tvNikeName.text = if (nikeName.isEmpty()) "未登录" else nikeName
            mViewBinding.tvMobile.text = "当前账号：${maskMobile(mobile)}"
            mViewBinding.tvMemberFlag.text =
                if (data.memberFlag == 1) "已开通会员" else "暂未开通会员"
            //设置列表数据
            if (!data.subscribeList.isNullOrEmpty()) {
                // The first item's intro is shown at once so the text area is filled before any
                // click.
                mProductAdapter.setData(data.subscribeList)
                //显示第一个商品的简介
                showProductIntro(data.subscribeList[0].intro)
            } else {
                ToastUtil.showToast("暂无订阅产品")
            }
        }
        mViewModel.subscribeSubmitLiveData.observe(this) { data ->
            LoadUtil.dismiss()
            // The loading dialog is already dismissed, so a null response just stops with no
            // message.
            if (data == null) return@observe
            // Any payType other than PAY_TYPE_ALI takes the WeChat path.
            if (data.payType == Constants.PAY_TYPE_ALI) payByAli(data.aliPayOrderStr)
            else payByWx(data)
        }
        //加载订阅数据
        LoadUtil.show(this)
        // First read of the lazy extras; any extra missing from the intent comes through as 0.
        mViewModel.getSubscribeList(mObjectType, mReportId, mBookId)
    }

    /**
     * 手机号脱敏展示
     */
    private fun maskMobile(mobile: String): String {
        // Only 11-character strings are masked, e.g. "13812345678" becomes "138****5678".
        return if (mobile.length == 11) {
            mobile.substring(0, 3) + "****" + mobile.substring(7)
        } else {
            // Strings of other lengths are shown unmasked; an empty one shows "未登录".
            if (mobile.isEmpty()) "未登录" else mobile
        }
    }

    /**
     * 展示商品简介，多行之间换行，遇到空行省略
     */
    private fun showProductIntro(intro: String?) {
        // E.g. "a\n\nb" becomes "a\nb" and null becomes ""; lines of only spaces are kept, since
        // only empty strings are filtered.
        val lines = (intro ?: "")
            .split("\n")
            .filter { it.isNotEmpty() }
        mViewBinding.tvIntro.text = lines.joinToString("\n")
    }

    /**
     * 展示支付方式选择弹窗
     */
    private fun showPaySelect() {
        // Null here means no product is selected, so no dialog is built.
        val data = mProductAdapter.selectItem

        if (data == null) {
            ToastUtil.showToast("请选择订阅产品")
            return
        }
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.pop_subscribe_pay_select, null)
        dialog.setContentView(view)
        //内部事件注册
        val ivCheckWechat = view.findViewById<ImageView>(R.id.iv_check_wechat)
        val ivCheckAlipay = view.findViewById<ImageView>(R.id.iv_check_alipay)
        // Reset on every open, so a previous Alipay choice is not carried over.
        mPayType = Constants.PAY_TYPE_WX//默认微信支付
        refreshPayCheck(ivCheckWechat, ivCheckAlipay)

        //微信支付
        view.findViewById<View>(R.id.tv_pay_wechat).setOnClickListener {
            mPayType = Constants.PAY_TYPE_WX
            refreshPayCheck(ivCheckWechat, ivCheckAlipay)
        }

        //支付宝支付
        view.findViewById<View>(R.id.tv_pay_alipay).setOnClickListener {
            mPayType = Constants.PAY_TYPE_ALI
            refreshPayCheck(ivCheckWechat, ivCheckAlipay)
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }

        view.findViewById<Button>(R.id.btn_commit).setOnClickListener {
            dialog.dismiss()
            // The dialog closes first; submitSubscribe then re-reads the selection rather than
            // taking it as an argument.
            submitSubscribe()
        }

        dialog.show()
    }

    /**
     * 刷新选中状态
     */
    private fun refreshPayCheck(
        ivCheckWechat: ImageView,
        ivCheckAlipay: ImageView
    ) {
        // The two flags make exactly one check mark visible for each of the two pay-type
        // constants.
        ivCheckWechat.visibility = if (mPayType == Constants.PAY_TYPE_WX) View.VISIBLE else View.GONE
        ivCheckAlipay.visibility = if (mPayType == Constants.PAY_TYPE_ALI) View.VISIBLE else View.GONE
    }

    /**
     * 提交订阅请求
     */
    private fun submitSubscribe() {
        val data = mProductAdapter.selectItem
        // With no selection nothing is sent and no loading dialog appears.
        if (data != null) {
            LoadUtil.show(this)
            mViewModel.subscribeSubmit(data.id, mObjectType, mReportId, mBookId, mPayType)
        }
    }

    /**
     * 支付宝支付
     */
    private fun payByAli(orderInfo: String) {
        coroutineScope.launch {
            // payV2 blocks until the Alipay flow returns, so it runs on IO; the code after
            // withContext resumes on Main through coroutineScope.
            val payResult = withContext(Dispatchers.IO) {
                val alipay = PayTask(this@SubscribeActivity)
                alipay.payV2(orderInfo, true)
            }
            // Only a resultStatus of "9000" counts as success; a null map or any other status
            // shows the failure toast.
            if (payResult?.get("resultStatus") == "9000") {
                paySuccess()
            } else {
                ToastUtil.showToast("支付失败")
            }
        }
    }

    /**
     * 微信支付
     */
    private fun payByWx(data: SubscribeSubmitBean) {
        val wxResponse = data.wxPayResponse
        // Without WeChat parameters no request is sent and the user only sees a toast.
        if (wxResponse == null) {
            ToastUtil.showToast("获取微信支付参数失败")
            return
        }
        val appId = wxResponse.wxAppId.ifEmpty { "YOUR_WX_APP_ID" }
        val api = WXAPIFactory.createWXAPI(this, appId)
        api.registerApp(appId)
        // The app is registered before the install check; if WeChat is missing the method returns
        // without sending.
        if (!api.isWXAppInstalled) {
            ToastUtil.showToast("您还未安装微信，无法使用微信支付")
            return
        }
        val payReq = PayReq()
        payReq.appId = appId
        payReq.partnerId = wxResponse.wxPartnerId
        payReq.prepayId = wxResponse.wxPrepayId
        payReq.nonceStr = wxResponse.wxNonceStr
        payReq.timeStamp = wxResponse.wxTimeStamp
        payReq.packageValue = wxResponse.wxPackage
        payReq.sign = wxResponse.wxSign
        // sendReq only hands off to WeChat; this screen completes only when onMessageEvent later
        // receives the success key.
        api.sendReq(payReq)
    }

    /**
     * 支付成功处理
     */
    private fun paySuccess() {
        ToastUtil.showToast("支付成功")
        // RESULT_OK is meaningful to callers who used startForResult; start callers do not read
        // it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 接收微信支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events with any other key are ignored.
        if (event.key == "event_wx_pay_success") {
            paySuccess()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancelling stops a pending Alipay coroutine from resuming, so its toast or finish does
        // not run after destroy.
        coroutineScope.cancel()
    }

    companion object {
        /**
         * @param ctx 上下文
         * @param objectType 入口类型
         * @param reportId 报告ID
         * @param bookId 书籍ID
         */
        fun start(ctx: Context, objectType: Int = 0, reportId: Long = 0, bookId: Long = 0) {
            // Writes the same three extras as startForResult, so both entry points give initData
            // identical inputs.
            val intent = Intent(ctx, SubscribeActivity::class.java)
            intent.putExtra(object1, objectType)
            intent.putExtra(object2, reportId)
            intent.putExtra(object3, bookId)
            ctx.startActivity(intent)
        }

        /**
         * @param activity 当前Activity
         * @param objectType 入口类型
         * @param reportId 报告ID
         * @param bookId 书籍ID
         */
        fun startForResult(
            activity: Activity,
            objectType: Int = 0,
            reportId: Long = 0,
            bookId: Long = 0
        ) {
            val intent = Intent(activity, SubscribeActivity::class.java)
            intent.putExtra(object1, objectType)
            intent.putExtra(object2, reportId)
            intent.putExtra(object3, bookId)
            // Callers match request code 102 in onActivityResult to learn whether payment
            // succeeded.
            activity.startActivityForResult(intent, 102)
        }
    }
}
