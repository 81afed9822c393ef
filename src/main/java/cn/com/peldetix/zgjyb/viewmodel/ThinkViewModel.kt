/*
 * Runs the screen's network requests through the repository and hands the results to the UI
 * through LiveData holders, one holder per request. Each fetch method starts a coroutine in
 * viewModelScope and suspends on one repository call. A NetResult.Success has its data posted to
 * that request's holder, and a NetResult.Error has its message shown in a toast. The methods share
 * no state beyond the injected repository, so they may be called in any order and any number of
 * times.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.peldetix.zgjyb.bean.AiChatInfoBean
import cn.com.peldetix.zgjyb.bean.AiChatMsgBean
import cn.com.peldetix.zgjyb.bean.PersonMsgBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.bean.SearchExpertBean
import cn.com.peldetix.zgjyb.bean.ThinkExpertGroupBean
import cn.com.peldetix.zgjyb.bean.ThinkIndexBean
import cn.com.peldetix.zgjyb.bean.ThinkStockBean

import com.callenix.base.base.BaseViewModel
import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult

import kotlinx.coroutines.launch

import okhttp3.RequestBody

/**
 * The repository is supplied by whoever constructs this ViewModel, and every fetch method below
 * goes through it.
 */
class ThinkViewModel(private var repository: ThinkRepository):BaseViewModel() {

    private val expertLiveData = MutableLiveData<ThinkIndexBean>()

    /**
     * The getter returns the same private instance each time, but with the mutable type, so
     * observers can also set values on it.
     */
    val expertIndexLiveData:MutableLiveData<ThinkIndexBean>
        get() = expertLiveData

    fun getExpertIndex() {
        // Coroutines in viewModelScope are cancelled when the ViewModel is cleared, so a response
        // that arrives after that is never posted.
        viewModelScope.launch {
            val result = repository.getExpertIndex()
            if (result is NetResult.Success) {
                // postValue may be called from any thread. If two results are posted before the
                // main thread delivers them, observers receive only the last one.
                expertLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                // On error the holder keeps its previous value, so observers get no new emission
                // and the toast is the only feedback.
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    private val stockLiveData = MutableLiveData<List<ThinkStockBean>>()
    val stockIndexLiveData:MutableLiveData<List<ThinkStockBean>>
        get() = stockLiveData

    fun getStockIndex() {
        viewModelScope.launch {
            val result = repository.getStock()
            if (result is NetResult.Success) {
                stockLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    private val reportLiveData = MutableLiveData<RecommendBean>()
    val thinkReportListLiveData:MutableLiveData<RecommendBean>
        get() = reportLiveData

    /**
     * The request body is passed to the repository unchanged, so the caller is responsible for
     * building its contents.
     */
    fun getThinkReportList(body : RequestBody) {
        viewModelScope.launch {
            val result = repository.getReportList(body)
            if (result is NetResult.Success) {
                reportLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    /**
     * Unlike the private holder and getter pairs, this holder is declared public directly.
     */
    val groupExpertLiveData = MutableLiveData<List<ThinkExpertGroupBean>>()

    fun getGroupExpert() {
        viewModelScope.launch {
            val result = repository.getGroupExpert()
            if (result is NetResult.Success) {
                groupExpertLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    private val searchExpertLiveData = MutableLiveData<SearchExpertBean>()
    val searchExpertListLiveData:MutableLiveData<SearchExpertBean>
        get() = searchExpertLiveData

    fun getSearchExpertList(body : RequestBody) {
        viewModelScope.launch {
            val result = repository.getSearchExpertList(body)
            if (result is NetResult.Success) {
                searchExpertLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    /**
     * This is also a directly public holder, filled only on a successful fetch.
     */
    val aiChatInfoLiveData = MutableLiveData<AiChatInfoBean>()

    fun getAiChatInfo() {
        viewModelScope.launch {
            val result = repository.getAiChatInfo()
            if (result is NetResult.Success) {
                aiChatInfoLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    private val aiChatMsgLiveData = MutableLiveData<AiChatMsgBean>()

    val aiSendMsgLiveData:MutableLiveData<AiChatMsgBean>
        get() = aiChatMsgLiveData

    /**
     * Each successful reply replaces the previous value, so this holder only ever holds the latest
     * reply.
     */
    fun getAiSendMsg(body : RequestBody) {
        viewModelScope.launch {
            val result = repository.getAiSendMsg(body)
            if (result is NetResult.Success) {
                aiChatMsgLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    val userMsgListLiveData = MutableLiveData<PersonMsgBean>()


    /**
     * Every successful call overwrites the previous list with the new result.
     */
    fun getUserMsgList(body : RequestBody) {
        viewModelScope.launch {
            val result = repository.getUserMsgList(body)
            if (result is NetResult.Success) {
                userMsgListLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    private val userMsgLiveData = MutableLiveData<SuccessResultBean>()

    val userSendMsgLiveData:MutableLiveData<SuccessResultBean>
        get() = userMsgLiveData

    /**
     * On success the posted value is the repository's SuccessResultBean for the send request.
     */
    fun getUserSendMsg(body : RequestBody) {
        viewModelScope.launch {
            val result = repository.getUserSendMsg(body)
            if (result is NetResult.Success) {
                userMsgLiveData.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }
}
