/*
 * Builds one shared Retrofit instance whose OkHttp client carries progress tracking, three
 * interceptors and 30-second timeouts, and hands out service proxies from it via create.
 */
package com.callenix.net.request

import com.callenix.net.intercepter.HttpInterceptor
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import me.jessyan.progressmanager.ProgressManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor() {

    private var retrofit: Retrofit

    init {
        // gson 将 null 字符串解析为空串
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(GsonTypeAdapterFactory())
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory<Any>())
            .create()
        retrofit =
            Retrofit.Builder()//创建retrofit
                .client(initClient())
                .addConverterFactory(GsonConverterFactory.create(gson))//解析json
                .baseUrl(ApiService.BASE_URL)//主机地址
                .build()
    }

    private fun initClient(): OkHttpClient {
        // Interceptors run on the request in the order they are added, so on the way back
        // HttpInterceptor sees the response first, then MyWXTokenInterceptord, then the logger.
        val builder = ProgressManager.getInstance()
            .with(OkHttpClient.Builder())
            .addInterceptor(initLogInterceptor())
            .addInterceptor(MyWXTokenInterceptord())
            .addInterceptor(HttpInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor()//log拦截器  头为 [Body]才打印响应体
        // With level NONE the logger prints nothing; BODY would be needed to see response bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * 伴生对象，持有单例
     */
    companion object {
        /**
         * 属性懒加载，在使用这个属性的时候才会进行实例化
         */
        val instance: RetrofitClient by lazy {
            // The lazy delegate builds this once, on first access of instance, and is synchronized
            // by default, so the private constructor runs a single time.
            RetrofitClient()
        }
    }
}
