/*
 * Declares two Retrofit POST calls for the e-paper, a list of dates and the detail for one issue,
 * each sending a caller-built RequestBody and suspending until the BaseModel is decoded.
 */
package cn.com.peldetix.zgjyb.api

import cn.com.peldetix.zgjyb.bean.EPaperDateBean
import cn.com.peldetix.zgjyb.bean.EPaperDetailBean
import com.callenix.net.model.BaseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EPaperService {

    @POST("api/ebook/dateList")
    suspend fun getEPaperDate(@Body requestBody: RequestBody): BaseModel<List<EPaperDateBean>>

    @POST("api/ebook/detail")
    suspend fun getEPaperDetail(@Body requestBody: RequestBody): BaseModel<EPaperDetailBean>
}
