package cn.com.peldetix.zgjyb.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Robolectric as the app's host, and no more: it starts the launcher activity, keeps the activity
 * stack that a device would keep, runs the main looper on real time, and acts as the user's finger.
 */
class Host {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    private val asked = HashMap<ActivityController<out Activity>, Intent>()
    val activity: Activity? get() = stack.lastOrNull()?.first?.get()
    /** The texts of the toasts shown so far, oldest first. */
    val toasts = ArrayList<String>()

    init {
        open.add(this)
        // The device's media player plays every audio file for 15 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15000, 0) }
    }

    companion object {
        private val open = ArrayList<Host>()

        /** Closes the activities that tests left open, as leaving the app would. */
        fun closeAll() {
            open.forEach { h -> h.stack.reversed().forEach { (c, _) -> runCatching { if (!c.get().isDestroyed) c.pause().stop().destroy() } } }
            open.clear()
        }
    }

    /** Starts the activity that the launcher intent resolves to, through its alias. */
    fun launch(): Host {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(main, 0)!!.activityInfo
        start(Intent(main).setClassName(app, info.targetActivity ?: info.name), -1)
        return idle(100)
    }

    /** Leaves the app as the last back does (its activities finish) and starts it from the launcher again, its data kept. */
    fun restart(): Host {
        stack.forEach { it.first.get().finish() }
        return idle(100).launch()
    }

    private fun start(intent: Intent, requestCode: Int, askedFor: Intent = intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.first?.pause()?.stop()
        val c = Robolectric.buildActivity(cls, intent)
        asked[c] = askedFor
        stack.add(c.setup() to requestCode)
    }

