/*
 * Runs an Alipay payV2 call off the main thread and reports the outcome as a toast. pay launches
 * on a main-thread scope and switches to IO for the blocking PayTask call. handlePaymentResult
 * then switches back to Main to pick the success or failure path.
 */
package com.callenix.mall.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.callenix.base.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsyncPaymentManager(private val activity: Activity) {
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    fun pay(orderInfo: String) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val alipay = PayTask(activity)
                // Blocks the IO thread until the payment flow ends; true asks the SDK to show its
                // loading indicator.
                val paymentResult = alipay.payV2(orderInfo, true)
                handlePaymentResult(paymentResult)
            }
        }
    }

    private suspend fun handlePaymentResult(result: Map<String, String>?) {
        // A null map or a missing key becomes an empty string, so it falls through to the failure
        // path.
        val resultStatus = result?.get("resultStatus") ?: ""
        withContext(Dispatchers.Main) {
            if (resultStatus == "9000") {
                onPaymentSuccess()
            } else {
                onPaymentFailure(resultStatus)
            }
        }
    }

    open fun onPaymentSuccess() {
        ToastUtil.showToast("支付成功")
    }

    open fun onPaymentFailure(resultStatus: String) {
        ToastUtil.showToast("支付失败")
    }
}
