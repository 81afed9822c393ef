package com.callenix.base.bean

/**
 * Payload of a plain "operation succeeded" reply; a bare data:true is rewritten to {"id":0}.
 */
data class SuccessResultBean(
    var id: String = ""
)
