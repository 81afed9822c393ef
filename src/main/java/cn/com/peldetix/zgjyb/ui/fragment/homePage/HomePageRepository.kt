/*
 * Fetches and posts home-page data (channel tabs, recommendation and news feeds, search, service
 * lists, e-books and event info) by calling endpoints of HomePageApiService. Every public suspend
 * method follows the same path: obtain the API interface from the injected RetrofitClient, call
 * one endpoint with the caller's RequestBody (or with nothing), pass the raw reply to
 * handleResponse, and return that result through callRequest, both inherited from BaseRepository.
 * Many public methods hand the work to a private helper that does the lookup, call and
 * handleResponse step. The client is the only shared state, so no call order is required between
 * methods.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import cn.com.peldetix.zgjyb.api.HomePageApiService
import cn.com.peldetix.zgjyb.bean.EbookDateBean
import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.bean.PageServiceBean
import cn.com.peldetix.zgjyb.bean.PageServiceSchoolBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.ServiceEventSiteBean
import cn.com.peldetix.zgjyb.bean.ServiceHeadBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import okhttp3.RequestBody

/**
 * Keeps no state besides the client passed in, so each method stands alone and nothing is cached
 * between calls.
 */
class HomePageRepository(private val service: RetrofitClient) : BaseRepository() {
    //获取首页频道
    suspend fun getTab(body: RequestBody) : NetResult<List<HomeTabBean>>{
        // The service lookup and the endpoint call both happen inside the callRequest block, so
        // whatever callRequest does around its block applies to both steps, not just the network
        // call.
        return callRequest {
            val model = service.create(HomePageApiService::class.java).getFirstTab(body)
            handleResponse(model)
        }
    }

    //获取视频频道
    suspend fun getVideoTab(body: RequestBody) : NetResult<List<HomeTabBean>>{
        return callRequest {
            val model = service.create(HomePageApiService::class.java).getVideoTab(body)
            handleResponse(model)
        }
    }

    //保存频道
    suspend fun getSaveTab(body: RequestBody) : NetResult<SuccessResultBean>{
        return callRequest {
            val model = service.create(HomePageApiService::class.java).getSaveTab(body)
            handleResponse(model)
        }
    }

    //获取推荐流数据
    suspend fun getRecommendData(body: RequestBody): NetResult<RecommendBean>{
        // The public method adds only the callRequest wrapper; the private helper below does the
        // lookup, call and handleResponse on its own.
        return callRequest {
            requestRecommendData(body)
        }
    }

    /**
     * Returns the handleResponse result directly without callRequest, so it is only meant to be
     * reached through getRecommendData.
     */
    private suspend fun requestRecommendData(body: RequestBody): NetResult<RecommendBean> {
        val model = service.create(HomePageApiService::class.java).getRecommend(body)
        return handleResponse(model)
    }

    //获取快讯数据
    suspend fun getFlashNews(body: RequestBody): NetResult<RecommendBean>{
        return callRequest {
            requestFlashNews(body)
        }
    }

    /**
     * Same shape as requestRecommendData, but on the flash-news endpoint; the reply is parsed into
     * the same RecommendBean type.
     */
    private suspend fun requestFlashNews(body: RequestBody): NetResult<RecommendBean> {
        val model = service.create(HomePageApiService::class.java).getFlashNews(body)
        return handleResponse(model)
    }

    //获取热榜数据
    suspend fun getHotList(body: RequestBody): NetResult<RecommendBean>{
        return callRequest {
            requestHotList(body)
        }
    }

    private suspend fun requestHotList(body: RequestBody): NetResult<RecommendBean> {
        val model = service.create(HomePageApiService::class.java).getHotList(body)
        return handleResponse(model)
    }

    //直播，视频精读
    suspend fun getIntensiveReadLive(body: RequestBody): NetResult<RecommendBean>{
        return callRequest {
            requestIntensiveRead(body)
        }
    }

    private suspend fun requestIntensiveRead(body: RequestBody): NetResult<RecommendBean> {
        val model = service.create(HomePageApiService::class.java).getIntensiveRead(body)
        return handleResponse(model)
    }

    //最新报道
    suspend fun getReportFollow(body: RequestBody): NetResult<RecommendBean> {
        return callRequest {
            val model = service.create(HomePageApiService::class.java).getReportFollow(body)
            handleResponse(model)
        }
    }

    /**
     * Takes no body: the history endpoint is called with no arguments, and the reply is a plain
     * list of strings.
     */
    suspend fun getIndexSearchHistory(): NetResult<List<String>>{
        return callRequest {
            requestIndexSearchHistory()
        }
    }

    private suspend fun requestIndexSearchHistory(): NetResult<List<String>> {
        val model = service.create(HomePageApiService::class.java).getIndexSearchHistory()
        return handleResponse(model)
    }

    //删除搜索历史记录
    suspend fun getDeleteHistory(body: RequestBody): NetResult<SuccessResultBean>{
        return callRequest {
            requestDeleteHistory(body)
        }
    }

    /**
     * The reply is a SuccessResultBean, the same type the tab-saving and service-click calls
     * return.
     */
    private suspend fun requestDeleteHistory(body: RequestBody): NetResult<SuccessResultBean> {
        val model = service.create(HomePageApiService::class.java).getDeleteHistory(body)
        return handleResponse(model)
    }

