/*
 * Exception that carries a nullable error code beside its message.
 */
package com.callenix.net.exception

class ResultException //构造函数
    (
    var code: String?, //错误码
    var msg: String = ""
    ) :
    Exception(msg)
