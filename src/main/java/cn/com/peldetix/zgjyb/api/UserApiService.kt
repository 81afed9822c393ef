/*
 * Retrofit endpoints for sign-in and the account: image captcha fetch and check, SMS login code,
 * device registration, login, logout, the user agreement and account deletion. All are suspend
 * POSTs that return BaseModel. Calls without a body are form-encoded with a defaulted field, and
 * the rest send a caller-built RequestBody.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.ImgVerifyCodeBean
import cn.com.peldetix.zgjyb.bean.LoginResultBean
import cn.com.peldetix.zgjyb.bean.RegisterDeviceBean
import cn.com.peldetix.zgjyb.bean.UserAgreementBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApiService {
    @FormUrlEncoded
    @POST("api/auth/imageCode")
    suspend fun getImgVerCode(@Field("")  t: String = ""): BaseModel<ImgVerifyCodeBean>

    @POST("api/sms/logincode")
    suspend fun getSmsVerCode(
        @Body body: RequestBody
    ): BaseModel<SuccessResultBean>

    @POST("api/device/register")
    suspend fun registerDevice(
        @Body body: RequestBody
    ): BaseModel<RegisterDeviceBean>

    @POST("api/auth/login")
    suspend fun login(
        @Body body: RequestBody
    ): BaseModel<LoginResultBean>

    @FormUrlEncoded
    @POST("users/logout")
    suspend fun getLogOut(@Field("")  t: String = ""): BaseModel<SuccessResultBean>

    @POST("api/auth/checkImageCode")
    suspend fun checkImgVerCode(
        @Body body: RequestBody
    ): BaseModel<SuccessResultBean>

    @FormUrlEncoded
    @POST("api/auth/agreement")
    suspend fun getUserAgreement(@Field("")  t: String = ""): BaseModel<UserAgreementBean>

    /**
     * Deletes the account on the server only. Any local cleanup, such as CbjApp.logOut, is up to
     * the caller.
     */
    @POST("users/delete")
    suspend fun deleteAccount(
        @Body body: RequestBody
    ): BaseModel<SuccessResultBean>
}