    /** Runs the main looper for [ms] of real time, following started and finished activities. */
    fun idle(ms: Long = 0): Host {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            follow()
        } while (System.currentTimeMillis() < end)
        return this
    }

    /** Runs until [done] holds, at most [ms] of real time. */
    fun until(ms: Long = 10000, done: Host.() -> Boolean): Host {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) idle()
        return this
    }

    private fun follow() {
        while (toasts.size < ShadowToast.shownToastCount()) toasts.add(ShadowToast.getTextOfLatestToast())
        val top = activity
        // Robolectric hands the started intents back newest first: they are opened oldest first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        val forResult = top?.let { t -> generateSequence { shadowOf(t).nextStartedActivityForResult }.toList() }.orEmpty()
        for (next in started) {
            val code = forResult.firstOrNull { it.intent.filterEquals(next) }?.requestCode ?: -1
            val target = next.component ?: app.packageManager.resolveActivity(next, 0)?.activityInfo
                ?.let { android.content.ComponentName(it.packageName, it.targetActivity ?: it.name) }
            val info = target?.let { app.packageManager.getActivityInfo(it, 0) }
            val old = stack.indexOfLast { it.first.get().componentName.className == target?.className }
            if (info == null || target.packageName != app.packageName) println("[host] intent for another app: $next")
            else if (old >= 0 && (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                    old == stack.lastIndex && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
                // As a device does: the activities above the old instance finish and it gets the intent.
                stack.drop(old + 1).forEach { it.first.get().finish() }
                stack[old].first.newIntent(Intent(next).setComponent(target))
            } else start(Intent(next).setComponent(target), code, next)
        }
        val finished = stack.filter { it.first.get().isFinishing || it.first.get().isDestroyed }
        if (finished.isEmpty()) return
        val wasTop = stack.last()
        // Each finished activity that was started for a result hands it to the first one below that stays.
        for (i in stack.indices.reversed()) {
            val (done, code) = stack[i]
            val to = stack.subList(0, i).lastOrNull { it !in finished } ?: continue
            if (done.get().isFinishing && code >= 0) {
                val s = shadowOf(done.get())
                shadowOf(to.first.get()).receiveResult(asked[done] ?: done.intent, s.resultCode, s.resultIntent)
            }
        }
        finished.forEach { (c, _) -> if (!c.get().isDestroyed) c.pause().stop().destroy() }
        stack.removeAll(finished)
        if (wasTop in finished) stack.lastOrNull()?.first?.restart()?.start()?.resume()
    }

    /** The windows on the screen, bottom first: the activities', dialogs', pop-ups'. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val f = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        val below = stack.dropLast(1).map { it.first.get().window.decorView }
        return (f.get(WindowManagerGlobal.getInstance()) as List<View>)
            .filter { it.isShown && it !in below && (owner(it) ?: activity) == activity }
    }

    private fun owner(v: View): Activity? {
        var c = v.context
        while (c is android.content.ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    /** The window that takes the keys: the top one that can take focus. */
    private fun focused() = windows().lastOrNull { ((it.layoutParams as? LayoutParams)?.flags ?: 0) and LayoutParams.FLAG_NOT_FOCUSABLE == 0 }

    /** The shown views of [root]'s tree that lie inside its window's visible area. */
    fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        if (area(root) > 0) yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    fun texts(): List<String> = windows().flatMap { w ->
        views(w).filterIsInstance<TextView>().map { (it.text?.toString() ?: "").ifEmpty { it.hint?.toString() ?: "" } }
            .filter { it.isNotBlank() }.toList()
    }

    /** The topmost shown view whose text is [what], or whose id is named [what] ("#tv_login"). */
    fun find(what: String): View? {
        for (w in windows().reversed()) {
            val all = views(w).toList()
            val hit = if (what.startsWith("#")) {
                val id = app.resources.getIdentifier(what.substring(1), "id", app.packageName)
                all.firstOrNull { it.id == id && id != 0 }
            } else {
                all.filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.trim() == what }
                    ?: all.filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.contains(what) == true }
            }
            if (hit != null) return hit
        }
        return null
    }

    private fun area(v: View) = Rect().let { if (v.getGlobalVisibleRect(it)) it.width() * it.height() else 0 }

    /**
     * Taps a view as a finger would: the nearest clickable view that holds it takes the click, or,
     * when it takes focus in touch mode and has none yet, the focus.
     */
    fun tap(what: String): Host {
        var v: View? = find(what) ?: error("nothing on the screen reads '$what': ${texts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        val t = v ?: find(what)!!
        if (!(t.isFocusableInTouchMode && !t.isFocused && t.requestFocus())) t.performClick()
        return idle(200)
    }

    /** Types into the field [into] names, else the focused field (or the first on the top window). */
    fun type(text: String, into: String? = null): Host {
        val fields = windows().reversed().flatMap { views(it).filterIsInstance<EditText>().toList() }
        val field = into?.let { find(it) as EditText }
            ?: fields.firstOrNull { it.isFocused } ?: fields.firstOrNull() ?: error("no text field on the screen")
        field.requestFocus()
        field.setText(text)
        return idle(100)
    }

    fun enter(): Host {
        val field = windows().reversed().flatMap { views(it).filterIsInstance<EditText>().toList() }.first { it.isFocused }
        field.onEditorAction(field.imeOptions.takeIf { it and EditorInfo.IME_MASK_ACTION != 0 } ?: EditorInfo.IME_ACTION_DONE)
        return idle(200)
    }

    /** The back key, sent to the focused window as a device sends it. */
    fun back(): Host {
        val top = focused() ?: return this
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return idle(200)
    }

    /** The largest of [views] that holds none of the others. */
    private fun <T : View> innermost(views: List<T>) =
        views.filter { l -> views.none { it !== l && generateSequence(it.parent) { p -> p.parent }.any { p -> p === l } } }.maxByOrNull(::area)

    /** The refresh layout around [v], if any. */
    fun refreshLayout(v: View) = generateSequence(v.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().firstOrNull()

    /**
     * A swipe up on the focused window: the innermost shown vertical list that can move scrolls by
     * its height (a vertical pager turns); where none can move, the refresh layout around the
     * innermost list is pulled up and loads more; where no vertical list shows, the pager turns (swipe).
     */
    fun scroll(): Host {
        val lists = views(focused() ?: return this).filter {
            it is ViewPager2 && it.orientation == ViewPager2.ORIENTATION_VERTICAL || it is ScrollView || it is NestedScrollView ||
                it is RecyclerView && it.parent !is ViewPager2 && it.layoutManager?.canScrollVertically() == true
        }.toList()
        if (lists.isEmpty()) return swipe()
        when (val v = innermost(lists.filter { it.canScrollVertically(1) })) {
            is ViewPager2 -> v.currentItem = v.currentItem + 1
            null -> innermost(lists)?.let(::refreshLayout)?.autoLoadMore()
            else -> v.scrollBy(0, v.height)
        }
        return idle(200)
    }

    /** A pull down on the focused window: the innermost shown refresh layout refreshes. */
    fun refresh(): Host {
        innermost(views(focused() ?: return this).filterIsInstance<SmartRefreshLayout>().toList())?.autoRefresh() ?: error("no list to pull down")
        return idle(200)
    }

    /**
     * A swipe left on the focused window: the horizontal list or pager [what] names ("#rcy_service")
     * moves by its width (a pager turns); without one, its largest shown horizontal pager turns.
     */
    fun swipe(what: String? = null): Host {
        val v = if (what != null) find(what) ?: error("nothing on the screen is '$what'")
            else views(focused() ?: return this).filterIsInstance<ViewPager2>()
                .filter { it.orientation == ViewPager2.ORIENTATION_HORIZONTAL }.maxByOrNull(::area) ?: error("no pager to swipe")
        when (v) {
            is ViewPager2 -> v.currentItem = v.currentItem + 1
            is ViewPager -> v.currentItem = v.currentItem + 1
            else -> v.scrollBy(v.width, 0)
        }
        return idle(200)
    }

    /** Draws the screen as it stands (activity, then dialogs and pop-ups) into a PNG. */
    fun screenshot(file: File): File {
        val decor = activity!!.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        for (w in windows()) {
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            val lp = w.layoutParams as? LayoutParams ?: LayoutParams()
            if (lp.flags and LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            // A window's root draws its own layer (the paint of setLayerType, such as a grey filter) on a device.
            val paint = View::class.java.getDeclaredField("mLayerPaint").apply { isAccessible = true }.get(w) as Paint?
            if (w.layerType != View.LAYER_TYPE_NONE && paint != null) canvas.saveLayer(null, paint) else canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
