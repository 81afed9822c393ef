/*
 * Wraps a list of ProductBean items under a records property.
 */
package com.callenix.mall.bean

data class ProductAllBean(
    val records: List<ProductBean>
)
