/*
 * Bridges image taps from page script to Kotlin. It decodes a JSON array of URLs, clamps the index
 * and passes both to the constructor's callback on the main thread.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 以 "imagePreview" 注册给正文 WebView：ArticleWebViewClient 注入的脚本在点图时调用
 * window.imagePreview.onImageClick(JSON.stringify(urls), index)，这里转成列表在主线程回调。
 */
class ImagePreviewJSInterface(
    private val onImageClick: (imageUrls: List<String>, position: Int) -> Unit
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onImageClick(urlsJson: String, index: Int) {
        val urls: List<String> = try {
            // Malformed JSON and a JSON null both end up as an empty list, and the tap is then
            // ignored.
            Gson().fromJson(urlsJson, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        if (urls.isEmpty()) return
        // Example: index 5 with 3 URLs posts position 2.
        val position = index.coerceIn(0, urls.size - 1)
        // JS 回调在 WebView 的后台线程，界面操作切回主线程
        mainHandler.post { onImageClick.invoke(urls, position) }
    }
}
