/*
 * Backs the home page and its media service screens by turning repository network calls into
 * LiveData that views observe. Each fetch method launches a coroutine in viewModelScope and waits
 * for a NetResult from HomePageRepository. On success it posts the payload to the matching
 * LiveData field; on error it shows a toast with the error message. Nothing is returned to the
 * caller directly, and the calls need no particular order. Some methods share a target, though:
 * both tab fetches feed tabLiveData, so whichever response posts last wins.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.bean.EbookDateBean
import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.bean.PageServiceBean
import cn.com.peldetix.zgjyb.bean.PageServiceSchoolBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.ServiceEventSiteBean
import cn.com.peldetix.zgjyb.bean.ServiceHeadBean
import com.callenix.base.base.BaseViewModel
import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The repository is the only data source, and the class keeps no state beyond its LiveData
 * holders. LiveData keeps the last posted value, so an observer that subscribes later still
 * receives the most recent result.
 */
class HomePageViewModel(private val repository: HomePageRepository) : BaseViewModel() {
    //首页tab
    val tabLiveData = MutableLiveData<List<HomeTabBean>>()

    //首页保存订阅tab
    val saveTabLiveData = MutableLiveData<SuccessResultBean>()

    //首页信息列表
    val recommendLiveData = MutableLiveData<RecommendBean>()

    //首页视屏tab竖市频点击上拉加载更多
    val videoVerticalLoadMoreLiveData = MutableLiveData<RecommendBean>()

    //热榜信息列表
    val hotListLiveData = MutableLiveData<RecommendBean>()

    //首页精读列表
    val intensiveReadLiveData = MutableLiveData<RecommendBean>()

    //快讯
    val flashNewsLiveData = MutableLiveData<RecommendBean>()

    //舆情直播回顾
    val reportFollowLiveData = MutableLiveData<RecommendBean>()

    //舆情直播
    private val serviceLiveData = MutableLiveData<RecommendBean>()

    //首页搜索热词
    val indexSearchHistoryLiveData = MutableLiveData<List<String>>()

    //首页删除搜索历史返回
    val deleteHistoryLiveData = MutableLiveData<Int>()

    //首页搜索
    val searchLiveData = MutableLiveData<RecommendBean>()
    //传搜索关键字
    var strSearch = MutableLiveData<String>()

    //首页媒体云服务
    val indexServiceLiveData = MutableLiveData<List<PageServiceBean>>()

    //用户画像-舆情
    private val schoolLiveData = MutableLiveData<PageServiceSchoolBean>()

    //新闻语音播报
    val voiceNewsLiveData = MutableLiveData<PageServiceSchoolBean>()

    //历史上的今天
    val eventSiteLiveData = MutableLiveData<ServiceEventSiteBean>()

    //智慧媒体-舆情快报
    val serviceReportListLiveData = MutableLiveData<PageServiceSchoolBean>()

    //电子书语音
    private val voiceEBookLiveData = MutableLiveData<PageServiceSchoolBean>()

    //电子书日期
    private val eBookDateLiveData = MutableLiveData<List<EbookDateBean>>()
    //传日期
    var strDate = MutableLiveData<String>()

    //智慧媒体-首页头部
    private val headLiveData = MutableLiveData<ServiceHeadBean>()


    //智慧媒体-舆情直播
    val pagerServiceLiveData: MutableLiveData<RecommendBean>
        get() = serviceLiveData

    //智慧媒体-用户画像-舆情
    val pageSchoolLiveData: MutableLiveData<PageServiceSchoolBean>
        get() = schoolLiveData

    //智慧媒体-电子书语音
    val voiceEbookLiveData: MutableLiveData<PageServiceSchoolBean>
        get() = voiceEBookLiveData


    //智慧媒体-电子书日期
    val ebookDateLiveData: MutableLiveData<List<EbookDateBean>>
        get() = eBookDateLiveData

