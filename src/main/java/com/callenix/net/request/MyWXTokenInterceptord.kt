/*
 * Rewrites responses whose JSON has a boolean true data field into a fixed success body, leaving
 * other responses unchanged.
 */
package com.callenix.net.request

import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class MyWXTokenInterceptord : Interceptor {
    private  val TAG = "wx"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // 获取请求之后的 body
        var responseBody = response.body!!.bytes()

        // 转成 String
        val content = String(responseBody)
        // A body that is not a JSON object, or that lacks a data field, throws JSONException here
        // and keeps its original bytes.
        try {
            val jsonObject = JSONObject(content)
            if (jsonObject.get("data") is Boolean && jsonObject.get("data") as Boolean) {
                responseBody = toByteArray(JSONObject("{\"code\":200,\"success\":true,\"data\":{\"id\":0}}"))!!
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reading bytes() consumed the original body, so a new body is always built from
        // responseBody with the old content type.
        return response.newBuilder()
            .body(ResponseBody.create(response.body?.contentType(), responseBody))
            .build()
    }

    /**
     * 对象转数组
     */
    fun toByteArray(jsonObject: JSONObject): ByteArray? {
        return jsonObject.toString().toByteArray(StandardCharsets.UTF_8)
    }
}
