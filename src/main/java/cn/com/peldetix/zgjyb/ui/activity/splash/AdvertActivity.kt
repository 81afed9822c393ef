/*
 * Shows a splash advert before the main screen, with the URL extension choosing the display path.
 * A static image is loaded straight into the ImageView by Glide; a GIF or video is first
 * downloaded into cacheDir on a background thread and then shown by Glide or the Ali player. Once
 * the content is actually displayed, through the Glide listener or the player's prepared callback,
 * one countdown of showSeconds starts. The countdown's end, the skip button and any image,
 * download or playback error all lead to toIntentMain. The timer and player are shared fields,
 * released in onDestroy.
 */
package cn.com.peldetix.zgjyb.ui.activity.splash

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityAdvertBinding
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.aliyun.player.videoview.AliDisplayView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callenix.base.base.BaseViewDataActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

class AdvertActivity : BaseViewDataActivity<ActivityAdvertBinding>() {
    /**
     * Null until the first startCountDown; a non-null value is what stops a second countdown from
     * being created.
     */
    private var timer: CountDownTimer? = null

    /** 倒计时秒数，在 initData 中根据 Intent 参数更新 */
    var showSeconds = 10

    /** 阿里播放器实例（视频广告时使用） */
    private var aliPlayer: AliPlayer? = null

    companion object {
        /**
         * The advert URL, click-through link and display time travel as string extras under
         * object1, object2 and object3; adShowTime must parse to a positive integer or initData
         * falls back to 10 seconds.
         */
        fun start(ctx: Context, adUrl: String, adLink: String, adShowTime: String) {
            val intent = Intent(ctx, AdvertActivity::class.java)
            intent.putExtra(object1, adUrl)
            intent.putExtra(object2, adLink)
            intent.putExtra(object3, adShowTime)
            ctx.startActivity(intent)
        }
    }

    override fun initData() {
        val adUrl = intent.getStringExtra(object1).toString()

        // 解析展示时长：adShowTime（秒），有效时使用，否则默认 10 秒
        showSeconds = intent.getStringExtra(object3)?.toIntOrNull()?.takeIf { it > 0 } ?: 10

        // No branch starts the countdown here; each starts it only once its content is displayed,
        // so download or decode time does not eat into showSeconds.
        when (detectType(adUrl)) {
            AdType.IMAGE -> showImage(adUrl)
            AdType.GIF ->
                downloadThen(adUrl) { file -> showGif(file) }
            AdType.VIDEO ->
                // 视频已缓存且播放器就绪后才启动倒计时（由 OnPreparedListener 触发）
                downloadThen(adUrl) { file -> playVideo(file) }
        }
    }

    // ── 资源类型枚举 ──────────────────────────────────────────────────────────

    private enum class AdType { IMAGE, GIF, VIDEO }

    // ── 根据 URL 后缀判断资源类型 ─────────────────────────────────────────────

    private fun detectType(url: String): AdType {
        // The query string is dropped and case ignored before matching, so "a/b.MP4?x=1" becomes
        // "a/b.mp4" and is treated as VIDEO; anything not ending in .mp4, .mov or .gif, including
        // a URL with no extension, falls back to IMAGE.
        val clean = url.substringBefore('?').lowercase()
        return when {
            clean.endsWith(".mp4") || clean.endsWith(".mov") -> AdType.VIDEO
            clean.endsWith(".gif") -> AdType.GIF
            else -> AdType.IMAGE
        }
    }

    // ── 静态图 : Glide 加载网络 URL ───────────────────────────────────────────

    private fun showImage(url: String) {
        Glide.with(this)
            .load(url)
            .listener(glideListener())
            .into(mViewBinding.ivAdvert)
            .request
    }

    // ── GIF / 视频 : 先下载到本地缓存，再加载 ────────────────────────────────

