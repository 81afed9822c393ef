/*
 * Resolves the user's member flag for an article or book and publishes it on memberFlagLiveData. A
 * logged-out user gets 0 at once and no request is sent. Otherwise the three ids go into a JSON
 * body sent through SubscribeRepository. A success stores the flag with saveMemberFlag and then
 * posts it, and any other result posts -1.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.utils.isLogin
import cn.com.peldetix.zgjyb.utils.saveMemberFlag
import com.callenix.base.base.BaseViewModel
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil
import kotlinx.coroutines.launch

abstract class MemberFlagViewModel(private val subscribeRepository: SubscribeRepository) :
    BaseViewModel() {

    /**
     * 会员标识
     * 0 未登录
     * -1 请求失败
     */
    val memberFlagLiveData = MutableLiveData<Int>()

    /**
     * 获取会员标识
     * reportId：文章id
     */
    fun getMemberFlag(objectType: Int, reportId: Long, bookId: Long) {
        if (!isLogin()) {
            memberFlagLiveData.postValue(0)
            return
        }
        // Keys must match the field names the subscribe request expects, and the values are boxed
        // as Any.
        val map = HashMap<String, Any?>()
        map["objectType"] = objectType
        map["reportId"] = reportId
        map["bookId"] = bookId
        viewModelScope.launch {
            val body = RetrofitUtil.createObjectJsonRequest(map)
            when (val result = subscribeRepository.getSubscribeList(body)) {
                is NetResult.Success -> {
                    saveMemberFlag(result.data.memberFlag)
                    memberFlagLiveData.postValue(result.data.memberFlag)
                }
                else -> {
                    // Every non-Success result collapses to the request-failed value, and nothing
                    // is saved.
                    memberFlagLiveData.postValue(-1)
                }
            }
        }
    }

}
