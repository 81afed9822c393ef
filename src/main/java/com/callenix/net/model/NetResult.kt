/*
 * A request ends as Success, holding payload, flag and code, or as Error holding a
 * ResultException.
 */
package com.callenix.net.model

import com.callenix.net.exception.ResultException

/**
 * 统一返回结果处理类
 */
sealed class NetResult<out T : Any> {
    data class Success<out T : Any>(val data: T, var success: Boolean, var code:String="") : NetResult<T>()
    data class Error(val exception: ResultException) : NetResult<Nothing>()
}
