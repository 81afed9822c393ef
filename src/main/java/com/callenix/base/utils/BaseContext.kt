package com.callenix.base.utils

import android.content.Context

/**
 * init must run before getContext; otherwise reading the lateinit mContext throws
 * UninitializedPropertyAccessException.
 */
class BaseContext private constructor() {

    private lateinit var mContext: Context
    fun init(context: Context) {
        mContext = context
    }

    fun getContext(): Context = mContext

    companion object {

        var instance: BaseContext = Singleton.holder

        object Singleton {
            val holder = BaseContext()
        }
    }
}
