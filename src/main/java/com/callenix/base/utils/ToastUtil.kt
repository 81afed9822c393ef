/*
 * Reuses a single Toast created by init, so a later message replaces the text of the same toast
 * rather than creating a new one.
 */
package com.callenix.base.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {

    var toast:Toast? = null

    fun init(context: Context){
        // Only the first init creates the toast; until then both showToast calls do nothing
        // because toast is null.
        toast ?:let {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        }
    }

    fun showToast(content: String){
        if(content.isNotEmpty()){
            toast?.setText(content)
            toast?.show()
        }
    }

    fun showToast(content: Int){
        toast?.setText(content)
        toast?.show()
    }
}
