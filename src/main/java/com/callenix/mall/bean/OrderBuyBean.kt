/*
 * Holds one checkout order: recipient and address, invoice details, the product lines and Int
 * totals.
 */
package com.callenix.mall.bean

/**
 * As a data class, equals, hashCode and copy use all seventeen properties.
 */
data class OrderBuyBean(
    val address: String,
    val addressId: Int,
    val cityArea: String,
    val invoiceEmail: String,
    val invoiceMobile: String,
    val invoiceTitle: String,
    val itemList: List<OrderBuyProductItemBean>,
    val mobile: String,
    val name: String,
    val productAmount: Int,
    val registerAddress: String,
    val registerPhone: String,
    val shippingFee: Int,
    val taxNumber: String,
    val titleType: Int,
    val totalAmount: Int,
    val totalQuantity: Int

)
