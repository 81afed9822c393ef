package com.callenix.mall.bean

import java.io.Serializable

/**
 * Serializable so a record can be placed in an Intent or Bundle extra.
 */
data class AddressRecordBean(
    val address: String,//地址
    val cityArea: String,//城市区域
    val defaultFlag: Int,//是否默认地址
    val id: Int,//地址id
    val mobile: String,//手机号
    val name: String//名字
) : Serializable
