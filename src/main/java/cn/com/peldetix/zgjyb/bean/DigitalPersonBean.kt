/*
 * Immutable record pairing video id and auth with object type, id and status.
 */
package cn.com.peldetix.zgjyb.bean

data class DigitalPersonBean(val videoId: String, val videoAuth: String, val objectType: String, val objectId: String, val status: Int)
