/*
 * Wraps one mutable key of any type; equality stays by reference.
 */
package cn.com.peldetix.zgjyb.bean

class MessageEvent(var key: Any )
