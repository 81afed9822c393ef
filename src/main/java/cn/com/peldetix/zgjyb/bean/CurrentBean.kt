/*
 * Wraps a single mutable string n; data class gives value equality.
 */
package cn.com.peldetix.zgjyb.bean

data class CurrentBean(var n: String)
