/*
 * Holds one order's detail as a single immutable value covering receiver, invoice, payment,
 * delivery, refund and line-item data, with money as Double, codes as Int and times as String.
 */
package com.callenix.mall.bean

/**
 * Every property is read-only with a non-null type, so all thirty-six values must be supplied at
 * construction; copy yields a changed instance.
 */
data class OrderDetailBean(
    val applyFlag: Int,
    val buttons: List<String>,
    val cityArea: String,
    val completeTime: String,
    val createTime: String,
    val deliveryCompany: String,
    val id: Int,
    val invoiceEmail: String,
    val invoiceMobile: String,
    val invoiceTitle: String,
    val itemList: List<Item>,
    val orderFlag: Int,
    val orderFlagDesc: String,
    val orderNo: String,
    val payExpireTime: String,
    val payTime: String,
    val payType: Int,
    val payTypeName: String,
    val receiverAddress: String,
    val receiverName: String,
    val receiverPhone: String,
    val refundAmount: Double,
    val refundMethod: Int,
    val refundNo: String,
    val refundStatus: Int,
    val registerAddress: String,
    val registerPhone: String,
    val remark: String,
    val shippingFee: Double,
    val statusName: String,
    val taxNumber: String,
    val titleType: Int,
    val totalAmount: Double,
    val totalQuantity: Int,
    val trackingNumber: String,
    val deliveryTime: String
)
