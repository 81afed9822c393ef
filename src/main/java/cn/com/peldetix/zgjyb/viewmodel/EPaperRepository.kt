/*
 * Fetches e-paper detail and issue-date data by building an EPaperService from the injected
 * RetrofitClient and passing the caller's RequestBody through unchanged. BaseRepository's
 * callRequest and handleResponse turn each response into a NetResult.
 */
package cn.com.peldetix.zgjyb.viewmodel

import cn.com.peldetix.zgjyb.api.EPaperService
import cn.com.peldetix.zgjyb.bean.EPaperDateBean
import cn.com.peldetix.zgjyb.bean.EPaperDetailBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import okhttp3.RequestBody

class EPaperRepository(private val service: RetrofitClient) : BaseRepository() {

    suspend fun getEPaperDetail(body: RequestBody): NetResult<EPaperDetailBean> {
        return callRequest {
            // A service instance is requested from the client on every call rather than kept in a
            // field.
            handleResponse(service.create(EPaperService::class.java).getEPaperDetail(body))
        }
    }

    suspend fun getEPaperDate(body: RequestBody): NetResult<List<EPaperDateBean>> {
        return callRequest {
            handleResponse(service.create(EPaperService::class.java).getEPaperDate(body))
        }
    }

}
