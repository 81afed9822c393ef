package cn.com.peldetix.zgjyb.host

/** Starts the backend stand-in (stubs/server) once, on a free port, and points the app at it. */
object Backend {
    val url: String by lazy { backend.Server.start(0).baseUrl().also { System.setProperty("app.host", it) } }
}
