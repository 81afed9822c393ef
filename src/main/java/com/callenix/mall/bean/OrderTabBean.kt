/*
 * Pairs a tab name with status and afterSaleFlag strings.
 */
package com.callenix.mall.bean

data class OrderTabBean(
    val name:String,
    val status:String,
    val afterSaleFlag:String
)
