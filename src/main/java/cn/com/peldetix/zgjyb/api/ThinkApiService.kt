/*
 * Retrofit endpoints for expert groups, realtime stock indexes, expert index data, expert search,
 * reports, an AI chat and user messages. Every call is a suspend POST whose reply comes wrapped in
 * BaseModel. Calls with a body take a caller-built RequestBody, and the calls without arguments
 * are form-encoded.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.AiChatInfoBean
import cn.com.peldetix.zgjyb.bean.AiChatMsgBean
import cn.com.peldetix.zgjyb.bean.PersonMsgBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.SearchExpertBean
import cn.com.peldetix.zgjyb.bean.ThinkExpertGroupBean
import cn.com.peldetix.zgjyb.bean.ThinkIndexBean
import cn.com.peldetix.zgjyb.bean.ThinkStockBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ThinkApiService {
    @FormUrlEncoded
    @POST("api/expert/group")
    suspend fun getGroupExpert(@Field("")  t: String = ""): BaseModel<List<ThinkExpertGroupBean>>

    @FormUrlEncoded
    @POST("api/stock/realtime")
    suspend fun getStockIndex(@Field("")  t: String = ""): BaseModel<List<ThinkStockBean>>

    @FormUrlEncoded
    @POST("api/expert/index")
    suspend fun getExpertIndex(@Field("")  t: String = ""): BaseModel<ThinkIndexBean>

    @POST("api/expert/page")
    suspend fun getSearchExpertList(
        @Body body: RequestBody
    ): BaseModel<SearchExpertBean>

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The chat call below works the same way.
     */
    @POST("/llm/api/aichat/getChatInfo")
    suspend fun getAiChatInfo(): BaseModel<AiChatInfoBean>

    @POST("/llm/api/aichat/chat")
    suspend fun getAiSendMsg(@Body body: RequestBody): BaseModel<AiChatMsgBean>

    @POST("users/message/list")
    suspend fun getUserMsgList(@Body body: RequestBody): BaseModel<PersonMsgBean>

    @POST("users/message/add")
    suspend fun getUserSendMsg(@Body body: RequestBody): BaseModel<SuccessResultBean>

    @POST("api/expert/reportList")
    suspend fun getThinkReport(
        @Body body: RequestBody
    ): BaseModel<RecommendBean>

}
