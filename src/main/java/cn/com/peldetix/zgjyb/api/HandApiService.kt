/*
 * Declares the Retrofit POST calls for report content: category lists, share info, banners, report
 * detail, comments and comment likes, report likes and favorites, following authors, author
 * profiles and activities. Every call takes a RequestBody built by the caller and suspends until
 * the response is decoded into a BaseModel around the bean for that call. With Retrofit's suspend
 * support, a non-2xx response is thrown as an exception instead of being returned. Several list
 * calls return the same RecommendBean, so one list-handling path can serve them.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.bean.MyFollowBean
import cn.com.peldetix.zgjyb.bean.NewsCommentBean
import cn.com.peldetix.zgjyb.bean.NewsDetailBean
import cn.com.peldetix.zgjyb.bean.PersonInfoBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.bean.SpecialBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HandApiService {

    /**
     * Report lists for a category, an author, activities and home lists are all decoded into
     * RecommendBean.
     */
    @POST("api/report/catlist")
    suspend fun getReportCatList(@Body requestBody: RequestBody): BaseModel<RecommendBean>


    @POST("api/report/share")
    suspend fun getShareInfo(@Body requestBody: RequestBody): BaseModel<ReportShareInfoBean>

    @POST("api/category/promotion")
    suspend fun getBanner(@Body requestBody: RequestBody): BaseModel<List<BannerBean>>

    @POST("api/report/detail")
    suspend fun getNewsDetail(@Body requestBody: RequestBody): BaseModel<NewsDetailBean>

    /**
     * E-paper content is decoded into NewsDetailBean, the same type that getNewsDetail returns.
     */
    @POST("api/ebook/content")
    suspend fun getEPaperDetail(@Body requestBody: RequestBody): BaseModel<NewsDetailBean>

    @POST("api/report/comments")
    suspend fun getNewsComment(@Body requestBody: RequestBody): BaseModel<NewsCommentBean>

    /**
     * Paths without the "api/" prefix are still relative and resolve against the same Retrofit
     * base URL as the others.
     */
    @POST("report/commentunlike")
    suspend fun getCommentRemoveLike(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    /**
     * Adding and removing a comment like are separate endpoints, so the caller picks one from the
     * current like state; the same holds for the report like and favorite pairs below.
     */
    @POST("report/commentlike")
    suspend fun getCommentAddLike(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>


    @POST("report/addcomment")
    suspend fun getAddComment(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>


    @POST("report/unlike")
    suspend fun infoRemoveLike(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    @POST("report/like")
    suspend fun infoAddLike(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    @POST("report/unfavorite")
    suspend fun infoRemoveCollect(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    @POST("report/favorite")
    suspend fun infoAddCollect(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    /**
     * Following an author returns only a success result, and the followed list comes from
     * getMyFollow.
     */
    @POST("users/follow/add")
    suspend fun getFollowUser(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    @POST("users/follow")
    suspend fun getMyFollow(@Body requestBody: RequestBody): BaseModel<MyFollowBean>

    @POST("api/author/get")
    suspend fun getPersonInfo(@Body requestBody: RequestBody): BaseModel<PersonInfoBean>

    @POST("api/author/report/page")
    suspend fun getPersonReportList(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    @POST("api/activity/detail")
    suspend fun getSpecial(@Body requestBody: RequestBody): BaseModel<SpecialBean>

    @POST("api/activity/list")
    suspend fun getActivityList(@Body requestBody: RequestBody): BaseModel<RecommendBean>


}
