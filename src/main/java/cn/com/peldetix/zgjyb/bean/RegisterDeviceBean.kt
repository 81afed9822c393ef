/*
 * Wraps a single device id string in a data class, giving value-based equality and copy.
 */
package cn.com.peldetix.zgjyb.bean

data class RegisterDeviceBean(
    val deviceId: String
)
