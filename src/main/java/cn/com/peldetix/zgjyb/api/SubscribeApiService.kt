/*
 * Retrofit endpoints for a subscription grid: one suspend POST fetches the list and another
 * submits a choice, each sending a caller-built RequestBody and getting the payload wrapped in
 * BaseModel.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.SubscribeListBean
import cn.com.peldetix.zgjyb.bean.SubscribeSubmitBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscribeApiService {
    @POST("cbjSubscribeGrid/list")
    suspend fun getSubscribeList(
        @Body body: RequestBody
    ): BaseModel<SubscribeListBean>

    @POST("cbjSubscribeGrid/subscribeSubmit")
    suspend fun subscribeSubmit(
        @Body body: RequestBody
    ): BaseModel<SubscribeSubmitBean>
}
