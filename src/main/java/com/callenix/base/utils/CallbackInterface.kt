/*
 * Receiver for CallBackUtil.doCallBack; each call may carry a value of any type.
 */
package com.callenix.base.utils

interface CallbackInterface {

    fun <T> onCallback(bean: T)
}
