/*
 * Runs a phone-number login screen that needs three checks before it submits: an image captcha
 * fetched as Base64 and shown as a bitmap, that captcha confirmed by the server once four
 * characters are typed, and an SMS code requested for the entered number. Click listeners call
 * view-model request methods. LiveData observers registered in initData store the results in
 * fields such as the captcha sign number, the verified captcha text and the agreement URLs, and
 * later requests read those fields. A successful login writes the user record to shared
 * preferences and then either opens MainActivity or just closes, depending on the extra passed to
 * start.
 */
package cn.com.peldetix.zgjyb.ui.activity.login

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityLoginBinding
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import cn.com.peldetix.zgjyb.utils.SmsUtil
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * isMain defaults to true and is stored under the key object1. After login it decides
         * whether MainActivity is launched.
         */
        fun start(ctx: Context, isMain: Boolean = true) {
            Intent(ctx, LoginActivity::class.java).let {
                it.putExtra(object1, isMain)
                ctx.startActivity(it)
            }
        }
    }
    override val mViewModel: LoginViewModel by inject()
    private var smsUtil: SmsUtil? = null
    private var strPrivacyUrl = ""
    private var strAgreementUrl = ""
    /**
     * Phone number sent with the login request. It is set when an SMS code is requested, and
     * otherwise taken from the input field at login time.
     */
    private var mPhoneNumber = ""
    /**
     * Captcha text confirmed by the server. It stays empty until checkImgVerCodeLiveData emits,
     * and the login click stops while it is empty.
     */
    private var mVerifyImgCode = ""
    /**
     * Sign number of the captcha currently shown. It pairs the typed code with that image in the
     * check request and is replaced on each refresh.
     */
    private lateinit var strImgCrNo: String

    override fun getLayoutResId() = R.layout.activity_login

    override fun initView() {
        whiteBar()
        setListener()
        // SmsUtil wraps the obtain-code text view. Its timer and handler are driven by the SMS
        // result observer and released in onDestroy.
        smsUtil = SmsUtil(mViewBinding.loginTvObtainCode)
    }

    override fun initData() {
        getImgVerifyCode()
        getUserAgreement()

        //图形验证码
        mViewModel.imgVerifyCodeLiveData.observe(this@LoginActivity) {
            // 将 Base64 编码的字符串转换为 Bitmap
            strImgCrNo = it.signNo
            // For the three listed data-URI prefixes, keeps only the text between the first and
            // second comma, so "data:image/png;base64,QUJD" becomes "QUJD". Any other string is
            // decoded unchanged.
            val base64Image = it.imageBase64.let { str ->
                when {
                    str.startsWith("data:image/png;base64,") -> str.split(",")[1]
                    str.startsWith("data:image/*;base64,") -> str.split(",")[1]
                    str.startsWith("data:image/jpg;base64,") -> str.split(",")[1]
                    else -> str
                }
            }
            val imageBytes = Base64.decode(base64Image.toByteArray(), Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a decodable image, and
            // setImageBitmap(null) then leaves the view empty.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            mViewBinding.loginIvVerifyCode.setImageBitmap(bitmap)
        }

        //图形验证码校验
        mViewModel.checkImgVerCodeLiveData.observe(this@LoginActivity) {
            ToastUtil.showToast("校验成功")
            // The emitted value becomes the verified captcha, which the login click requires.
            mVerifyImgCode = it
        }

        //用户协议
        mViewModel.userAgreementLiveData.observe(this@LoginActivity) {
            // agreementType "1" supplies the user agreement and "2" the privacy policy. Other
            // types are ignored, and a later entry of the same type overwrites the earlier URL and
            // title.
            for (i in it.aggrementList.indices) {
                if (it.aggrementList[i].agreementType == "1") {
                    strAgreementUrl = it.aggrementList[i].fileUrl
                    mViewBinding.tvUserAgreement.text = "《" + it.aggrementList[i].title + "》"
                } else if (it.aggrementList[i].agreementType == "2") {
                    strPrivacyUrl = it.aggrementList[i].fileUrl
                    mViewBinding.tvUserPrivacy.text = "《" + it.aggrementList[i].title + "》"
                }
            }
        }

        //短信验证码
        mViewModel.smsVerCodeLiveData.observe(this@LoginActivity) {
            when (it) {
                is NetResult.Success -> {
                    // On success the countdown starts. On error, message 0 goes to SmsUtil's
                    // handler and the server's message is shown as a toast.
                    smsUtil?.timer?.start()
                }

                is NetResult.Error -> {
                    smsUtil?.handler?.sendEmptyMessage(0)
                    ToastUtil.showToast(it.exception.msg)
                }

                else -> {
                }
            }
        }

        mViewModel.loginLiveData.observe(this@LoginActivity) {
            // aiVoice arrives with a minutes suffix that is removed before parsing, so "30分钟" is
            // stored as 30. apply() updates the preferences in memory at once and writes them to
            // disk in the background.
            mSharedPreferences.edit().run {
                putString("mToken", it.token)
                putString("mNikeName", it.nikeName)
                putString("mUserHead", it.image)
                putString("mUserMobile", it.mobile)
                putInt("mUserID", it.userId)
                putInt("mUserAiVoice", it.aiVoice.replace("分钟", "").toInt())
                putInt("mUserAiChatCount", it.aiChatCount)
                apply()
            }
            // A missing extra counts as true. FLAG_ACTIVITY_CLEAR_TOP brings an existing
            // MainActivity forward and clears the activities above it.
            if (intent.getBooleanExtra(object1, true)) {
                startActivity(Intent(this@LoginActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            finish()
        }
    }

    private fun setListener() {
        //返回
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        //点击刷新验证码
        mViewBinding.loginIvVerifyCode.setOnClickListener {
            getImgVerifyCode()
        }

        //登录
        mViewBinding.loginBtnCommit.setOnClickListener {
            val phone = mViewBinding.loginEtPhone.text.toString()
            val smsCode = mViewBinding.loginEtSmsCode.text.toString()
            // Checks run in this order: phone, verified captcha, SMS code, agreement box. The
            // first one that fails shows a toast and stops the click.
            if (phone.isEmpty()) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            } else if (mVerifyImgCode.isEmpty()) {
                ToastUtil.showToast("请输入正确的图片验证码")
                return@setOnClickListener
            } else if (smsCode.isEmpty()) {
                ToastUtil.showToast("请输入短信验证码")
                return@setOnClickListener
            } else if (!mViewBinding.loginCkAgreement.isChecked) {
                ToastUtil.showToast("请勾选同意协议")
                return@setOnClickListener
            }
            // A number saved by an earlier SMS request takes priority over the current input, so
            // editing the field after requesting a code does not change the login number.
            if (mPhoneNumber.isEmpty()) {
                mPhoneNumber = phone
            }
            login(smsCode)
        }

        //隐私政策
        mViewBinding.tvUserPrivacy.setOnClickListener {
            WebActivity.start(this@LoginActivity, strPrivacyUrl)
        }

        //用户协议
        mViewBinding.tvUserAgreement.setOnClickListener {
            WebActivity.start(this@LoginActivity, strAgreementUrl)
        }
        //短信验证码
        mViewBinding.loginTvObtainCode.setOnClickListener {
            val strPhone = mViewBinding.loginEtPhone.text.toString()
            if (strPhone.isEmpty()) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            mPhoneNumber = strPhone
            // smsUtil.send runs before the network request. The smsVerCodeLiveData observer then
            // starts the timer or reports the error.
            smsUtil?.send(mPhoneNumber)
            getSmsVerifyCode(mPhoneNumber)
        }

        //图片验证码
        mViewBinding.loginEtImgVerify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Verification fires whenever the text is exactly four characters long, for
                // example on typing the fourth character or on deleting back from five.
                if (s.toString().length == 4) {
                    ToastUtil.showToast("符合长度")
                    checkImgVerifyCode(s.toString())
                }
            }
        })
    }

    /**
     * 获取用户协议
     */
    private fun getUserAgreement() {
        mViewModel.getUserAgreement()
    }

    /**
     * 获取图形验证码
     */
    private fun getImgVerifyCode() {
        mViewModel.getImgVerifyCode()
    }

    /**
     * 获取短信验证码
     */
    private fun getSmsVerifyCode(strPhone: String) {
        // The SMS request uses the "login" scene and a country code with a leading plus.
        val map = HashMap<String, String>().apply {
            put("countryCode", "+86")
            put("mobile", strPhone)
            put("scene", "login")
        }
        val jsonRequest = RetrofitUtil.createJsonRequest(map)
        mViewModel.getSmsVerifyCode(jsonRequest)
    }

    /**
     * 校验图形验证码
     */
    private fun checkImgVerifyCode(strImgCode: String) {
        if (!::strImgCrNo.isInitialized) return
        val map = HashMap<String, String>().apply {
            // strImgCrNo is lateinit, so nothing is sent until an image code has arrived.
            put("signNo", strImgCrNo)
            put("imageCode", strImgCode)
        }
        val jsonRequest = RetrofitUtil.createJsonRequest(map)
        // Besides the JSON body, the typed code is passed to the view model on its own.
        mViewModel.checkImgVerifyCode(jsonRequest, strImgCode)
    }

    /**
     * 登录
     */
    private fun login(mSmsCode: String) {
        val map = HashMap<String, String>().apply {
            put("countryCode", "86")
            put("mobile", mPhoneNumber)
            put("captchaCode", mVerifyImgCode)
            put("verifyCode", mSmsCode)
            put("deviceNo", "")
            put("agreementApproved", "1")
        }
        // The body carries the number, the verified captcha and the SMS code, with
        // agreementApproved fixed at "1". The result arrives through loginLiveData.
        mViewModel.login(RetrofitUtil.createJsonRequest(map)!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer and clearing the handler's queue stops countdown callbacks from
        // reaching the view after the activity is destroyed.
        smsUtil?.let {
            it.timer?.cancel()
            it.handler?.removeCallbacksAndMessages(null)
        }
    }
}
