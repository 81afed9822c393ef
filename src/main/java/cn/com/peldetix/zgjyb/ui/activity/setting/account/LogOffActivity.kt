/*
 * Confirms account deletion with an SMS code sent to the stored mobile number. Tapping the
 * obtain-code view calls SmsUtil and posts a send request through LoginViewModel. The reply
 * arrives on smsVerCodeLiveData, which either starts the utility's timer or reports the failure.
 * Tapping next posts a delete request with the typed code, and an emission on
 * deleteAccountLiveData moves on to LogOffSuccessActivity. Both requests use the phone number read
 * once in initView.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.account

import android.content.Context
import android.content.Intent

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityLogoffBinding
import cn.com.peldetix.zgjyb.ui.activity.login.LoginViewModel
import cn.com.peldetix.zgjyb.utils.SmsUtil

import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil

import org.koin.android.ext.android.inject

class LogOffActivity : BaseActivity<LoginViewModel, ActivityLogoffBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, LogOffActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_logoff

    override val mViewModel: LoginViewModel by inject()

    private var smsUtil: SmsUtil? = null
    override fun initView() {
        whiteBar()
        // Created before any listener can fire, because the listeners and the observers reach it
        // only through safe calls.
        smsUtil = SmsUtil(mViewBinding.loginTvObtainCode)
        // A missing key yields the empty default, and toString turns a null result into the text
        // "null".
        val phone = mSharedPreferences.getString("mUserMobile", "").toString()
        mViewBinding.titleRemark.text = "请输入${phone}收到的短信验证码,进行验证~"

        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.loginTvObtainCode.setOnClickListener {
            smsUtil?.send(phone)
            getSmsVerifyCode(phone)
        }
        mViewBinding.btnNext.setOnClickListener {
            val code = mViewBinding.loginEtSmsCode.text.toString()
            // Only emptiness is checked, so any non-empty text, including spaces, is sent.
            if (code.isEmpty()) {
                ToastUtil.showToast("请输入验证码")
                return@setOnClickListener
            }
            getDeleteAccount(phone, code)
        }
    }

    override fun initData() {
        mViewModel.smsVerCodeLiveData.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    smsUtil?.timer?.start()
                }
                is NetResult.Error -> {
                    // On failure, message 0 goes to the SmsUtil handler before the error text is
                    // shown as a toast.
                    smsUtil?.handler?.sendEmptyMessage(0)
                    ToastUtil.showToast(it.exception.msg)
                }
                else -> {}
            }
        }

        // The emitted value is not inspected, so every emission opens the success screen and
        // closes this one.
        mViewModel.deleteAccountLiveData.observe(this) {
            LogOffSuccessActivity.start(this)
            finish()
        }
    }

    /**
     * 发送短信
     */
    private fun getSmsVerifyCode(strPhone: String) {
        val map = HashMap<String, String>(3)
        map["countryCode"] = "+86"
        map["mobile"] = strPhone
        map["scene"] = "delete"

        mViewModel.getSmsVerifyCode(RetrofitUtil.createJsonRequest(map))
    }

    /**
     *  注销
     */
    private fun getDeleteAccount(strPhone: String, strSmsCode: String) {
        val map = HashMap<String, String>(3)
        map["countryCode"] = "+86"
        map["mobile"] = strPhone
        map["verifyCode"] = strSmsCode

        mViewModel.getDeleteAccount(RetrofitUtil.createJsonRequest(map))
    }
}
