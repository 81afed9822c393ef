/*
 * Sends the video screen's network requests: likes, collections, comment likes, follows, banners,
 * activity, category and post lists, article and e-paper details, comments, topics, user info and
 * share info. Each public suspend method takes a prepared OkHttp RequestBody and gives callRequest
 * from BaseRepository a block to run. Most blocks call a private helper; that helper gets a
 * HandApiService from the injected RetrofitClient, calls one endpoint and passes the reply to
 * handleResponse, which gives a NetResult typed by the expected bean. The class keeps no state but
 * the client, so no call depends on another having run first.
 */
package cn.com.peldetix.zgjyb.ui.fragment.video

import cn.com.peldetix.zgjyb.api.HandApiService
import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.bean.MyFollowBean
import cn.com.peldetix.zgjyb.bean.NewsCommentBean
import cn.com.peldetix.zgjyb.bean.NewsDetailBean
import cn.com.peldetix.zgjyb.bean.PersonInfoBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.bean.SpecialBean

import com.callenix.base.bean.SuccessResultBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient

import okhttp3.RequestBody

/**
 * The RetrofitClient is the only field, and every helper below builds its own HandApiService from
 * it.
 */
class HandRepository(private val service: RetrofitClient) : BaseRepository() {

    // 点赞
    suspend fun getInfoAddLike(body: RequestBody) = callRequest { requestAddLike(body) }

    /**
     * NetResult<SuccessResultBean> is the result type of every write action here: like, unlike,
     * collect, uncollect, comment like, comment unlike, follow and add comment. Only the read
     * calls have their own beans.
     */
    private suspend fun requestAddLike(body: RequestBody): NetResult<SuccessResultBean> {
        // This local val has the same name as the constructor property. On the right-hand side the
        // local is not in scope yet, so service still means the RetrofitClient. A rename must keep
        // the two apart.
        val service = service.create(HandApiService::class.java)
        // The endpoint's suspend call runs first, and its returned value then goes to
        // handleResponse. Every helper repeats these two steps and differs only in the endpoint
        // and the bean type.
        return handleResponse(service.infoAddLike(body))
    }

    // 取消点赞
    suspend fun getInfoRemoveLike(body: RequestBody) = callRequest { requestRemoveLike(body) }

    private suspend fun requestRemoveLike(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.infoRemoveLike(body))
    }

    // 收藏
    suspend fun getInfoAddCollect(body: RequestBody) = callRequest { requestAddCollect(body) }

    private suspend fun requestAddCollect(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.infoAddCollect(body))
    }

    // 取消收藏
    suspend fun getInfoRemoveCollect(body: RequestBody) = callRequest { requestRemoveCollect(body) }

    private suspend fun requestRemoveCollect(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.infoRemoveCollect(body))
    }

    // 评论点赞
    suspend fun getCommentAddLike(body: RequestBody) = callRequest { requestCommentAddLike(body) }

    private suspend fun requestCommentAddLike(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getCommentAddLike(body))
    }

    // 评论取消点赞
    suspend fun getCommentRemoveLike(body: RequestBody) = callRequest { requestCommentRemoveLike(body) }

    private suspend fun requestCommentRemoveLike(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getCommentRemoveLike(body))
    }

    // 关注
    suspend fun getFollowUser(body: RequestBody) = callRequest { requestFollowUser(body) }

    private suspend fun requestFollowUser(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getFollowUser(body))
    }

    // 轮播图
    suspend fun getBanner(body: RequestBody) = callRequest { requestBanner(body) }

    /**
     * The banner call returns a List<BannerBean>, while each other read call returns a single bean
     * object.
     */
    private suspend fun requestBanner(body: RequestBody): NetResult<List<BannerBean>> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getBanner(body))
    }

    // 活动列表
    suspend fun getActivityList(body: RequestBody) = callRequest { requestActivityList(body) }

    private suspend fun requestActivityList(body: RequestBody): NetResult<RecommendBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getActivityList(body))
    }

    // 分类
    suspend fun getReportCatList(body: RequestBody) = callRequest { requestReportCatList(body) }

    /**
     * The category list uses RecommendBean, the same bean as the activity list and the user's post
     * list. A change to that bean affects all three calls.
     */
    private suspend fun requestReportCatList(body: RequestBody): NetResult<RecommendBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getReportCatList(body))
    }

    // 文章详情
    suspend fun getNewsDetail(body: RequestBody) = callRequest { requestNewsDetail(body) }

    private suspend fun requestNewsDetail(body: RequestBody): NetResult<NewsDetailBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getNewsDetail(body))
    }

    // 文章评论
    suspend fun getNewsComment(body: RequestBody) = callRequest { requestNewsComment(body) }

    private suspend fun requestNewsComment(body: RequestBody): NetResult<NewsCommentBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getNewsComment(body))
    }

    // 专题
    suspend fun getSpecial(body: RequestBody) = callRequest { requestSpecial(body) }

    private suspend fun requestSpecial(body: RequestBody): NetResult<SpecialBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getSpecial(body))
    }

    // 新增评论
    suspend fun getAddComment(body: RequestBody) = callRequest { requestAddComment(body) }

    private suspend fun requestAddComment(body: RequestBody): NetResult<SuccessResultBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getAddComment(body))
    }

    // 关注数据
    suspend fun getMyFollow(body: RequestBody) = callRequest { requestMyFollow(body) }

    private suspend fun requestMyFollow(body: RequestBody): NetResult<MyFollowBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getMyFollow(body))
    }

    // 用户信息
    suspend fun getPersonInfo(body: RequestBody) = callRequest { requestPersonInfo(body) }

    private suspend fun requestPersonInfo(body: RequestBody): NetResult<PersonInfoBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getPersonInfo(body))
    }

    // 用户发表数据
    suspend fun getPersonReportList(body: RequestBody) = callRequest { requestPersonReportList(body) }

    private suspend fun requestPersonReportList(body: RequestBody): NetResult<RecommendBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getPersonReportList(body))
    }

    // 电子报详情
    suspend fun getEPaperDetail(body: RequestBody) = callRequest { requestEPaperDetail(body) }

    /**
     * E-paper detail uses NewsDetailBean, the same bean as the article detail call, so both
     * replies are parsed into the same shape.
     */
    private suspend fun requestEPaperDetail(body: RequestBody): NetResult<NewsDetailBean> {
        val service = service.create(HandApiService::class.java)
        return handleResponse(service.getEPaperDetail(body))
    }

    // 分享
    suspend fun getShareInfo(body: RequestBody): NetResult<ReportShareInfoBean> = callRequest {
        // Here the request is written inline in the callRequest block, with no private helper, and
        // the return type is declared. The local service still shadows the property in the same
        // way as in the helpers.
        val service = service.create(HandApiService::class.java)
        // The handleResponse value is the block's last expression, so it becomes the block's
        // result and must match the declared NetResult<ReportShareInfoBean>.
        handleResponse(service.getShareInfo(body))
    }
}
