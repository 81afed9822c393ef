/*
 * Immutable data holder carrying an integer id and two string fields.
 */
package com.callenix.mall.bean

data class SubmitOrderBean(
    val aliPayOrderStr: String,
    val id: Int,
    val wxPayPrepayId: String
)
