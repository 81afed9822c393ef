/*
 * Declares the Retrofit calls behind the home page: category tabs, head list, search and search
 * history, report lists by kind, saving tabs, the service grid and the pages each service opens.
 * Most calls send a caller-built RequestBody, while those with no input are form-encoded with a
 * single defaulted field, so callers pass no arguments. Every call suspends and returns a
 * BaseModel around its bean, and Retrofit's suspend support throws for non-2xx responses. Many
 * service pages share PageServiceSchoolBean, and most report lists share RecommendBean.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.EbookDateBean
import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.bean.PageServiceBean
import cn.com.peldetix.zgjyb.bean.PageServiceSchoolBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.ServiceEventSiteBean
import cn.com.peldetix.zgjyb.bean.ServiceHeadBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomePageApiService {

    /**
     * Both tab calls decode into a list of HomeTabBean and differ only in endpoint.
     */
    @POST("api/category/treeAll")
    suspend fun getFirstTab(@Body requestBody: RequestBody): BaseModel<List<HomeTabBean>>

    @POST("api/category/tree")
    suspend fun getVideoTab(@Body requestBody: RequestBody): BaseModel<List<HomeTabBean>>

    @FormUrlEncoded
    @POST("api/index/headlist")
    suspend fun getHeadList(@Field("") data: String = ""): BaseModel<ServiceHeadBean>

    @POST("api/index/deletehistory")
    suspend fun getDeleteHistory(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    /**
     * Search results use the same RecommendBean as the report lists, while search history comes
     * back as plain strings.
     */
    @POST("api/index/search")
    suspend fun getSearch(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    @FormUrlEncoded
    @POST("api/index/searchhistory")
    suspend fun getIndexSearchHistory(@Field("") data: String = ""): BaseModel<List<String>>


    @POST("api/report/list")
    suspend fun getRecommend(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    @POST("api/report/hotlist")
    suspend fun getHotList(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    @POST("api/report/speciallist")
    suspend fun getIntensiveRead(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    @POST("api/report/quicklist")
    suspend fun getFlashNews(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    @POST("report/follow/list")
    suspend fun getReportFollow(@Body requestBody: RequestBody): BaseModel<RecommendBean>

    /**
     * Saving tabs returns only a success flag, so the caller keeps its own copy of the chosen
     * tabs.
     */
    @POST("api/category/save")
    suspend fun getSaveTab(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    @FormUrlEncoded
    @POST("api/index/services")
    suspend fun getIndexService(@Field("") data: String = ""): BaseModel<List<PageServiceBean>>

    /**
     * Service clicks are posted separately from loading the services and return only a success
     * result.
     */
    @POST("api/index/serviceClick")
    suspend fun postServiceClick(@Body requestBody: RequestBody): BaseModel<SuccessResultBean>

    //家校共育 bizschool
    @POST("api/bizschool/index")
    suspend fun getPageServiceSchool(@Body requestBody: RequestBody): BaseModel<PageServiceSchoolBean>

    //活动现场
    @FormUrlEncoded
    @POST("api/live/index")
    suspend fun getPageServiceLive(@Field("") data: String = ""): BaseModel<ServiceEventSiteBean>

    //品牌内参familyBiz
    @POST("api/familyBiz/index")
    suspend fun getPageServiceFamily(@Body requestBody: RequestBody): BaseModel<PageServiceSchoolBean>

    //行业研究research index
    @POST("api/research/index")
    suspend fun getPageServiceReport(@Body requestBody: RequestBody): BaseModel<PageServiceSchoolBean>

    //行业研究list
    @POST("api/research/page")
    suspend fun getPageServiceReportList(@Body requestBody: RequestBody): BaseModel<PageServiceSchoolBean>

    //国教听见
    @FormUrlEncoded
    @POST("api/index/voice")
    suspend fun getPageServiceVoiceNews(@Field("") data: String = ""): BaseModel<PageServiceSchoolBean>

    //经济参考
    @POST("api/index/ebook")
    suspend fun getPageServiceVoiceEbook(@Body requestBody: RequestBody): BaseModel<PageServiceSchoolBean>

    //经济参考左侧
    @POST("api/ebook/yearList")
    suspend fun getPageServiceEbookDate(@Body requestBody: RequestBody): BaseModel<List<EbookDateBean>>

    //首页列表
    @POST("api/index/reportlist")
    suspend fun getPageServiceList(@Body requestBody: RequestBody): BaseModel<RecommendBean>


}
