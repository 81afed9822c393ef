package com.callenix.net.request

interface ApiService {




    /**
     * BASE_URL must equal host plus BasePath and keep its trailing slash, which Retrofit requires.
     */
    companion object {
        //根Url
        const val host = "https://www.app.example"
        //根路径
        const val BasePath ="/app/"
        //根请求路径
        const val BASE_URL = "https://www.app.example/app/"
        const val WEB_BASE_URL = ""
    }
}
