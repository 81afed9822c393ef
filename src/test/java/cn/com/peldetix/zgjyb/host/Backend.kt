package cn.com.peldetix.zgjyb.host

/** Starts the backend stand-in (stubs/server) once, on a free port, and points the app at it. */
object Backend {
    val server: backend.Server by lazy { backend.Server.start(0).also { System.setProperty("app.host", it.baseUrl()) } }
    val url: String get() = server.baseUrl()
}
