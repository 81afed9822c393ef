/*
 * Loads e-paper data for the screen. Each request method launches a coroutine in viewModelScope,
 * asks EPaperRepository for a NetResult, and then either posts the data to its LiveData or shows a
 * toast with the error message. Member-flag lookup comes from the MemberFlagViewModel parent,
 * which receives the SubscribeRepository.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.bean.EPaperDateBean
import cn.com.peldetix.zgjyb.bean.EPaperDetailBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * 电子报view model
 */
class EPaperViewModel(
    private var repository: EPaperRepository,
    subscribeRepository: SubscribeRepository
) : MemberFlagViewModel(subscribeRepository) {

    val ePaperDetailLiveData = MutableLiveData<EPaperDetailBean>()

    val ePaperDateLiveData = MutableLiveData<List<EPaperDateBean>>()

    /**
     * 获取电子报详情
     */
    fun getEPaperDetail(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getEPaperDetail(body)
            // Any other NetResult kind updates no LiveData and shows no toast.
            if (result is NetResult.Success) {
                ePaperDetailLiveData.postValue(result.data)
            } else if (result is NetResult.Error) {
                // On failure the LiveData keeps its previous value, so observers are not notified.
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    /**
     * 获取电子报期号
     */
    fun getEPaperDate(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getEPaperDate(body)
            if (result is NetResult.Success) {
                ePaperDateLiveData.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.showToast(result.exception.msg)
            }
        }
    }

}
