/*
 * Wraps the remote calls for the user's own profile, city list, notices, feedback and avatar
 * upload. Each public suspend method creates a MineApiService proxy from the injected
 * RetrofitClient and makes one request. It then passes the response to handleResponse, inside
 * callRequest, and returns the resulting NetResult. The avatar upload first turns a local file
 * path into a multipart part and then sends it through a private helper.
 */
package cn.com.peldetix.zgjyb.viewmodel

import cn.com.peldetix.zgjyb.api.MineApiService
import cn.com.peldetix.zgjyb.bean.FeedBackListBean
import cn.com.peldetix.zgjyb.bean.MyInfoBean
import cn.com.peldetix.zgjyb.bean.MyNoticeBean
import cn.com.peldetix.zgjyb.bean.UploadHeadImgBean

import com.callenix.base.bean.CityListBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.CommonUtil
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state besides the client, and the service proxy is created again on every call rather
 * than cached.
 */
class MineRepository(private val service: RetrofitClient) : BaseRepository() {


    suspend fun getMyInfo(): NetResult<MyInfoBean> {
        return callRequest {
            val request = service.create(MineApiService::class.java)
            val response = request.getMyInfo()
            return@callRequest handleResponse(response)
        }
    }


    /**
     * The caller builds the request body, and it is forwarded to the API unchanged.
     */
    suspend fun getUpdateInfo(
        body: RequestBody
    ): NetResult<MyInfoBean> {
        return callRequest {
            val request = service.create(MineApiService::class.java)
            val response = request.getUpdateMyInfo( body)
            return@callRequest handleResponse(response)
        }
    }


    suspend fun getCityList(): NetResult<List<CityListBean>> {
        return callRequest {
            val request = service.create(MineApiService::class.java)
            val response = request.getCityList()
            return@callRequest handleResponse(response)
        }
    }

    /**
     * The part is assembled before callRequest runs. The media type is "image/" followed by
     * whatever CommonUtil.getSuffixFile returns for the path. If that string can't be parsed,
     * toMediaTypeOrNull yields null and the body is sent without a content type.
     */
    suspend fun updateAccountImage(multipartFile: String):NetResult<UploadHeadImgBean> {
        val file = File(multipartFile)
        val type = "image/" + CommonUtil.getSuffixFile(multipartFile)
        val requestFile = RequestBody.create(type.toMediaTypeOrNull(), file)
        // The file's own name becomes the multipart filename.
        val imagePart = MultipartBody.Part.createFormData("file", file.name, requestFile) //"file"是表单字段名
        return callRequest {
            requestUpdateAccountImage(imagePart)
        }
    }

     /**
      * Called only from inside the callRequest block in updateAccountImage, so it returns
      * handleResponse directly.
      */
     private suspend fun requestUpdateAccountImage(imagePart: MultipartBody.Part):NetResult<UploadHeadImgBean> {
            val request = service.create(MineApiService::class.java)
            val response = request.updateAccountImage(imagePart)
            return handleResponse(response)
     }

    suspend fun getMyNotice(
        body: RequestBody
    ): NetResult<MyNoticeBean> {
        return callRequest {
            val request = service.create(MineApiService::class.java)
            val response = request.getMyNotice(body)
            return@callRequest handleResponse(response)
        }
    }

    suspend fun getFeedBackAdd(
        body: RequestBody
    ): NetResult<SuccessResultBean> {
        return callRequest {
            val request = service.create(MineApiService::class.java)
            val response = request.getFeedBackAdd(body)
            return@callRequest handleResponse(response)
        }
    }

    suspend fun getFeedBackList(): NetResult<List<FeedBackListBean>> {
        return callRequest {
            val request = service.create(MineApiService::class.java)
            val response = request.getFeedBackList()
            return@callRequest handleResponse(response)
        }
    }



}