    /**
     * 下载 URL 到 cacheDir，文件名取 URL 末段路径（去掉查询参数）。
     * 缓存命中时直接跳过下载；下载失败直接跳过广告进主页。
     */
    private fun downloadThen(url: String, onReady: (File) -> Unit) {
        val fileName = "ad_" + url.substringAfterLast('/').substringBefore('?')
        val cacheFile = File(cacheDir, fileName)
        // A zero-length file does not count as a hit and is downloaded again.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            onReady(cacheFile)
            return
        }
        // 隐藏广告相关 UI，显示 loading 菊花
        mViewBinding.tvTime.visibility = View.GONE
        mViewBinding.tvSkip.visibility = View.GONE
        mViewBinding.viewBgEdit.visibility = View.GONE
        mViewBinding.tvCue.visibility = View.GONE
        mViewBinding.progressBar.visibility = View.VISIBLE
        // execute() blocks, so the download runs on a plain thread; onReady is later called back
        // on the UI thread from downloadAd.
        Thread { downloadAd(url, cacheFile, onReady) }.start()
    }

    /** 在子线程中下载，UI 更新通过 runOnUiThread 切回主线程 */
    private fun downloadAd(url: String, cacheFile: File, onReady: (File) -> Unit) {
        try {
            // A new client per download, with an 8 s connect and 15 s read timeout, so a stalled
            // server ends in the catch branch instead of holding the splash indefinitely.
            val client = OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw Exception("HTTP code=${response.code}")
                val body = response.body ?: throw Exception("empty response body")
                body.byteStream().use { input ->
                    cacheFile.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // 只在下载真正成功后才回调，失败时直接跳主页，不把残缺文件传给调用方
            runOnUiThread {
                // The user may have skipped or left during the download; touching views or
                // starting playback then would act on a finishing activity.
                if (isFinishing || isDestroyed) return@runOnUiThread
                mViewBinding.progressBar.visibility = View.GONE
                mViewBinding.tvTime.visibility = View.VISIBLE
                mViewBinding.tvSkip.visibility = View.VISIBLE
                // Brings the link hint back only when a link was supplied, matching what initView
                // hides.
                if (intent.getStringExtra(object2).toString().isNotEmpty()) {
                    mViewBinding.viewBgEdit.visibility = View.VISIBLE
                    mViewBinding.tvCue.visibility = View.VISIBLE
                }
                onReady(cacheFile)
            }
        } catch (_: Exception) {
            // 删除可能残缺的缓存文件，避免下次被当作有效缓存
            cacheFile.delete()
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                mViewBinding.progressBar.visibility = View.GONE
                toIntentMain()
            }
        }
    }

    // ── GIF: Glide 直接从本地 File 播放 ──────────────────────────────────────

    private fun showGif(file: File) {
        mViewBinding.ivAdvert.visibility = View.VISIBLE
        Glide.with(this)
            .load(file)
            .listener(glideListener())
            .into(mViewBinding.ivAdvert)
    }

    // ── 视频 : 阿里播放器 ──────────────────────────────────────────────────────

    private fun playVideo(file: File) {
        // Hides the image view so that only the video surface is shown.
        mViewBinding.ivAdvert.visibility = View.GONE
        mViewBinding.aliDisplayView.visibility = View.VISIBLE

        mViewBinding.aliDisplayView.setPreferDisplayView(AliDisplayView.DisplayViewType.TextureView)
        aliPlayer = AliPlayerFactory.createAliPlayer(this@AdvertActivity).also { player ->
            player.setDisplayView(mViewBinding.aliDisplayView)
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            // Looping keeps the muted video on screen for the whole countdown even when the clip
            // is shorter than showSeconds.
            player.isLoop = true
            player.setMute(true)
            player.setOnPreparedListener {
                player.start()
                startCountDown()          // 播放器就绪后再开始计时
            }
            player.setOnErrorListener {
                toIntentMain()            // 播放出错 → 直接跳主页
            }
            player.setDataSource(UrlSource().apply { uri = "file://${file.absolutePath}" })
            player.prepare()
        }
    }

    // ── Glide 回调：图片就绪 → 倒计时；加载失败 → 直接跳主页 ────────────────────

    private fun glideListener(): RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?,
                target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                toIntentMain(); return true   // 加载失败直接进主页
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?,
                dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                // Runs once the drawable is ready; repeat calls are ignored inside startCountDown.
                startCountDown()
                return false                  // 交由 Glide 继续正常设置到 ImageView
            }
        }

    // ── 倒计时：超时或手动跳过均调用 toIntentMain ──────────────────────────────

    private fun startCountDown() {
        if (timer != null) return         // 防止重复启动
        // Example: showSeconds 5 gives a 5000 ms timer ticking every 1000 ms; rounding
        // millisUntilFinished / 1000 turns ticks near 5000, 4000 and so on into 5, 4 and so on on
        // tvTime.
        timer = object : CountDownTimer(showSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = Math.round(millisUntilFinished / 1000f)
                mViewBinding.tvTime.text =
                    resources.getString(R.string.str_advert_time, "$time")
            }

            override fun onFinish() {
                cancel()
                toIntentMain()
                resources.getString(R.string.str_advert_time, "$showSeconds")
            }
        }
        timer?.start()
    }

    // ── 跳转主页 ──────────────────────────────────────────────────────────────

    internal fun toIntentMain() {
        // Every exit path ends here; finish removes the splash, so Back from MainActivity does not
        // return to the advert.
        startActivity(Intent(this@AdvertActivity, MainActivity::class.java))
        finish()
    }

    // ── View 初始化 ───────────────────────────────────────────────────────────

    override fun initView() {
        statusBarDarkFont()

        val adLinkUrl = intent.getStringExtra(object2).toString()
        if (adLinkUrl.isEmpty()) {
            mViewBinding.viewBgEdit.visibility = View.GONE
            mViewBinding.tvCue.visibility = View.GONE
        }
        // Starts MainActivity and then WebActivity with the link, so the web page is shown on top
        // of the main screen.
        mViewBinding.viewBgEdit.setOnClickListener {
            toIntentMain()
            WebActivity.start(this@AdvertActivity, adLinkUrl)
            finish()
        }
        mViewBinding.tvSkip.setOnClickListener { toIntentMain() }
    }

    override fun getLayoutResId(): Int = R.layout.activity_advert

    // ── 资源清理 ──────────────────────────────────────────────────────────────

    override fun onDestroy() {
        // Cancelling the timer stops a pending onFinish from launching MainActivity after this
        // screen is gone, and the player created in playVideo is stopped and released.
        super.onDestroy()
        timer?.cancel()
        timer = null
        aliPlayer?.stop()
        aliPlayer?.release()
        aliPlayer = null
    }
}
