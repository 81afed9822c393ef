/*
 * Wraps the login-related calls of UserApiService so that each comes back as a NetResult. Every
 * public suspend method hands a private helper to callRequest, which comes from BaseRepository.
 * Each helper creates the UserApiService proxy from the shared RetrofitClient, awaits the
 * endpoint, and passes the response to handleResponse. The injected client is the only state the
 * methods share, so they need no call order among themselves.
 */
package cn.com.peldetix.zgjyb.ui.activity.login

import cn.com.peldetix.zgjyb.api.UserApiService
import cn.com.peldetix.zgjyb.bean.ImgVerifyCodeBean
import cn.com.peldetix.zgjyb.bean.LoginResultBean
import cn.com.peldetix.zgjyb.bean.RegisterDeviceBean
import cn.com.peldetix.zgjyb.bean.UserAgreementBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import okhttp3.RequestBody

/**
 * The RetrofitClient is injected, so the owner decides which configured client all these calls go
 * through.
 */
class LoginRepository(private val service: RetrofitClient) : BaseRepository() {

    /**
     * 注册设备
     */
    suspend fun registerDevice(body: RequestBody): NetResult<RegisterDeviceBean> {
        return callRequest { requestRegisterDevice(body) }
    }

    private suspend fun requestRegisterDevice(body: RequestBody): NetResult<RegisterDeviceBean> {
        // The proxy is built anew on every call rather than cached in a field, and the request
        // body is forwarded as given.
        return handleResponse(service.create(UserApiService::class.java).registerDevice(body))
    }

    /**
     * 获取用户协议
     */
    suspend fun getUserAgreement(): NetResult<UserAgreementBean> {
        return callRequest { requestUserAgreement() }
    }

    private suspend fun requestUserAgreement(): NetResult<UserAgreementBean> {
        // This endpoint takes no arguments, so nothing from the caller reaches the request.
        return handleResponse(service.create(UserApiService::class.java).getUserAgreement())
    }

    /**
     * 获取验证码图片
     */
    suspend fun getImgVerCode(): NetResult<ImgVerifyCodeBean> {
        return callRequest { requestImgVerCode() }
    }

    private suspend fun requestImgVerCode(): NetResult<ImgVerifyCodeBean> {
        return handleResponse(service.create(UserApiService::class.java).getImgVerCode())
    }

    /**
     * 校验图形验证码
     */
    suspend fun checkImgVerCode(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest { requestCheckImgVerCode(body) }
    }

    private suspend fun requestCheckImgVerCode(body: RequestBody): NetResult<SuccessResultBean> {
        // The caller must build and serialize the RequestBody, because this method neither
        // inspects nor changes it.
        return handleResponse(service.create(UserApiService::class.java).checkImgVerCode(body))
    }

    /**
     * 获取短信验证码
     */
    suspend fun getSmsVerifyCode(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest { requestSmsVerCode(body) }
    }

    private suspend fun requestSmsVerCode(body: RequestBody): NetResult<SuccessResultBean> {
        return handleResponse(service.create(UserApiService::class.java).getSmsVerCode(body))
    }

    /**
     * 登录请求
     */
    suspend fun login(body: RequestBody): NetResult<LoginResultBean> {
        return callRequest { requestLogin(body) }
    }

    private suspend fun requestLogin(body: RequestBody): NetResult<LoginResultBean> {
        // Only the result type differs from the other helpers, so a failure follows the same
        // callRequest and handleResponse path.
        return handleResponse(service.create(UserApiService::class.java).login(body))
    }

    /**
     * 退出登录请求
     */
    suspend fun getLogOut(): NetResult<SuccessResultBean> {
        return callRequest { requestLogOut() }
    }

    private suspend fun requestLogOut(): NetResult<SuccessResultBean> {
        // Unlike deleteAccount, logging out sends no body.
        return handleResponse(service.create(UserApiService::class.java).getLogOut())
    }

    /**
     * 注销账号请求
     */
    suspend fun deleteAccount(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest { requestDeleteAccount(body) }
    }

    private suspend fun requestDeleteAccount(body: RequestBody): NetResult<SuccessResultBean> {
        return handleResponse(service.create(UserApiService::class.java).deleteAccount(body))
    }
}
