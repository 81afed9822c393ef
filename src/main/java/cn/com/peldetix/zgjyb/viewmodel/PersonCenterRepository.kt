/*
 * Sends person-center network requests for user likes, favorites, browsing history and comments.
 * Each public suspend function wraps a private request function in callRequest from
 * BaseRepository. The private function creates a PersonCenterApiService from the injected
 * RetrofitClient, calls one endpoint with the given RequestBody, and passes the response through
 * handleResponse. For the like and delete-like calls, an integer type picks the endpoint.
 */
package cn.com.peldetix.zgjyb.viewmodel

import cn.com.peldetix.zgjyb.api.PersonCenterApiService
import cn.com.peldetix.zgjyb.bean.MyCommentBean
import cn.com.peldetix.zgjyb.bean.RecommendBean

import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient

import okhttp3.RequestBody

/**
 * A new PersonCenterApiService is created from service on every request; this class caches no
 * instance.
 */
class PersonCenterRepository constructor(
    private val service: RetrofitClient,
) : BaseRepository() {

    suspend fun getUserLike(body: RequestBody, type: Int) =
        callRequest {
            requestUserLike(
                body,
                type
            )
        }

    // type: 0 = likes, 1 = favorites, otherwise browsing history
    private suspend fun requestUserLike(
        body: RequestBody,
        type: Int
    ): NetResult<RecommendBean> {
        // Any type other than 0 or 1 falls through to history, so type 2 and type -1 both fetch
        // browsing history.
        val model = when (type) {
            0 ->
                service.create(PersonCenterApiService::class.java).getUserLike(body)
            1 -> service.create(PersonCenterApiService::class.java).getUserFavorite(body)
            else -> service.create(PersonCenterApiService::class.java).getUserHistory(body)
        }
        return handleResponse(model)
    }

    suspend fun getDeleteLike(body: RequestBody, type: Int) =
        callRequest {
            requestDeleteLike(
                body,
                type
            )
        }

    // type: 0 = likes, 1 = favorites, otherwise browsing history
    private suspend fun requestDeleteLike(
        body: RequestBody,
        type: Int
    ): NetResult<SuccessResultBean> {
        // The dispatch matches requestUserLike, so an unexpected type deletes from browsing
        // history instead of failing.
        val model = when (type) {
            0 ->
                service.create(PersonCenterApiService::class.java).getUserDeleteLike(body)
            1 ->
                service.create(PersonCenterApiService::class.java).getUserDeleteFavorite(body)
            else ->
                service.create(PersonCenterApiService::class.java).getUserDeleteFootHistory(body)
        }
        return handleResponse(model)
    }

    /**
     * Comment requests take no type and always call one fixed endpoint each.
     */
    suspend fun getUserComment(body: RequestBody) =
        callRequest { requestUserComment(body) }

    private suspend fun requestUserComment(body: RequestBody): NetResult<MyCommentBean> {
        val model = service.create(PersonCenterApiService::class.java).getUserComment(body)
        return handleResponse(model)
    }

    suspend fun getDeleteComment(body: RequestBody) =
        callRequest { requestDeleteComment(body) }

    private suspend fun requestDeleteComment(body: RequestBody): NetResult<SuccessResultBean> {
        val model =
            service.create(PersonCenterApiService::class.java).getUserDeleteComment(body)
        return handleResponse(model)
    }
}
