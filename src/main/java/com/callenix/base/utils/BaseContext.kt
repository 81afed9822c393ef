/*
 * Holds one application-wide Context in a lazily created singleton; init must run before context
 * is read, or the lateinit access throws.
 */
package com.callenix.base.utils

import android.content.Context

class BaseContext private constructor() {

    private lateinit var mContext: Context
    fun init(context: Context) {
        mContext = context
    }

    val context: Context get() = mContext

    companion object {

        fun getInstance(): BaseContext = Singleton.holder

        object Singleton {
            val holder = BaseContext()
        }
    }
}
