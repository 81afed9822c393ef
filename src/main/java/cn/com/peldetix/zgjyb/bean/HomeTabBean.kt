/*
 * One home tab category; children nests the same type into a tree, and every field has a default.
 */
package cn.com.peldetix.zgjyb.bean

data class HomeTabBean(
    var id: String = "",
    var fatherId: String = "",
    var name: String = "",
    var defaultShow: Int =0 ,
    var pic: String = "",
    var children: MutableList<HomeTabBean> =  ArrayList(), //子分类
    var code: String = "", //编码
    var greyFlag: Int = 0, //是否支持置灰
)
