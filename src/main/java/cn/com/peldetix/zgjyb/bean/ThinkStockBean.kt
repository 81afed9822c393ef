/*
 * Holds one stock entry's name, value, change and percentage, all as strings.
 */
package cn.com.peldetix.zgjyb.bean

data class ThinkStockBean(
    var change:String,
    var percentage:String,
    var name:String,
    var value:String
)
