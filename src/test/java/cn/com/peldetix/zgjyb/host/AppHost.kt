package cn.com.peldetix.zgjyb.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File

/**
 * The start command's run (build/start.sh): the app from its launcher, against the backend stand-in,
 * on real time. Each time the screen changes it saves a screenshot and prints the activity and the
 * texts on the screen, and it prints each toast as it shows; lines on standard input act as the user:
 * tap TEXT|#id, type TEXT, enter, back, scroll, refresh, swipe [#id], restart, wait MS, quit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h914dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppHost {
    @Test
    fun run() {
        println("[host] backend stand-in at ${Backend.url}")
        val host = Host().launch()
        val input = System.`in`.bufferedReader()
        var last = ""
        var shots = 0
        var toasts = 0
        fun show() {
            while (toasts < host.toasts.size) println("[toast] ${host.toasts[toasts++]}")
            val texts = host.texts()
            val now = "${host.activity?.javaClass?.name} $texts"
            if (now == last) return
            last = now
            val png = host.activity?.let { host.screenshot(File("target/screens/%03d.png".format(++shots))) }
            println("[screen] ${host.activity?.javaClass?.name ?: "(none)"}  $png")
            println("[texts] ${texts.joinToString(" | ") { it.replace('\n', ' ') }}")
        }
        show()
        while (host.activity != null) {
            if (!input.ready()) { host.idle(200); show(); continue }
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("//")) continue
            println("> $line")
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "")
            try {
                when (cmd) {
                    "tap" -> host.tap(arg)
                    "type" -> host.type(arg)
                    "enter" -> host.enter()
                    "back" -> host.back()
                    "scroll" -> host.scroll()
                    "swipe" -> host.swipe(arg.ifEmpty { null })
                    "refresh" -> host.refresh()
                    "restart" -> host.restart()
                    "wait" -> host.idle(arg.toLongOrNull() ?: 1000)
                    "quit" -> return
                    else -> println("[host] commands: tap TEXT|#id, type TEXT, enter, back, scroll, refresh, swipe [#id], restart, wait MS, quit")
                }
            } catch (e: Exception) {
                println("[host] $e")
                e.stackTrace.filter { it.className.startsWith("cn.com") || it.className.startsWith("com.callenix") }
                    .take(4).forEach { println("[host]     at $it") }
            }
            show()
        }
    }
}
