/*
 * Sends like, collect, follow, comment and content-list requests through HandRepository and hands
 * each successful result to the UI through a MutableLiveData. Each public method builds or
 * receives a JSON RequestBody, launches a coroutine in viewModelScope, and branches on the
 * NetResult it gets back: Success posts the payload (or the caller's own value) to the matching
 * LiveData, and Error shows the exception message as a toast and posts nothing. The toggle methods
 * choose between an add call and a remove call from a flag before any request is made. Requests
 * run on their own, so two calls made close together can finish and post in either order.
 */
package cn.com.peldetix.zgjyb.ui.fragment.video

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.bean.MyFollowBean
import cn.com.peldetix.zgjyb.bean.NewsCommentBean
import cn.com.peldetix.zgjyb.bean.NewsDetailBean
import cn.com.peldetix.zgjyb.bean.PersonInfoBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.bean.SpecialBean
import cn.com.peldetix.zgjyb.utils.SaveBitmapUtils
import cn.com.peldetix.zgjyb.viewmodel.MemberFlagViewModel
import cn.com.peldetix.zgjyb.viewmodel.SubscribeRepository

import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

/**
 * Holds one LiveData per request type, and the fragment observes them. Membership handling comes
 * from MemberFlagViewModel, which takes the SubscribeRepository, while all calls below go through
 * the HandRepository alone.
 */
