/*
 * Declares the Retrofit endpoints for a user's own records: viewing history, favorites, likes and
 * comments. Each kind has a list call that returns a page bean and a delete call that returns a
 * success result. All are suspend POSTs that send a RequestBody built by the caller and get the
 * reply wrapped in BaseModel.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.MyCommentBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PersonCenterApiService {
    @POST("users/history")
    suspend fun getUserHistory(@Body body: RequestBody): BaseModel<RecommendBean>

    @POST("users/deleteview")
    suspend fun getUserDeleteFootHistory(@Body body: RequestBody): BaseModel<SuccessResultBean>

    @POST("users/favorite")
    suspend fun getUserFavorite(@Body body: RequestBody): BaseModel<RecommendBean>

    @POST("users/deletefavorite")
    suspend fun getUserDeleteFavorite(@Body body: RequestBody): BaseModel<SuccessResultBean>

    @POST("users/like")
    suspend fun getUserLike(@Body body: RequestBody): BaseModel<RecommendBean>

    @POST("users/deletelike")
    suspend fun getUserDeleteLike(@Body body: RequestBody): BaseModel<SuccessResultBean>

    /**
     * The comment list parses into MyCommentBean, unlike the other three list calls, which share
     * RecommendBean.
     */
    @POST("users/comment")
    suspend fun getUserComment(@Body body: RequestBody): BaseModel<MyCommentBean>

    @POST("users/deletecomment")
    suspend fun getUserDeleteComment(@Body body: RequestBody): BaseModel<SuccessResultBean>

}
