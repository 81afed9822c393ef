/*
 * Fetches video report details and a vertical video list from VideoApiService and returns each as
 * a NetResult. Each public suspend method passes its private helper to BaseRepository's
 * callRequest. The helper creates the API service from the injected client, sends the request body
 * and hands the raw response to handleResponse.
 */
package cn.com.peldetix.zgjyb.viewmodel

import cn.com.peldetix.zgjyb.api.VideoApiService
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.model.VideoReportDtsModel2
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import okhttp3.RequestBody

class VideoPlayerDtsRepository(private val service: RetrofitClient) : BaseRepository() {

    suspend fun getVideoDts(body: RequestBody): NetResult<VideoReportDtsModel2> {
        return callRequest { requestVideoDts(body) }
    }

    private suspend fun requestVideoDts(body: RequestBody): NetResult<VideoReportDtsModel2> {
        // The API service is created again on every request instead of being kept in a field.
        val apiService = service.create(VideoApiService::class.java)
        val model = apiService.getVideoReportDts(body)
        return handleResponse(model)
    }

    suspend fun getVideoVerticalList(body: RequestBody): NetResult<RecommendBean> {
        return callRequest { requestVideoVerticalList(body) }
    }

    private suspend fun requestVideoVerticalList(body: RequestBody): NetResult<RecommendBean> {
        val apiService = service.create(VideoApiService::class.java)
        val model = apiService.getVideoVerticalList(body)
        return handleResponse(model)
    }
}
