/*
 * Wraps each remote call of ThinkApiService in a suspend function that returns a NetResult. Every
 * public function runs its work inside callRequest, inherited from BaseRepository. That work gets
 * a ThinkApiService from the injected RetrofitClient, invokes one endpoint and passes the raw
 * response to handleResponse. The first five public functions put these two steps in a private
 * helper, while the last four write them directly in the callRequest block; both forms produce the
 * same NetResult type. No state is kept between calls apart from the client.
 */
package cn.com.peldetix.zgjyb.viewmodel

import cn.com.peldetix.zgjyb.api.ThinkApiService
import cn.com.peldetix.zgjyb.bean.AiChatInfoBean
import cn.com.peldetix.zgjyb.bean.AiChatMsgBean
import cn.com.peldetix.zgjyb.bean.PersonMsgBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.SearchExpertBean
import cn.com.peldetix.zgjyb.bean.ThinkExpertGroupBean
import cn.com.peldetix.zgjyb.bean.ThinkIndexBean
import cn.com.peldetix.zgjyb.bean.ThinkStockBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import okhttp3.RequestBody

/**
 * The client is the only field, and every call builds its ThinkApiService from it again rather
 * than caching one.
 */
class ThinkRepository(private val service: RetrofitClient) : BaseRepository() {


    //专家观点索引
    suspend fun getExpertIndex(): NetResult<ThinkIndexBean> = callRequest {
        requestExpertPersonIndex()
    }

    private suspend fun requestExpertPersonIndex(): NetResult<ThinkIndexBean> {
        val model = service.create(ThinkApiService::class.java).getExpertIndex()
        // handleResponse turns the raw endpoint result into the NetResult that getExpertIndex's
        // callRequest block returns.
        return handleResponse(model)
    }

    //股票
    suspend fun getStock(): NetResult<List<ThinkStockBean>> = callRequest {
        requestStock()
    }

    private suspend fun requestStock(): NetResult<List<ThinkStockBean>> {
        val model = service.create(ThinkApiService::class.java).getStockIndex()
        return handleResponse(model)
    }

    //研报、建议
    suspend fun getReportList(body: RequestBody): NetResult<RecommendBean> = callRequest {
        requestReportList(body)
    }

    private suspend fun requestReportList(body: RequestBody): NetResult<RecommendBean> {
        // The caller-built RequestBody is forwarded unchanged, and this repository neither builds
        // nor inspects it.
        val model = service.create(ThinkApiService::class.java).getThinkReport(body)
        return handleResponse(model)
    }

    //团队分组专家
    suspend fun getGroupExpert(): NetResult<List<ThinkExpertGroupBean>> = callRequest {
        requestGroupExpert()
    }

    private suspend fun requestGroupExpert(): NetResult<List<ThinkExpertGroupBean>> {
        val model = service.create(ThinkApiService::class.java).getGroupExpert()
        return handleResponse(model)
    }

    //搜索专家
    suspend fun getSearchExpertList(body: RequestBody): NetResult<SearchExpertBean> =
        callRequest { requestSearchExpert(body) }

    private suspend fun requestSearchExpert(body: RequestBody): NetResult<SearchExpertBean> {
        val model = service.create(ThinkApiService::class.java).getSearchExpertList(body)
        return handleResponse(model)
    }

    //Ai对话消息
    suspend fun getAiChatInfo(): NetResult<AiChatInfoBean> = callRequest {
        val model = service.create(ThinkApiService::class.java).getAiChatInfo()
        // As the last expression of the lambda, this NetResult is the block's result handed back
        // to callRequest.
        handleResponse(model)
    }

    //Ai对话消息
    suspend fun getAiSendMsg(body: RequestBody): NetResult<AiChatMsgBean> = callRequest {
        val model = service.create(ThinkApiService::class.java).getAiSendMsg(body)
        handleResponse(model)
    }

    //消息列表
    suspend fun getUserMsgList(body: RequestBody): NetResult<PersonMsgBean> = callRequest {
        val model = service.create(ThinkApiService::class.java).getUserMsgList(body)
        handleResponse(model)
    }

    //发送消息
    suspend fun getUserSendMsg(body: RequestBody): NetResult<SuccessResultBean> = callRequest {
        val model = service.create(ThinkApiService::class.java).getUserSendMsg(body)
        handleResponse(model)
    }

}
