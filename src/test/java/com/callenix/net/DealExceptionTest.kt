/*
 * Plain JUnit tests of DealException.handleException, which turns a thrown exception into an
 * object with a code and a message. An HTTP status becomes the code, a timeout 1005, a failed
 * connection 1002, a JSON error 1001 and anything else 1000. A ResultException comes back as the
 * same object.
 */
package com.callenix.net

import com.callenix.net.exception.DealException
import com.callenix.net.exception.ResultException
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Each kind of request failure becomes its own code and a readable message. */
class DealExceptionTest {

    private fun deal(e: Exception) = DealException.handleException(e)

    @Test
    fun httpErrorKeepsTheStatusAsCode() {
        // Response.error needs a status of 400 or more; the empty body is enough to build the
        // HttpException.
        val e = deal(HttpException(Response.error<Any>(503, "".toResponseBody())))
        assertEquals("503", e.code)
        assertEquals("服务器异常(503)，请稍后重试", e.msg)
    }

    @Test
    fun timeoutIsNotReportedAsAnOfflineNetwork() {
        // SocketTimeoutException is an IOException too; it must still read as a timeout.
        assertEquals("网络连接超时，请稍后重试", deal(SocketTimeoutException()).msg)
        assertEquals("网络连接失败，请检查网络", deal(UnknownHostException()).msg)
        assertEquals("网络连接失败，请检查网络", deal(ConnectException()).msg)
        assertEquals("1005", deal(SocketTimeoutException()).code)
        assertEquals("1002", deal(ConnectException()).code)
    }

    @Test
    fun parseFailureAndUnknownFailure() {
        assertEquals("1001", deal(JsonSyntaxException("bad")).code)
        assertEquals("数据解析错误", deal(JsonSyntaxException("bad")).msg)
        assertEquals("1000", deal(IllegalStateException()).code)
    }

    @Test
    fun aServerErrorPassesThroughUnchanged() {
        val server = ResultException("0003", "余额不足")
        // assertSame demands the very same instance, not a copy with equal fields.
        assertSame(server, deal(server))
    }
}
