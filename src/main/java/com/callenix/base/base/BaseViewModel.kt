/*
 * View models built on this get their own errorMsg and isLogin LiveData. postValue and getValue
 * both go through one Boolean LiveData held in the companion and shared across every instance.
 */
package com.callenix.base.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    var errorMsg: MutableLiveData<String> = MutableLiveData("加载出错")
    var isLogin : MutableLiveData<Boolean> =MutableLiveData(false);

    open fun postValue(bl:Boolean):Unit{
        // Assigns value, the main-thread setter, despite the method's name.
        getInstance().value =bl
    }

    open fun getValue():LiveData<Boolean> {
        return  getInstance();
    }

    companion object{
        /**
         * Created on first access, without locking.
         */
        private val mInstance: MutableLiveData<Boolean> by lazy (LazyThreadSafetyMode.NONE){
            MutableLiveData(false)
        }

        fun getInstance():MutableLiveData<Boolean>{
            return mInstance
        }
    }

}
