/*
 * Repository for the main screen that wraps the injected RetrofitClient and adds no members.
 */
package cn.com.peldetix.zgjyb.ui.activity.main

import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient

class MainRepository(private val service: RetrofitClient) : BaseRepository() {

}
