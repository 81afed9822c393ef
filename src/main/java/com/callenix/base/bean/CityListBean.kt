package com.callenix.base.bean

/**
 * One node of the province-city-district tree; the picker shows toString(), i.e. the name.
 */
data class CityListBean(
    var name: String = "",
    var children: ArrayList<CityListBean> = arrayListOf()
) {
    override fun toString(): String = name
}
