/*
 * Wraps a server response: status code, payload, success flag and message.
 */
package com.callenix.net.model

data class BaseModel<T>(val code: String, val data: T, val success: Boolean, val msg: String)