    //搜索
    suspend fun getSearch(body: RequestBody): NetResult<RecommendBean>{
        return callRequest {
            requestSearch(body)
        }
    }

    private suspend fun requestSearch(body: RequestBody): NetResult<RecommendBean> {
        val model = service.create(HomePageApiService::class.java).getSearch(body)
        return handleResponse(model)
    }

    //服务列表
    suspend fun getPageService(body: RequestBody): NetResult<RecommendBean>{
        return callRequest {
            requestPageService(body)
        }
    }

    /**
     * The service-list endpoint is read into RecommendBean, the feed type, not into
     * PageServiceBean, which only the index-service call below uses.
     */
    private suspend fun requestPageService(body: RequestBody): NetResult<RecommendBean>{
        val model = service.create(HomePageApiService::class.java).getPageServiceList(body)
        return handleResponse(model)
    }

    //主页服务推荐
    suspend fun getIndexService(): NetResult<List<PageServiceBean>>{
        return callRequest {
            requestIndexService()
        }
    }

    /**
     * Called with no body; the reply is a list of PageServiceBean.
     */
    private suspend fun requestIndexService(): NetResult<List<PageServiceBean>> {
        val model = service.create(HomePageApiService::class.java).getIndexService()
        return handleResponse(model)
    }

    //首页服务点击
    suspend fun postServiceClick(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            val model = service.create(HomePageApiService::class.java).postServiceClick(body)
            handleResponse(model)
        }
    }

    //校园频道/家长频道/报告服务
    suspend fun getPageSchool(mFromType: String, body: RequestBody): NetResult<PageServiceSchoolBean>{
        // mFromType is passed through unchanged so the helper can pick the endpoint.
        return callRequest {
            requestPageSchool(mFromType,body)
        }
    }

    private suspend fun requestPageSchool(mFromType: String,body: RequestBody): NetResult<PageServiceSchoolBean> {
        // Picks the endpoint by exact string match: "2" calls the school endpoint, "3" the family
        // endpoint, and any other value, including "1" or an empty string, falls to the report
        // endpoint. For example, mFromType "3" sends body to getPageServiceFamily.
        val model= when(mFromType){
            "2"-> service.create(HomePageApiService::class.java).getPageServiceSchool(body)
            "3"-> service.create(HomePageApiService::class.java).getPageServiceFamily(body)
            else->service.create(HomePageApiService::class.java).getPageServiceReport(body)
        }
        // All three branches must give a reply that handleResponse turns into
        // PageServiceSchoolBean, so the endpoints are interchangeable from the caller's side.
        return handleResponse(model)
    }

    //语音新闻
    suspend fun getPageVoiceNews(): NetResult<PageServiceSchoolBean>{
        return callRequest {
            requestPageVoiceNews()
        }
    }

    /**
     * The voice-news endpoint takes no body; its reply shares the PageServiceSchoolBean type with
     * the school, family and report lists.
     */
    private suspend fun requestPageVoiceNews():NetResult<PageServiceSchoolBean>{
        val model=service.create(HomePageApiService::class.java).getPageServiceVoiceNews()
        return handleResponse(model)
    }

    //最新报告
    suspend fun getServiceReportList(body: RequestBody): NetResult<PageServiceSchoolBean>{
        return callRequest {
            requestServiceReportList(body)
        }
    }

    /**
     * Sends body to the report-list endpoint; like the voice news and the voice e-book, the result
     * type is PageServiceSchoolBean.
     */
    private suspend fun requestServiceReportList(body: RequestBody):NetResult<PageServiceSchoolBean>{
        val model=service.create(HomePageApiService::class.java).getPageServiceReportList(body)
        return handleResponse(model)
    }

    //活动直播
    suspend fun getEventSite(): NetResult<ServiceEventSiteBean>{
        return callRequest {
            requestEventSite()
        }
    }

    /**
     * The live endpoint takes no arguments and is parsed into ServiceEventSiteBean.
     */
    private suspend fun requestEventSite(): NetResult<ServiceEventSiteBean>{
        val model=service.create(HomePageApiService::class.java).getPageServiceLive()
        return handleResponse(model)
    }

    //语音电子刊
    suspend fun getVoiceEbook(body: RequestBody): NetResult<PageServiceSchoolBean>{
        return callRequest {
            requestVoiceEbook(body)
        }
    }

    private suspend fun requestVoiceEbook(body: RequestBody):NetResult<PageServiceSchoolBean>{
        val model=service.create(HomePageApiService::class.java).getPageServiceVoiceEbook(body)
        return handleResponse(model)
    }

    //电子刊
    suspend fun getEbookDate(body: RequestBody): NetResult<List<EbookDateBean>>{
        return callRequest {
            requestEbookDate(body)
        }
    }

    /**
     * Sends body to the e-book date endpoint; the result is a list of EbookDateBean.
     */
    private suspend fun requestEbookDate(body: RequestBody): NetResult<List<EbookDateBean>> {
        val model=service.create(HomePageApiService::class.java).getPageServiceEbookDate(body)
        return handleResponse(model)
    }

    /**
     * Calls the head-list endpoint with no arguments inside callRequest directly, without a
     * private helper, and yields a ServiceHeadBean.
     */
    suspend fun getHeadList():NetResult<ServiceHeadBean>{
        return callRequest {
            val model=service.create(HomePageApiService::class.java).getHeadList()
            handleResponse(model)
        }
    }


}
