/*
 * Holds the screen state and request results for the personal center's favorites and comments
 * lists. The state covers edit mode, a clear-all flag, the IDs chosen for deletion, a
 * deletion-success flag and the item count, each kept in a MutableLiveData with a setter. Each of
 * the four request methods launches a coroutine that calls the repository. On success it posts the
 * data, or a signal value, to its LiveData. On NetResult.Error it shows the error message as a
 * toast.
 */
package cn.com.peldetix.zgjyb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.peldetix.zgjyb.bean.MyCommentBean
import cn.com.peldetix.zgjyb.bean.RecommendBean

import com.callenix.base.base.BaseViewModel
import com.callenix.base.utils.ToastUtil
import com.callenix.net.model.NetResult

import kotlinx.coroutines.launch

import okhttp3.RequestBody

/**
 * 公共的 PersonCenterViewModel .
 */
class PersonCenterViewModel(private var repository: PersonCenterRepository) : BaseViewModel() {
    /**
     * Every setter here uses postValue, so it may be called from any thread. The value reaches
     * observers later on the main thread, and if several posts come before that, only the last is
     * delivered.
     */
    private var isClearAll: MutableLiveData<Boolean> = MutableLiveData()
    fun setClearAll(value: Boolean) {
        isClearAll.postValue(value)
    }

    /**
     * The getter returns the same MutableLiveData instance, so a caller holding it can also write
     * to it without going through setClearAll.
     */
    val clearAllLiveData: MutableLiveData<Boolean>
        get() = isClearAll

    private var isShowEdit: MutableLiveData<Boolean> = MutableLiveData()
    fun setShowEdit(value: Boolean) {
        isShowEdit.postValue(value)
    }

    val showEditLiveData: MutableLiveData<Boolean>
        get() = isShowEdit

    /**
     * The list is posted by reference, so later changes the caller makes to that list are seen by
     * anyone reading the value.
     */
    private var deleteListData: MutableLiveData<MutableList<String>> = MutableLiveData()
    fun setDeleteList(value: MutableList<String>) {
        deleteListData.postValue(value)
    }

    val deleteListLiveData: MutableLiveData<MutableList<String>>
        get() = deleteListData

    private var deleteSuccessData: MutableLiveData<Boolean> = MutableLiveData()
    fun setDeleteSuccess(value: Boolean) {
        deleteSuccessData.postValue(value)
    }

    val deleteSuccessLiveData: MutableLiveData<Boolean>
        get() = deleteSuccessData

    private var listCountData: MutableLiveData<Int> = MutableLiveData()
    fun setDataCount(count: Int) {
        listCountData.postValue(count)
    }

    val dataCountLiveData: MutableLiveData<Int>
        get() = listCountData


    //-----------------------个人中心-收藏-------------------

    /**
     * desc   :我的收藏-数据
     */
    val userLikeLiveData: MutableLiveData<RecommendBean> =
        MutableLiveData<RecommendBean>()

    /**
     * The coroutine is bound to viewModelScope, so it is cancelled when the ViewModel is cleared,
     * and a late response is then not posted. The type argument is passed to the repository
     * unchanged.
     */
    fun getUserLike(body: RequestBody, type: Int) {
        viewModelScope.launch {
            when (val result = repository.getUserLike(body, type)) {
                is NetResult.Success -> {
                    userLikeLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    // Only Error shows a toast. Any other NetResult outcome falls into the empty
                    // else, so observers get no update and the user sees no message.
                    ToastUtil.showToast(result.exception.msg)
                }
                else -> {
                }
            }
        }
    }

    /**
     * desc   :删除我的收藏-数据
     */
    val deleteLikeLiveData: MutableLiveData<Int> =
        MutableLiveData<Int>()

    /**
     * On success this posts the constant 0 and ignores the response body. LiveData notifies
     * observers on every post, even when the value is equal, so each successful delete still
     * triggers observers.
     */
    fun getDeleteLike(body: RequestBody, type: Int) {
        viewModelScope.launch {
            when (val result = repository.getDeleteLike(body, type)) {
                is NetResult.Success -> {
                    deleteLikeLiveData.postValue(0)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
                else -> {
                }
            }
        }
    }
    //-----------------------个人中心-我的评论-------------------

    /**
     * desc   :我的评论-数据
     */
    private val myCommentLiveData: MutableLiveData<MyCommentBean> =
        MutableLiveData<MyCommentBean>()

    /**
     * The comment data is kept private and exposed only through this getter, unlike
     * userLikeLiveData, which is public.
     */
    val userCommentLiveData: MutableLiveData<MyCommentBean>
        get() = myCommentLiveData

    fun getUserComment(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getUserComment(body)) {
                is NetResult.Success -> {
                    myCommentLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
                else -> {
                }
            }
        }
    }

    /**
     * desc   :删除我的评论
     */
    val deleteCommentLiveData: MutableLiveData<Int> =
        MutableLiveData<Int>()


    fun getDeleteComment(body: RequestBody) {
        viewModelScope.launch {
            when (val result = repository.getDeleteComment(body)) {
                is NetResult.Success -> {
                    deleteCommentLiveData.postValue(0)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.msg)
                }
                else -> {
                }
            }
        }
    }

}
