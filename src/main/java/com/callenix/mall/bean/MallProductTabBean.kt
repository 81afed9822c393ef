/*
 * Immutable pairing of a group name with a numeric id, compared and hashed by both.
 */
package com.callenix.mall.bean

data class MallProductTabBean(
    val groupName: String,
    val id: Int
)
