/*
 * Runs the login screen's network calls and hands their results to the UI through LiveData. Each
 * repository method starts a coroutine in viewModelScope, awaits the repository's NetResult and,
 * on success, posts the payload to its own LiveData field for the screen to observe. Most failures
 * are shown as a toast of the exception message, but registerDevice ignores errors and
 * getSmsVerifyCode passes the whole result on unfiltered. beginUpdate is separate from the
 * repository and starts an update check through EasyUpdate.
 */
package cn.com.peldetix.zgjyb.ui.activity.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.bean.ImgVerifyCodeBean
import cn.com.peldetix.zgjyb.bean.LoginResultBean
import cn.com.peldetix.zgjyb.bean.RegisterDeviceBean
import cn.com.peldetix.zgjyb.bean.UserAgreementBean
import cn.com.peldetix.zgjyb.utils.xupdate.CustomUpdateParser
import com.callenix.base.base.BaseViewModel
import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import com.xuexiang.xupdate.aria.AriaDownloader
import com.xuexiang.xupdate.easy.EasyUpdate
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * All network work goes through repository, so each fetch method here only decides what to post
 * and what to toast.
 */
class LoginViewModel(private val repository: LoginRepository) : BaseViewModel() {
    val registerDeviceLiveData: MutableLiveData<RegisterDeviceBean> = MutableLiveData()
    val userAgreementLiveData: MutableLiveData<UserAgreementBean> = MutableLiveData()
    val imgVerifyCodeLiveData: MutableLiveData<ImgVerifyCodeBean> = MutableLiveData()
    /**
     * Holds the code the user typed, not a server payload, and is set only after the server
     * accepts that code.
     */
    val checkImgVerCodeLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Keeps the whole NetResult, so its observer must handle both Success and Error itself.
     */
    val smsVerCodeLiveData: MutableLiveData<NetResult<SuccessResultBean>> = MutableLiveData()
    val loginLiveData: MutableLiveData<LoginResultBean> = MutableLiveData()
    /**
     * Used only as a signal: the String posted is always empty and only the arrival of a value
     * matters.
     */
    val logOutLiveData: MutableLiveData<String> = MutableLiveData()
    val deleteAccountLiveData: MutableLiveData<String> = MutableLiveData()

    fun registerDevice(body: RequestBody) {
        // The coroutine is cancelled when the ViewModel is cleared, so a result that arrives after
        // that is never posted.
        viewModelScope.launch {
            when (val result = repository.registerDevice(body)) {
                is NetResult.Success -> {
                    // postValue delivers the value to observers on the main thread, and if several
                    // values are posted before delivery, only the last one is seen.
                    registerDeviceLiveData.postValue(result.data)
                }
                // Registration failures are silently ignored
                is NetResult.Error -> {
                }
            }
        }
    }

    fun getUserAgreement() {
        viewModelScope.launch {
            when (val result = repository.getUserAgreement()) {
                is NetResult.Success -> {
                    userAgreementLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    // Only the exception's msg is shown, and nothing is posted, so observers of
                    // userAgreementLiveData get no signal on failure.
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    fun getImgVerifyCode() {
        viewModelScope.launch {
            when (val result = repository.getImgVerCode()) {
                is NetResult.Success -> {
                    imgVerifyCodeLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    @SuppressWarnings("all")
    fun checkImgVerifyCode(body: RequestBody, imgCode: String) {
        viewModelScope.launch {
            when (val result = repository.checkImgVerCode(body)) {
                is NetResult.Success -> {
                    // Echoes the imgCode argument instead of result data, passing the accepted
                    // code on to whoever observes it.
                    checkImgVerCodeLiveData.postValue(imgCode)
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    @SuppressWarnings("all")
    fun getSmsVerifyCode(body: RequestBody) {
        viewModelScope.launch {
            // There is no success or error branch here, so no toast is shown and error handling is
            // left to the observer of smsVerCodeLiveData.
            smsVerCodeLiveData.postValue(repository.getSmsVerifyCode(body))
        }

    }

    @SuppressWarnings("all")
    fun login(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.login(body)) {
                is NetResult.Success -> {
                    loginLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    fun getLogOut() {

        viewModelScope.launch {
            when (val result = repository.getLogOut()) {
                is NetResult.Success -> {
                    // Posts an empty string as a logout-done event; the response payload is not
                    // used.
                    logOutLiveData.postValue("")
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    fun getDeleteAccount(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.deleteAccount(body)) {
                is NetResult.Success -> {
                    // As with logout, the empty string only marks that account deletion succeeded.
                    deleteAccountLiveData.postValue("")
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 检测版本升级
     */
    fun beginUpdate(mContext: Activity, showTip: Boolean = false) {
        // The host comes from the "app.host" system property, or from the built-in default when
        // that property is unset, and the request path is appended to it. isGet(false) makes the
        // check a POST, and the response is read by CustomUpdateParser with showTip.
        EasyUpdate.create(mContext, System.getProperty("app.host", "https://www.vendor.example") + "/app/api/auth/agreement")
            .isGet(false) //默认 Get 请求方式 如为 Post 请设置为 false
            .apkCacheDir(CbjApp.appContext.filesDir.absolutePath) //APK 缓存目录
            .updateHttpService(AriaDownloader.getUpdateHttpService(mContext))
            .updateParser(CustomUpdateParser(showTip))
            .supportBackgroundUpdate(true)
            .update()
    }


}
