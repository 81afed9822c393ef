package com.callenix.net.exception

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns a failed request into a ResultException whose msg can be shown to the user.
 */
object DealException {

    private const val UNKNOWN = "1000"     //未知错误
    private const val PARSE_ERROR = "1001" //解析错误
    private const val NETWORK_ERROR = "1002" //网络错误
    private const val SSL_ERROR = "1004"   //证书错误
    private const val TIMEOUT_ERROR = "1005" //连接超时

    fun handleException(e: Exception): ResultException {
        return when (e) {
            is ResultException -> e
            // The HTTP status is kept as the code, e.g. "404".
            is HttpException -> ResultException(e.code().toString(), "服务器异常(${e.code()})，请稍后重试")
            is JsonParseException, is JSONException, is ParseException ->
                ResultException(PARSE_ERROR, "数据解析错误")
            // SocketTimeoutException is an InterruptedIOException.
            is InterruptedIOException -> ResultException(TIMEOUT_ERROR, "网络连接超时，请稍后重试")
            is SSLException -> ResultException(SSL_ERROR, "证书验证失败")
            is ConnectException, is UnknownHostException, is IOException ->
                ResultException(NETWORK_ERROR, "网络连接失败，请检查网络")
            else -> ResultException(UNKNOWN, "未知错误")
        }
    }
}