    //智慧媒体-服务头部
    val headListLiveData: MutableLiveData<ServiceHeadBean>
        get() = headLiveData

    /**
     * 获取首页栏目
     */
    fun getTab(body: RequestBody) {
        // launch returns at once, and observers get the tab list only when the request finishes.
        // If the ViewModel is cleared first, the coroutine is cancelled and nothing is posted.
        viewModelScope.launch {
            // Binding the result in the when subject smart-casts it, so result.data and
            // result.exception can be read inside the branches.
            when (val result = repository.getTab(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    tabLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    // On failure tabLiveData keeps its previous value, so tabs already on screen
                    // are not cleared by an error.
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 获取视频栏目
     */
    fun getVideoTab(body: RequestBody) {
        // Shares tabLiveData with getTab, so an observer cannot tell which request produced a
        // list. If both run at once, the list from whichever response posts last is the one that
        // stays.
        viewModelScope.launch {
            when (val result = repository.getVideoTab(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    tabLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 保存订阅栏目
     */
    fun getSaveTab(body: RequestBody) {
        viewModelScope.launch {
            // Success posts the server's SuccessResultBean unchanged, so the observer decides how
            // to react to the saved subscription.
            when (val result = repository.getSaveTab(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    saveTabLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 获取首页列表数据
     */
    fun getRecommendData(body: RequestBody) {
        viewModelScope.launch {
            // Each response replaces the value held in recommendLiveData rather than being
            // appended to it.
            when (val result = repository.getRecommendData(body)) {
                is NetResult.Success -> {
                    // postValue hands the value to the main thread. If two responses post before
                    // that thread runs, observers see only the second one.
                    recommendLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 竖屏视频加载更多列表数据
     */
    fun loadMoreForVideoVertical(body: RequestBody) {
        // Uses the same repository call as getRecommendData but posts to its own LiveData. A
        // load-more page for the vertical video view therefore never overwrites the main
        // recommendation list.
        viewModelScope.launch {
            when (val result = repository.getRecommendData(body)) {
                is NetResult.Success -> {
                    videoVerticalLoadMoreLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 快讯
     */
    fun getFlashNews(body: RequestBody) {
        // Same request-and-post pattern, feeding flashNewsLiveData. A failure leaves the old flash
        // news in place.
        viewModelScope.launch {
            when (val result = repository.getFlashNews(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    flashNewsLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    /**
     * 热榜
     */
    fun getHotList(body: RequestBody) {
        // Feeds hotListLiveData; the hot list is kept separate from the recommendation list even
        // though both carry RecommendBean.
        viewModelScope.launch {
            when (val result = repository.getHotList(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    hotListLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    /**
     * 精读
     */
    fun getIntensiveReadLive(body: RequestBody) {
        // Feeds intensiveReadLiveData, again with a RecommendBean payload kept apart from the
        // other lists.
        viewModelScope.launch {
            when (val result = repository.getIntensiveReadLive(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    intensiveReadLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    /**
     * 直播回顾
     */
    fun getReportFollow(body: RequestBody) {
        // Feeds reportFollowLiveData; an error only shows a toast and posts nothing.
        viewModelScope.launch {
            when (val result = repository.getReportFollow(body)) {
                is NetResult.Success -> {
                    //设置返回数据
                    reportFollowLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    /**
     * 舆情直播
     */
    fun getPagerService(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getPageService(body)) {
                is NetResult.Success -> {
                    // Writes the private serviceLiveData. Outside code reads it through
                    // pagerServiceLiveData, and both names refer to the same instance.
                    serviceLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    /**
     * Sends no request body. The posted list of strings replaces any earlier hot-word list.
     */
    fun getIndexSearchHistory() {
        viewModelScope.launch {
            when (val result = repository.getIndexSearchHistory()) {
                is NetResult.Success -> {
                    indexSearchHistoryLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    fun getDeleteHistory(body: RequestBody, position: Int) {
        viewModelScope.launch {
            when (val result = repository.getDeleteHistory(body)) {
                is NetResult.Success -> {
                    // Posts the position argument, not anything from the response, so the observer
                    // learns which list row was deleted. For example, deleting row 3 posts 3 once
                    // the server call succeeds; on failure nothing is posted and the row should
                    // stay.
                    deleteHistoryLiveData.postValue(
                        position
                    )
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    fun getSearch(body: RequestBody) {
        viewModelScope.launch {
            // Each search response replaces the previous one in searchLiveData, so paging through
            // results depends on what the observer does with each value.
            when (val result = repository.getSearch(body)) {
                is NetResult.Success -> {
                    searchLiveData.postValue(
                        result.data
                    )
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    fun setData(value: String) {
        // Only publishes the keyword to observers of strSearch; it sends no request, so getSearch
        // must still be called with a request body.
        strSearch.postValue(value)
    }


    /**
     * 获取首页服务
     */
    fun getIndexService() {
        // Takes no body. The resulting list of PageServiceBean replaces whatever
        // indexServiceLiveData held.
        viewModelScope.launch {
            when (val result = repository.getIndexService()) {
                is NetResult.Success -> {
                    //设置返回数据
                    indexServiceLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 服务点击量，结果不做处理
     */
    fun serviceClick(body: RequestBody) {
        viewModelScope.launch {
            // The NetResult is discarded, so a failed click count shows no toast and reaches no
            // observer.
            repository.postServiceClick(body)
        }
    }

    /**
     * 用户画像
     */
    fun getPageSchool(mFromType: String, body: RequestBody) {
        viewModelScope.launch {
            // mFromType goes straight to the repository together with the body. The result lands
            // in the private schoolLiveData, which is exposed as pageSchoolLiveData.
            when (val result = repository.getPageSchool(mFromType, body)) {
                is NetResult.Success -> {
                    schoolLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }

    /**
     * 语音播报
     */
    fun getVoiceNews() {
        viewModelScope.launch {
            // Takes no arguments. The result is delivered through voiceNewsLiveData as a
            // PageServiceSchoolBean, the same type used for the school and report-list results.
            when (val result = repository.getPageVoiceNews()) {
                is NetResult.Success -> {
                    //语音
                    voiceNewsLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 历史上的今天
     */
    fun getEventSite() {
        viewModelScope.launch {
            // Takes no arguments. A failure leaves eventSiteLiveData holding its last value, if
            // any.
            when (val result = repository.getEventSite()) {
                is NetResult.Success -> {
                    //事件
                    eventSiteLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 智慧媒体-舆情快报
     */
    fun getServiceReportList(body: RequestBody) {
        viewModelScope.launch {
            // Posts to serviceReportListLiveData, which is public, unlike the other
            // PageServiceSchoolBean holders that sit behind getters.
            when (val result = repository.getServiceReportList(body)) {
                is NetResult.Success -> {
                    //舆情快报
                    serviceReportListLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 电子书--语音
     */
    fun getVoiceEbook(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getVoiceEbook(body)) {
                is NetResult.Success -> {
                    // Writes the private voiceEBookLiveData, read outside as voiceEbookLiveData;
                    // the two names differ only in letter case.
                    voiceEBookLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * 电子刊-日期
     */
    fun getEbookDate(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getEbookDate(body)) {
                is NetResult.Success -> {
                    // Writes the private eBookDateLiveData, exposed as ebookDateLiveData; the
                    // whole date list is replaced on each success.
                    eBookDateLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    fun setDate(value: String) {
        // Only publishes the chosen date through strDate; getEbookDate or getVoiceEbook must be
        // called separately to load data for it.
        strDate.postValue(value)
    }

    /**
     * 智慧媒体-服务头部
     */
    fun getHeadList() {
        viewModelScope.launch {
            when (val result = repository.getHeadList()) {
                is NetResult.Success -> {
                    // Writes the private headLiveData, which screens observe through
                    // headListLiveData.
                    headLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }
}