class HandViewModel(
    private var repository: HandRepository,
    subscribeRepository: SubscribeRepository
) : MemberFlagViewModel(subscribeRepository) {
    //我的喜欢
    val infoAddLikeLiveData = MutableLiveData<Int>()

    //取消我的喜欢
    val infoRemoveLikeLiveData = MutableLiveData<Int>()

    //我的收藏
    val infoAddCollectLiveData = MutableLiveData<Int>()

    //取消我的收藏
    val infoRemoveCollectLiveData = MutableLiveData<Int>()

    //关注作者
    val followUserLiveData = MutableLiveData<String>()

    //喜欢评论
    val commentAddLikeLiveData = MutableLiveData<Int>()

    //取消喜欢评论
    val commentRemoveLikeLiveData = MutableLiveData<Int>()

    //轮播图
    val bannerLiveData = MutableLiveData<List<BannerBean>>()

    //报道
    val catReportLiveData = MutableLiveData<Pair<Int, RecommendBean>>()

    //专题
    val catTopicLiveData = MutableLiveData<RecommendBean>()

    //报道详情和电子书报刊详情
    val newsDetailLiveData = MutableLiveData<NewsDetailBean>()

    //評論列表
    val newsCommentLiveData = MutableLiveData<NewsCommentBean>()

    //專題詳情
    val specialLiveData = MutableLiveData<SpecialBean>()

    //添加評論
    val addCommentLiveData = MutableLiveData<SuccessResultBean>()

    /**
     * Filled by getMyFollow with the followed-authors page from the server.
     */
    val myFollowLiveData = MutableLiveData<MyFollowBean>()

    //個人主頁
    val personInfoLiveData = MutableLiveData<PersonInfoBean>()

    //个人发布
    val personReportListLiveData = MutableLiveData<RecommendBean>()

    //分享
    val shareInfoLiveData = MutableLiveData<ReportShareInfoBean>()

    //二维码保存
    val bitmapPath = MutableLiveData<String>()

    //作品我的喜欢
    fun getLikeAddOrRemove(reportId: String, mObjectType: String, isHasFlag: Int, clickPoi: Int = -1) {
        // reportId and objectType identify the work, so the same three-key body works for both the
        // add and the remove endpoint.
        val map: HashMap<String, String> = HashMap()
        map["reportId"] = reportId
        map["objectType"] = mObjectType
        map["deviceType"] = ""
        // A flag of 0 means the user has not liked the work yet, so the like is added. Any other
        // value, not just 1, takes the remove path. For example isHasFlag = 1 with clickPoi = 3
        // ends in infoRemoveLikeLiveData receiving 3.
        when (isHasFlag) {
            0 -> {
                val body = RetrofitUtil.createJsonRequest(map)
                // clickPoi is passed through unchanged so that the observer knows which list row
                // to update. It is -1 by default when the caller has no row.
                getInfoAddLike(body, clickPoi)
            }
            else -> {
                val body = RetrofitUtil.createJsonRequest(map)
                getInfoRemoveLike(body, clickPoi)
            }
        }

    }

    //作品喜欢
    fun getInfoAddLike(body: RequestBody, clickPoi: Int) {
        viewModelScope.launch {
            when (val result = repository.getInfoAddLike(body)) {
                is NetResult.Success -> {
                    // Only the row index is posted, not server data, so the observer must flip the
                    // row's like state itself.
                    infoAddLikeLiveData.postValue(clickPoi)
                }
                is NetResult.Error -> {
                    // On failure no LiveData changes, so the row keeps its old state and the user
                    // sees only the toast.
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //作品取消喜欢
    fun getInfoRemoveLike(body: RequestBody, clickPoi: Int) {
        viewModelScope.launch {
            when (val result = repository.getInfoRemoveLike(body)) {
                is NetResult.Success -> {
                    infoRemoveLikeLiveData.postValue(clickPoi)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //我的收藏
    fun getCollectAddOrRemove(reportId: String, mObjectType: String, isHasFlag: Int, clickPoi: Int = -1) {
        // Same body layout as the like toggle, but the request goes to the collect endpoints.
        val map: HashMap<String, String> = HashMap()
        map["reportId"] = reportId
        map["objectType"] = mObjectType
        map["deviceType"] = ""
        // A flag of 0 adds the collect and any other value removes it. For example isHasFlag = 0
        // with clickPoi = 5 posts 5 to infoAddCollectLiveData on success.
        when (isHasFlag) {
            0 -> {
                val body = RetrofitUtil.createJsonRequest(map)
                getInfoAddCollect(body, clickPoi)
            }
            else -> {
                val body = RetrofitUtil.createJsonRequest(map)
                getInfoRemoveCollect(body, clickPoi)
            }
        }

    }

    //作品收藏
    fun getInfoAddCollect(body: RequestBody, clickPoi: Int) {
        viewModelScope.launch {
            when (val result = repository.getInfoAddCollect(body)) {
                is NetResult.Success -> {
                    infoAddCollectLiveData.postValue(clickPoi)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //作品取消收藏
    fun getInfoRemoveCollect(body: RequestBody, clickPoi: Int) {
        viewModelScope.launch {
            when (val result = repository.getInfoRemoveCollect(body)) {
                is NetResult.Success -> {
                    infoRemoveCollectLiveData.postValue(clickPoi)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //关注作者
    fun getFollowUser(authorId: String, status: String) {
        // status is sent as given, and the code does not check or map its values.
        val map: HashMap<String, String> = HashMap()
        map["authorId"] = authorId
        map["status"] = status

        // The map is built on the calling thread, and the body is only created once the coroutine
        // runs.
        viewModelScope.launch {
            val body = RetrofitUtil.createJsonRequest(map)
            when (val result = repository.getFollowUser(body)) {
                is NetResult.Success -> {
                    // The posted value is the status that was requested, not one read from the
                    // response, so observers learn only that the change went through.
                    followUserLiveData.postValue(status)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    //评论喜欢或取消喜欢
    fun getCommentLikeAddOrRemove(commentId: String, isHasFlag: Int, clickPoi: Int) {
        val map: HashMap<String, String> = HashMap()
        map["commentId"] = commentId
        // Comment likes use the same 0 means add, otherwise remove rule, but the body holds only
        // commentId. clickPoi has no default here, so the caller must always give a row.
        when (isHasFlag) {
            0 -> {
                val body = RetrofitUtil.createJsonRequest(map)
                getCommentAddLike(body, clickPoi)
            }
            else -> {
                val body = RetrofitUtil.createJsonRequest(map)
                getCommentRemoveLike(body, clickPoi)
            }
        }

    }

    //喜欢评论
    private fun getCommentAddLike(body: RequestBody, clickPoi: Int) {
        viewModelScope.launch {
            when (val result = repository.getCommentAddLike(body)) {
                is NetResult.Success -> {
                    // Posting the row index lets the comment list refresh that one item and not
                    // the whole list.
                    commentAddLikeLiveData.postValue(clickPoi)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //取消喜欢评论
    private fun getCommentRemoveLike(body: RequestBody, clickPoi: Int) {
        viewModelScope.launch {
            when (val result = repository.getCommentRemoveLike(body)) {
                is NetResult.Success -> {
                    commentRemoveLikeLiveData.postValue(clickPoi)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //获取轮播图列表
    fun getBanner(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getBanner(body)
            when (result) {
                is NetResult.Success -> {
                    // The whole banner list replaces the previous value. LiveData postValue keeps
                    // only the latest value if several posts arrive before the main thread runs.
                    bannerLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //报道
    fun getReportCatList(body: RequestBody, tab: Int) {
        viewModelScope.launch {
            when (val result = repository.getReportCatList(body)) {
                is NetResult.Success -> {
                    // The result is paired with the tab index so that one observer can tell which
                    // tab's list arrived. For example tab 2 posts (2, data), and the fragment
                    // should apply it only to tab 2.
                    catReportLiveData.postValue(tab to result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //专题
    fun getActivityList(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getActivityList(body)) {
                is NetResult.Success -> {
                    // Topic lists carry no tab index, unlike report lists, so only one topic list
                    // can be shown at a time.
                    catTopicLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //报道详情
    fun getNewsDetail(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getNewsDetail(body)
            when (result) {
                is NetResult.Success -> {
                    // Report details and e-paper details both post to newsDetailLiveData, so the
                    // observer cannot tell which request produced a given value.
                    newsDetailLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //电子书报刊详情
    fun getEPaperDetail(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getEPaperDetail(body)) {
                is NetResult.Success -> {
                    // Because this shares newsDetailLiveData with getNewsDetail, the later of two
                    // overlapping requests decides what is shown.
                    newsDetailLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //評論列表
    fun getNewsComment(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getNewsComment(body)
            when (result) {
                is NetResult.Success -> {
                    // The body built by the caller decides which page of comments comes back, and
                    // this method only passes the result on.
                    newsCommentLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //專題詳情
    fun getSpecial(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getSpecial(body)
            when (result) {
                is NetResult.Success -> {
                    specialLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //添加評論
    fun getAddComment(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getAddComment(body)
            when (result) {
                is NetResult.Success -> {
                    // The server's success bean is posted as it is, so the observer decides from
                    // it whether to reload the comment list.
                    addCommentLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //我的关注
    fun getMyFollow(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getMyFollow(body)
            when (result) {
                is NetResult.Success -> {
                    // The body from the caller decides the paging or filter, and this method only
                    // forwards the result.
                    myFollowLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //個人主頁
    fun getPersonInfo(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getPersonInfo(body)
            when (result) {
                is NetResult.Success -> {
                    // Profile data and the person's report list come from separate requests, so
                    // they can arrive in either order.
                    personInfoLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //发布列表
    fun getPersonReportList(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getPersonReportList(body)
            when (result) {
                is NetResult.Success -> {
                    // The posted value replaces the previous one and is not appended to it, so the
                    // observer must merge pages if it needs to.
                    personReportListLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * Gets the share data for a report and posts it to shareInfoLiveData for the share dialog.
     * Errors are shown as a toast.
     */
    fun getShareInfo(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getShareInfo(body)
            when (result) {
                is NetResult.Success -> {
                    shareInfoLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    //保存二维码
    fun saveQRCodeBitmap(bitmap: Bitmap) {
        // Launched on Main so that the toast and the emptiness check after the save run on the UI
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            var savePath = ""
            // The file write runs on IO so that the UI thread is not blocked. withContext suspends
            // until the block ends, so savePath is set before it is read below.
            withContext(Dispatchers.IO) {
                savePath = SaveBitmapUtils.saveBitmapToPictures(bitmap)
            }
            // The path is posted only after the save finishes, and an empty path means it failed.
            // The bitmap is passed as given and is not recycled here.
            if (savePath.isEmpty()) ToastUtil.showToast("图片保存失败") else bitmapPath.postValue(savePath)

        }
    }
}
