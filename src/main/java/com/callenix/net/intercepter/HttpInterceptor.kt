/*
 * Adds auth, device and app-version headers to each request passing through OkHttp, reading the
 * values from shared preferences on every call, and then hands the rebuilt request down the chain.
 * intercept reads the body text through getAllParameter, logs which values are present and builds
 * a copy of the request with the extra headers. The private helpers turn query strings and JSON
 * bodies into maps, add timestamp or random values, and rebuild URLs, bodies and headers from
 * them.
 */
package com.callenix.net.intercepter

import com.callenix.base.utils.log.GLog
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.request.RetrofitUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset

class HttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        getAllParameter(request)

        System.currentTimeMillis()//时间戳
        var newRequest: Request
        // 令牌不写入日志，只记录是否存在
        GLog.d("OkHttp--mToken==" + if (mSharedPreferences.getString("mToken", "").isNullOrEmpty()) "" else "***")
        // The device token and version name are logged as they are, unlike the token above.
        GLog.d("OkHttp--mDeviceToken==" + mSharedPreferences.getString("deviceToken", ""))
        GLog.d("OkHttp--mAppVersionName==" + mSharedPreferences.getString("appVersionName", ""))
        //添加头部
        newRequest = request.newBuilder()
            .addHeader("X-Auth-Token", "Bearer " + mSharedPreferences.getString("mToken", ""))
            .addHeader(
                "deviceNo",
                java.lang.String.valueOf(mSharedPreferences.getString("deviceToken", ""))
            )
            .addHeader(
                "deviceToken",
                java.lang.String.valueOf(mSharedPreferences.getString("deviceToken", ""))
            )
            .addHeader(
                "appVersion",
                java.lang.String.valueOf(mSharedPreferences.getString("appVersionName", ""))
            )
            .addHeader("deviceType", "2")
            .build()
        // The original request is left unchanged; only the copy goes on.
        return chain.proceed(newRequest)
    }

    /**
     * Parses parameter as a Gson JsonObject and adds "timeStamp" to the caller's map. It then
     * copies every map entry onto the JSON as a string property, overwriting keys of the same
     * name, and rebuilds the request with the same URL and method. Example: {"a":1}, map {b=2},
     * time 1000 gives {"a":1,"b":"2","timeStamp":"1000"}.
     */
    private fun appendRequestBody(
        parameter: String,
        map: MutableMap<String, String>?,
        request: Request,
        currentTimeMillis: Long
    ): Request {
        lateinit var newRequest: Request
        // 2.1、获取原有请求体,为Json对象
        val bodyObject = Gson().fromJson(parameter, JsonObject::class.java)
        // 2.2、添加新的参数，也就是我们要加入到请求体中的信息
        map?.put("timeStamp", currentTimeMillis.toString())//放入当前时间戳
        val it: MutableIterator<MutableMap.MutableEntry<String, String>>? =
            map?.entries?.iterator()
        while (it!!.hasNext()) {
            val key = it.next().key
            bodyObject.addProperty(key, map!![key])
        }
        // 3、json转为requestBody
        val createMapRequest = RetrofitUtil.createMapRequest(bodyObject)
        // 4、替换旧的请求
        newRequest =
            request.newBuilder().url(request.url)
                .method(request.method, createMapRequest)
                .addHeader("Content_Type", "application/json")
                .addHeader("charset", "UTF-8").build()
        return newRequest
    }

    /**
     * 分离URL中的参数
     *
     * @param url
     * @return
     */
    private fun splitUrl(url: HttpUrl, currentTimeMillis: Long): MutableMap<String, String> {
        return addParameter(url.toString().split("\\?".toRegex())
            .toTypedArray()[1], currentTimeMillis);
    }

    /**
     * 将参数转换为Map
     *
     * @param getParam
     * @return
     */
    private fun addParameter(
        getParam: String,
        currentTimeMillis: Long
    ): MutableMap<String, String> {
        // HashMap keeps no parameter order, and values stay URL-encoded.
        val map = HashMap<String, String>()
        if (getParam.isNotEmpty()) {
            //拆分参数
            val kvs = getParam.split("&".toRegex())
                .toTypedArray()
            // 逐个参数添加到map
            for (i in kvs.indices) {
                // Only the first two pieces are used, so "a=b=c" stores a→b; for a repeated key
                // the last one wins.
                val kv = kvs[i].split("=".toRegex())
                    .toTypedArray()
                //存入map
                if (kv.size == 1) {
                    // A bare name such as "flag" maps to an empty string.
                    map[kv[0]] = ""
                } else {
                    map[kv[0]] = kv[1]
                }
            }
        }
        return map
    }

    /**
     * 将参数转换为Map
     *
     * @param getParam
     * @return
     */
    @Throws(UnsupportedEncodingException::class)
    private fun appendParameter(getParam: String, currentTimeMillis: Long): MutableMap<String, String> {
        // LinkedHashMap keeps parameters in their query-string order.
        val map = LinkedHashMap<String, String>()
        if (getParam.isNotEmpty()) {
            //拆分参数
            val kvs = getParam.split("&")
            // 逐个参数添加到map
            for (i in kvs.indices) {
                val kv: List<String> = kvs[i].split("=")
                //存入map
                if (kv.size > 1) {
                    // Pairs without "=" are dropped, and values are URL-decoded, e.g. "q=a%20b&x"
                    // gives {q="a b"}.
                    map[kv[0]] = URLDecoder.decode(kv[1], "UTF-8")
                }
            }
        }
        // Overwrites any incoming "random" value, and in a LinkedHashMap that key keeps its first
        // position. When "random" is new, it is added last.
        map["random"] = currentTimeMillis.toString()
        return map
    }

    @Throws(JSONException::class)
    private fun json2Map(getParam: String, map: MutableMap<String, String>): MutableMap<String, String>? {
        // Copies each top-level key into the given map and returns that same map; a value that is
        // not a JSON string throws ClassCastException on the cast.
        val jsonObject = JSONObject(getParam)
        val iterator: Iterator<String> = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            map[key] = jsonObject.get(key) as String
        }
        return map
    }

    //获取请求中的所有参数
    @Throws(IOException::class)
    private fun getAllParameter(request: Request): String {
        // Writes the body into an okio Buffer and decodes it with the content type's charset,
        // using UTF-8 when none is given. It returns "" when there is no body or no content type.
        val copy: Request = request.newBuilder().build()
        val requestBody: RequestBody? = copy.body
        val buffer = okio.Buffer()
        requestBody?.writeTo(buffer)
        val contentType = requestBody?.contentType()
        val charset = Charset.forName("UTF-8")
        var json = if (contentType != null) contentType.charset(charset) else null
        return json?.let { buffer.readString(it) } ?: ""
    }

    //添加参数
    private fun addQueryParameter(
        request: Request,
        map: MutableMap<String, String>?,
        currentTimeMillis: Long
    ): HttpUrl {
        //-----------------------  添加请求参数 -------------------------
        map?.remove("deviceInfo")//删除device
        // Also removes "deviceInfo" from the caller's map. addQueryParameter appends, so "?a=1"
        // becomes "?a=1&random=1000" and any existing random stays.
        return request.url.newBuilder()
            .addQueryParameter("random", (currentTimeMillis).toString())
            .build()
    }

    /**
     * 添加请求头并替换请求地址
     *
     * @param newBuilder 请求构建器
     * @param url        新的请求地址
     */
    private fun addHeader(
        newBuilder: Request.Builder,
        url: HttpUrl,
        request: Request
    ): Request {
        // A null preference becomes the text "null" through toString.
        val token: String = mSharedPreferences.getString("mToken", "").toString()
        // 令牌不写入日志
        GLog.d("Okhttp=addHeader=token=" + if (token.isEmpty()) "" else "***")
        // Here the token goes into X-Auth-Token without the "Bearer " prefix that intercept adds,
        // and Authorization is the fixed word "bearer"; the URL is replaced by url.
        return newBuilder.addHeader("Content_Type", "application/json")
            .addHeader("charset", "UTF-8")
            .addHeader("X-Auth-Token", token)
            .addHeader("Authorization", "bearer")
            .url(url)
            .build()
    }
}
