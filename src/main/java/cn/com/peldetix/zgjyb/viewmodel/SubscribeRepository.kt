/*
 * Wraps the two subscribe endpoints as suspend calls returning NetResult. Each method builds the
 * API service from RetrofitClient, sends the request body, and runs handleResponse on the reply
 * inside callRequest.
 */
package cn.com.peldetix.zgjyb.viewmodel

import cn.com.peldetix.zgjyb.api.SubscribeApiService
import cn.com.peldetix.zgjyb.bean.SubscribeListBean
import cn.com.peldetix.zgjyb.bean.SubscribeSubmitBean

import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient

import okhttp3.RequestBody

class SubscribeRepository(private val service: RetrofitClient) :BaseRepository(){

    suspend fun getSubscribeList(body: RequestBody): NetResult<SubscribeListBean> {
        return callRequest {
            // The service is created again on every call, and this class keeps no cached instance.
            val model = service.create(SubscribeApiService::class.java).getSubscribeList(body)
            handleResponse(model)
        }
    }

    //提交
    suspend fun subscribeSubmit(body: RequestBody): NetResult<SubscribeSubmitBean> {
        return callRequest {
            val model = service.create(SubscribeApiService::class.java).subscribeSubmit(body)
            handleResponse(model)
        }
    }

}
