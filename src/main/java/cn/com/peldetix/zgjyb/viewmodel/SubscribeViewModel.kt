/*
 * Fetches a subscription list and submits subscriptions through the repository, each call building
 * a JSON body from a parameter map inside viewModelScope. Successes post to the two LiveData
 * fields; errors show a toast with the exception message.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.bean.SubscribeListBean
import cn.com.peldetix.zgjyb.bean.SubscribeSubmitBean
import cn.com.peldetix.zgjyb.utils.saveMemberFlag
import com.callenix.base.base.BaseViewModel
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil
import kotlinx.coroutines.launch

class SubscribeViewModel(
    private var repository: SubscribeRepository
) : BaseViewModel() {
    val subscribeListLiveData = MutableLiveData<SubscribeListBean>()
    val subscribeSubmitLiveData = MutableLiveData<SubscribeSubmitBean>()
    /**
     * Zero defaults are still sent, so every request carries all three keys; on failure the list
     * LiveData keeps its previous value.
     */
    fun getSubscribeList(objectType: Int = 0, reportId: Long = 0, bookId: Long = 0) {
        val map = HashMap<String, Any?>()
        map["objectType"] = objectType
        map["reportId"] = reportId
        map["bookId"] = bookId
        viewModelScope.launch {
            val body = RetrofitUtil.createObjectJsonRequest(map)
            when (val result = repository.getSubscribeList(body)) {
                is NetResult.Success -> {
                    // saveMemberFlag runs before postValue, so it finishes before observers
                    // receive this list.
                    saveMemberFlag(result.data.memberFlag)
                    subscribeListLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }

    /**
     * payType has no default and follows defaulted parameters, so callers skipping any default
     * must pass it by name.
     */
    fun subscribeSubmit(id: Long,objectType: Int=0,reportId: Long=0,bookId: Long=0,payType:Int) {
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["reportId"]=reportId
        map["objectType"]=objectType
        map["bookId"]=bookId
        map["payType"]=payType
        viewModelScope.launch {
            val body = RetrofitUtil.createObjectJsonRequest(map)
            when (val result = repository.subscribeSubmit(body)) {
                is NetResult.Success -> {
                    subscribeSubmitLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                    // Posting null on failure notifies observers of errors too, so they must treat
                    // null as a failed submit.
                    subscribeSubmitLiveData.postValue(null)
                }
            }
        }
    }
}
