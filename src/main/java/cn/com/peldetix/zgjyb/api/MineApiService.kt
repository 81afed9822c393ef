/*
 * Declares the Retrofit calls for the user's own pages: profile read and update, city list, avatar
 * image upload, feedback list and submit, and system messages. Calls with no input are
 * form-encoded with one defaulted field, and the others send a caller-built RequestBody. The image
 * upload is multipart, and every call suspends and returns a BaseModel around its bean.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.FeedBackListBean
import cn.com.peldetix.zgjyb.bean.MyInfoBean
import cn.com.peldetix.zgjyb.bean.MyNoticeBean
import cn.com.peldetix.zgjyb.bean.UploadHeadImgBean
import com.callenix.base.bean.CityListBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.BaseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MineApiService {

    @FormUrlEncoded
    @POST("users/getProfile")
    suspend fun getMyInfo(@Field("") data: String = ""): BaseModel<MyInfoBean>

    /**
     * An update returns MyInfoBean, the same type as getMyInfo.
     */
    @POST("users/updateProfile")
    suspend fun getUpdateMyInfo(@Body requestBody: RequestBody): BaseModel<MyInfoBean>

    @POST("city/list")
    @FormUrlEncoded
    suspend fun getCityList(@Field("") data: String = ""): BaseModel<List<CityListBean>>

    @Multipart
    @POST("api/file/upload/image")
    suspend fun updateAccountImage(@Part file: MultipartBody.Part): BaseModel<UploadHeadImgBean>

    //意见反馈
    @FormUrlEncoded
    @POST("suggestion/list")
    suspend fun getFeedBackList(@Field("") data: String = ""): BaseModel<List<FeedBackListBean>>

    //提交
    @POST("suggestion/submit")
    suspend fun getFeedBackAdd(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>


    /**
     * Unlike the other reads in this interface, messages take a RequestBody.
     */
    @POST("system/message")
    suspend fun getMyNotice(@Body requestBody: RequestBody): BaseModel<MyNoticeBean>


}
