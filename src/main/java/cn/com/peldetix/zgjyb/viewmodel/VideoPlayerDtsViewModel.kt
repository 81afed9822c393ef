/*
 * Loads video report details and a vertical video list through VideoPlayerDtsRepository and
 * exposes them as LiveData for the screen to observe. Each load method launches a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. A Success posts its
 * data to the matching LiveData. An Error only shows a toast with its message and leaves that
 * LiveData unchanged.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.model.VideoReportDtsModel2
import com.callenix.base.base.BaseViewModel
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class VideoPlayerDtsViewModel(private var repository: VideoPlayerDtsRepository) :
    BaseViewModel() {
    val videoReportDtsData = MutableLiveData<VideoReportDtsModel2>()
    val videoVerticalListData = MutableLiveData<RecommendBean>()
    fun getVideoVerticalList(body: RequestBody) {
        viewModelScope.launch {
            val result = repository.getVideoVerticalList(body)
            when (result) {
                is NetResult.Success -> {
                    // postValue lets the update reach observers on the main thread, whatever
                    // thread the coroutine resumes on.
                    videoVerticalListData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }

    }
    fun getVideoReportDtsData(body:RequestBody){
        viewModelScope.launch {
            val result=repository.getVideoDts(body)
            when(result){
                is NetResult.Success->{
                    videoReportDtsData.postValue(result.data)
                }
                is NetResult.Error->{
                    ToastUtil.showToast(result.exception.msg)
                }
            }
        }
    }
}
