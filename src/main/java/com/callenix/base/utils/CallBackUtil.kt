/*
 * Forwards each doCallBack value to the single stored CallbackInterface, or drops it when none is
 * set.
 */
package com.callenix.base.utils

object CallBackUtil {
    private var cal: CallbackInterface? = null

    fun setCallBack(cbk: CallbackInterface?) {
        cal = cbk
    }

    fun <T> doCallBack(bean: T) {
        cal?.onCallback(bean)
    }
}
