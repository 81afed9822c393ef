/*
 * Main-screen view model built on a MainRepository; it adds no members of its own.
 */
package cn.com.peldetix.zgjyb.ui.activity.main

import com.callenix.base.base.BaseViewModel

class MainViewModel(
    private val repository: MainRepository
) : BaseViewModel() {

}
