package com.callenix.base.utils.log

import android.util.Log

/**
 * Debug logger; init(false) at start-up silences it.
 */
object GLog {

    private const val TAG = "GLog"

    private var enable = true

    fun init(enable: Boolean) {
        this.enable = enable
    }

    fun d(msg: String) {
        if (enable) {
            Log.d(TAG, msg)
        }
    }
}
