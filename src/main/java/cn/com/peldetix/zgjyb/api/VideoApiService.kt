/*
 * Retrofit endpoints for video reports: one suspend POST fetches a vertical video list as
 * RecommendBean, the other fetches one report's detail as VideoReportDtsModel2.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.model.VideoReportDtsModel2
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoApiService {
    @POST("api/report/video")
    suspend fun getVideoVerticalList(
        @Body body: RequestBody
    ): BaseModel<RecommendBean>

    @POST("api/report/detail")
    suspend fun getVideoReportDts(
        @Body body: RequestBody
    ): BaseModel<VideoReportDtsModel2>
}
