/*
 * Turns server responses into NetResult values: callRequest runs a request and converts any thrown
 * Exception into Error, while handleResponse maps the response code to Success or Error and runs
 * the matching callback first.
 */
package com.callenix.net.request

import com.callenix.net.exception.DealException
import com.callenix.net.exception.ResultException
import com.callenix.net.model.BaseModel
import com.callenix.net.model.NetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.greenrobot.eventbus.EventBus

open class BaseRepository {
    suspend fun <T : Any> callRequest(call: suspend () -> NetResult<T>): NetResult<T> {
        return try {
            call()
        } catch (e: Exception) {
            e.printStackTrace()
            //处理请求抛的业务异常、网络异常
            NetResult.Error(DealException.handleException(e))
        }
    }

    suspend fun <T : Any> handleResponse(
        response: BaseModel<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
        isFinish: Boolean = true,
    ): NetResult<T> =
        coroutineScope {
            // Only the string "200" counts as success; the success flag from the body is copied
            // but not checked, so code 200 with success false still yields Success.
            if (response.code == "200") {
                successBlock?.invoke(this)
                NetResult.Success(response.data, response.success,response.code)
            } else {
                // Code "406" also posts a logout event on the default EventBus before the error
                // callback runs.
                if (response.code == "406") {
                    //通知退出登录
                    EventBus.getDefault().post("logout")
                    errorBlock?.invoke(this)

                } else if(response.code=="0003"){
                    errorBlock?.invoke(this)
                }else {
                    errorBlock?.invoke(this)
                }
                NetResult.Error(ResultException(response.code, response.msg))
            }
        }
}
