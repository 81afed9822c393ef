/*
 * Runs the profile screen's network calls and hands each result to a LiveData for observers. Each
 * public method launches a coroutine in viewModelScope and awaits the matching MineRepository
 * call. A NetResult.Success posts its data to that call's LiveData, and a NetResult.Error shows a
 * toast with the exception's msg and leaves the LiveData unchanged. The methods return nothing, so
 * callers must observe the LiveData fields. postValue hands values to the main thread, so if two
 * results arrive before that thread runs, observers see only the later one.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.peldetix.zgjyb.bean.FeedBackListBean
import cn.com.peldetix.zgjyb.bean.MyInfoBean
import cn.com.peldetix.zgjyb.bean.MyNoticeBean
import cn.com.peldetix.zgjyb.bean.UploadHeadImgBean
import com.callenix.base.base.BaseViewModel
import com.callenix.base.bean.CityListBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * 我的模块
 */
class MineViewModel(private var repository: MineRepository) : BaseViewModel() {

    /**
     * 个人信息
     */
    val myInfoLiveData: MutableLiveData<MyInfoBean> = MutableLiveData()
    /**
     * Each call starts its own coroutine, so overlapping calls each post in the order their
     * responses complete.
     */
    fun getMyInfo() {
        viewModelScope.launch {
            when (val result = repository.getMyInfo()) {
                is NetResult.Success -> myInfoLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    /**
     * 更新个人信息
     */
    val updateInfoLiveData: MutableLiveData<MyInfoBean> = MutableLiveData()
    /**
     * All six keys are always sent, and an omitted argument goes out as an empty string rather
     * than being left out. For example, getUpdateInfo(nikeName = "A") sends "A" plus five empty
     * strings.
     */
    fun getUpdateInfo(nikeName: String = "", image: String = "", gender: String = "",
                      birthday: String = "", introduction: String = "", address: String = "") {
        val map =
            hashMapOf<String, Any>(
                "nikeName" to nikeName,
                "image" to image,
                "gender" to gender,
                "birthday" to birthday,
                "introduction" to introduction,
                "address" to address)
        // The map becomes a RequestBody here, and the private overload below sends it.
        val body: RequestBody = RetrofitUtil.createObjectJsonRequest(map)
        getUpdateInfo(body)
    }

    /**
     * Has the same name as the public method but takes the finished body, so Kotlin picks this
     * overload by its parameter type.
     */
    private fun getUpdateInfo(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getUpdateInfo(body)) {
                is NetResult.Success -> updateInfoLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    /**
     * 获取城市列表数据
     */
    val cityListLiveData: MutableLiveData<List<CityListBean>> = MutableLiveData()
    fun getCityList() {
        viewModelScope.launch {
            // The explicit type pins result to NetResult<List<CityListBean>>, so result.data posts
            // directly into cityListLiveData.
            when (val result: NetResult<List<CityListBean>> = repository.getCityList()) {
                is NetResult.Success -> cityListLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }
    /**
     * 更新个人中心头像
     */
    private val updateAccountHeadLiveData: MutableLiveData<UploadHeadImgBean> = MutableLiveData()
    /**
     * The getter returns the same MutableLiveData object, so holders of updateAccount can still
     * set values on it.
     */
    val updateAccountHead: MutableLiveData<UploadHeadImgBean>
        get() = updateAccountHeadLiveData
    /**
     * The string goes to the repository exactly as received, with no file handling in this class.
     */
    fun updateAccountImage(multipartFile: String) {
        viewModelScope.launch {
            when (val result = repository.updateAccountImage(multipartFile)) {
                is NetResult.Success -> updateAccountHeadLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }

    /**
     * 获取我的通知
     */
    val myNoticeLiveData: MutableLiveData<MyNoticeBean> = MutableLiveData()
    /**
     * The caller builds the request body, and this method only forwards it and posts the result.
     */
    fun getMyNotice(body: RequestBody) {
        viewModelScope.launch {
            when (val result= repository.getMyNotice(body)) {
                is NetResult.Success -> myNoticeLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }
    /**
     * 添加反馈建议
     */
    private val addFeedBackLiveData: MutableLiveData<SuccessResultBean> = MutableLiveData()
    /**
     * Exposes the private addFeedBackLiveData under a different name, and both refer to one
     * object.
     */
    val feedBackAddLiveData: MutableLiveData<SuccessResultBean>
        get() = addFeedBackLiveData
    fun getFeedBackAdd(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getFeedBackAdd(body)) {
                is NetResult.Success -> addFeedBackLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }
    /**
     * 我的反馈列表
     */
    private val feedBacklistLiveData: MutableLiveData<List<FeedBackListBean>> = MutableLiveData()
    /**
     * The names differ only in the capital L, and both refer to one object.
     */
    val feedBackListLiveData: MutableLiveData<List<FeedBackListBean>>
        get() = feedBacklistLiveData
    fun getFeedBackList() {
        viewModelScope.launch {
            when (val result= repository.getFeedBackList()) {
                is NetResult.Success -> feedBacklistLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.msg)
            }
        }
    }

}
