/*
 * Holds the endpoint constants; the host comes from the app.host system property, with a default
 * when it is unset.
 */
package com.callenix.net.request

interface ApiService {




    companion object {
        //根Url
        val host: String = System.getProperty("app.host", "https://www.app.example")
        //根路径
        const val BasePath ="/app/"
        //根请求路径
        val BASE_URL = host + BasePath
        const val WEB_BASE_URL = ""
    }
}
