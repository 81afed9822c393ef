/*
 * Shows a PDF inside a WebView. startActivity puts the address in an intent extra, and initData
 * passes it to preView, which opens a bundled asset page with that address as its query string. A
 * download route fetches the file with OkHttp into a hash-named file in the app's external
 * downloads folder, streaming through a .part file and pushing progress to progressBar and
 * tvProgress on the main thread. An inline route embeds a base64 data URL in a PDF.js page that
 * draws pages one at a time and reports back through PdfJsInterface under the name PdfJsBridge.
 * onDestroy tears the WebView down.
 */
package cn.com.peldetix.zgjyb.ui.activity.pdf

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityPdfReaderBinding
import cn.com.peldetix.zgjyb.viewmodel.VideoPlayerDtsViewModel
import com.callenix.base.base.BaseActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.android.inject

class PdfReaderActivity : BaseActivity<VideoPlayerDtsViewModel, ActivityPdfReaderBinding>() {
    /**
     * PDF_FILE_URL is the one extra key shared by startActivity, which writes it, and initData,
     * which reads it back.
     */
    companion object {
        private const val PDF_FILE_URL = "pdf_file_url"
        fun startActivity(context: Context, pdfFileUrl: String) {
            val intent = Intent(context, PdfReaderActivity::class.java)
            intent.putExtra(PDF_FILE_URL, pdfFileUrl)
            context.startActivity(intent)
        }
    }
    /**
     * Koin resolves the view model lazily, on the first access to mViewModel.
     */
    override val mViewModel: VideoPlayerDtsViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_pdf_reader
    // JS接口类，供页面中的PDF.js回调Android端
    inner class PdfJsInterface {
        @JavascriptInterface
        fun onPdfLoaded(pageCount: Int) {
            runOnUiThread {
                Log.d("PDF_JS_BRIDGE", "PDF loaded, total pages: $pageCount")
                Toast.makeText(this@PdfReaderActivity, "PDF共$pageCount 页，开始渲染", Toast.LENGTH_SHORT).show()
            }
        }
        @JavascriptInterface
        fun onRenderSuccess() {
            runOnUiThread {
                Log.d("PDF_JS_BRIDGE", "All pages rendered successfully")
                mViewBinding.tvProgress.visibility = View.GONE
                Toast.makeText(this@PdfReaderActivity, "PDF渲染完成", Toast.LENGTH_SHORT).show()
            }
        }
        @JavascriptInterface
        fun onRenderError(errorMsg: String) {
            runOnUiThread {
                Log.e("PDF_JS_BRIDGE", "Render error: $errorMsg")
                mViewBinding.tvProgress.visibility = View.GONE
                Toast.makeText(this@PdfReaderActivity, "PDF渲染错误: $errorMsg", Toast.LENGTH_SHORT).show()
            }
        }
        // 供JS直接调用，隐藏进度提示
        @JavascriptInterface
        fun hideProgress() {
            runOnUiThread {
                mViewBinding.tvProgress.visibility = View.GONE
            }
        }
    }
    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        setupWebView()
        setupDownloadButton()
    }
    /**
     * If the extra is absent, pdfUrl is null and preView's string concatenation turns it into the
     * literal text "null" in the query string.
     */
    override fun initData() {
        val pdfUrl = intent.getStringExtra(PDF_FILE_URL)
        preView(pdfUrl)
    }
    private fun setupDownloadButton() {
        mViewBinding.btnDownload.setOnClickListener {
        }
    }
    /**
     * The same URL always yields the same name, which lets downloadPdf treat an existing file as a
     * cached copy. hashCode is a signed Int, so names such as pdf_-1234567.pdf occur.
     */
    private fun getUniqueFileNameFromUrl(url: String): String {
        // 用URL的哈希码作为文件名
        val urlHash = url.hashCode() // 生成整数哈希
        return "pdf_$urlHash.pdf"
    }
    /**
     * Sends a fixed address through preView, the same path initData takes with the intent's
     * address.
     */
    private fun startDownload2() {
        val url ="http://pic.pdf-store.example/ebook_pdf/zjck20250106.pdf"
        preView(url)
    }
    private fun startDownload() {
        // The visible progressBar serves as the busy flag: it is shown before the coroutine starts
        // and hidden only in the finally block, so a second tap during a download gets a toast
        // instead.
        if (mViewBinding.progressBar.isVisible) {
            Toast.makeText(this, "正在下载中，请稍候", Toast.LENGTH_SHORT).show()
            return
        }
        val pdfUrl ="http://pic.pdf-store.example/ebook_pdf/20250813/d2b44367-4155-4af0-8b38-8b8e8b4e3652.pdf"
        if (pdfUrl.isEmpty()) {
            Toast.makeText(this, "PDF下载链接无效", Toast.LENGTH_SHORT).show()
            return
        }
        // The UI is put into its busy state on the main thread before the IO coroutine starts, so
        // the guard above holds from the moment of the tap.
        mViewBinding.progressBar.visibility = View.VISIBLE
        mViewBinding.tvProgress.visibility = View.VISIBLE
        mViewBinding.btnDownload.isEnabled = false
        mViewBinding.tvProgress.text = "0%"
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the download
        // does not outlive the screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 1. 下载PDF文件
                val localPath = downloadPdf(pdfUrl)
                // 2. 显示结果提示
                if (localPath != null) {
                    // View and Toast calls must run on the main thread, so each result is reported
                    // inside withContext(Dispatchers.Main).
                    withContext(Dispatchers.Main) {
                        Log.d("PDF_DOWNLOAD", "PDF saved to: $localPath")
                        mViewBinding.tvProgress.text = "PDF文件下载并校验成功！"
                        Toast.makeText(this@PdfReaderActivity, "PDF文件下载并校验成功！", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@PdfReaderActivity, "下载失败或链接无效", Toast.LENGTH_SHORT).show()
                        // 恢复按钮状态，允许用户重试
                        mViewBinding.btnDownload.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                // A non-success HTTP status from downloadPdf arrives here as an Exception whose
                // message carries the status code.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PdfReaderActivity, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // 3. 隐藏进度条，恢复按钮状态（必执行）
                withContext(Dispatchers.Main) {
                    mViewBinding.progressBar.visibility = View.GONE
                    mViewBinding.tvProgress.visibility = View.GONE
                    mViewBinding.btnDownload.isEnabled = true
                }
            }
        }
    }
    /**
     * 下载PDF文件（带进度更新）
     */
    private suspend fun downloadPdf(url: String): String? = withContext(Dispatchers.IO) {
        // The file lives in the app-specific external Downloads directory under the hashed name,
        // so one URL always maps to one path.
        val pdfFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            getUniqueFileNameFromUrl(url)
        )
        // 文件已存在则直接返回路径
        if (pdfFile.exists() && pdfFile.length() > 0L) {
            withContext(Dispatchers.Main) {
                mViewBinding.tvProgress.text = "已加载缓存PDF"
                Toast.makeText(this@PdfReaderActivity, "文件已存在，无需重复下载", Toast.LENGTH_SHORT).show()
            }
            return@withContext pdfFile.absolutePath
        }else{
            // execute() blocks the calling thread, which is acceptable because the surrounding
            // withContext runs on Dispatchers.IO; use() closes the response and its body on every
            // exit path.
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw Exception("下载失败: ${response.code}")
                }
                // A missing body gives null, which startDownload shows as its failure toast and
                // then re-enables the button.
                val body = response.body ?: return@withContext null
                // contentLength() is -1 when the server sends no length; the totalBytes > 0 guard
                // below then skips every progress update.
                val totalBytes = body.contentLength()
                val inputStream = body.byteStream()
                val buffer = ByteArray(4096)
                var downloadedBytes = 0L
                // Writing to a sibling .part file keeps a partial download from matching the cache
                // check above if the stream fails partway through.
                val tmpFile = File(pdfFile.parentFile, pdfFile.name + ".part")
                FileOutputStream(tmpFile).use { fos ->
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        // 更新进度
                        withContext(Dispatchers.Main) {
                            if (totalBytes > 0L) {
                                // Multiplying before dividing keeps the Long arithmetic exact, for
                                // example 2,048,000 * 100 / 4,096,000 = 50; integer division
                                // rounds down, so 100 appears only when every byte has arrived.
                                val progress = (downloadedBytes * 100 / totalBytes).toInt()
                                mViewBinding.apply {
                                    progressBar.max = 100
                                    progressBar.progress = progress
                                    tvProgress.text = "$progress%"
                                }
                            }
                        }
                    }
                }
                // The Boolean result of renameTo is not read; the existence and length check below
                // decides the outcome instead.
                tmpFile.renameTo(pdfFile)
                // 校验PDF文件完整性
                return@withContext if (pdfFile.exists() && pdfFile.length() > 0L) {
                    pdfFile.absolutePath
                } else {
                    pdfFile.delete()
                    null
                }
            }
        }
    }
    private fun setupWebView() {
        val webSettings = mViewBinding.webView.settings
        // JavaScript must be on for PDF.js and for calls into PdfJsBridge.
        webSettings.javaScriptEnabled = true
        // The viewer comes from file:///android_asset, which stays readable; other local files and
        // content providers stay closed to the page.
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = false
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true
        // Together with useWideViewPort, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccessFromFileURLs = false
        // The viewer page fetches the PDF from its server.
        webSettings.allowUniversalAccessFromFileURLs = true
        // Lets a secure page load insecure http resources instead of blocking them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.userAgentString = webSettings.userAgentString + " Mozilla/5.0 (Linux; Android) AppleWebKit/537.36"
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setEnableSmoothTransition(true) // 平滑过渡
        mViewBinding.root.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Remote debugging of the page is enabled only when the installed app carries
        // FLAG_DEBUGGABLE, that is, in debuggable builds.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        mViewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.e("PDF_WEBVIEW", "WebView error: $errorCode, $description, $failingUrl")
                Toast.makeText(this@PdfReaderActivity, "WebView加载错误: $description", Toast.LENGTH_SHORT).show()
            }
            // Logs the view's size and visibility, then invalidates it 200 ms later so the
            // finished page is drawn once the layout has settled.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 打印WebView的尺寸和可见性，确认是否可见
                val width = view?.width
                val height = view?.height
                val visibility = view?.visibility
                Log.d("PDF_WEBVIEW", "WebView page finished: $url, size: ${width}x$height, visibility: $visibility")
                // 延迟200ms刷新WebView，避免布局未刷新导致的内容不显示
                mViewBinding.webView.postDelayed({
                    mViewBinding.webView.invalidate()
                }, 200)
            }
        }
        mViewBinding.webView.webChromeClient = object : WebChromeClient() {}
    }
    // 加载PDF Base64并调用PDF.js渲染
    private fun loadLocalPdfBase64WithPdfJs(base64Pdf: String) {
        // 强制显示WebView
        mViewBinding.webView.visibility = View.VISIBLE
        mViewBinding.webView.bringToFront()
        mViewBinding.webView.requestLayout()
        // 显示加载提示
        mViewBinding.tvProgress.visibility = View.VISIBLE
        mViewBinding.tvProgress.text = "PDF渲染中..."
        Log.d("PDF_BASE64", "Base64 prefix: ${base64Pdf.take(50)}...")
        // 延迟100ms加载HTML，确保WebView初始化完成
        mViewBinding.webView.postDelayed({
            // The script checks that pdfjsLib exists, decodes the data with atob and opens the
            // document. It then draws page 1, appends its canvas only after rendering, and
            // schedules the next page 100 ms later. Each page is scaled to 95% of the container
            // width; a 400 px container and a 612-unit page give a scale of 380 / 612, about 0.62.
            val pdfJsHtml = """
<!DOCTYPE html>
<html>
<head>
    <title>PDF阅读</title>
    <script src="file:///android_asset/pdfjs-2.0-1.943/build/pdf.js"></script>
    <style>
        /* 关键样式1：body占满WebView，避免空白区域 */
        body { 
            margin: 0; 
            padding: 10px; 
            height: 100vh; 
            width: 100vw; 
            overflow: hidden; 
            background-color: #f5f5f5; /* 灰色背景，区分空白和页面 */
        }
        /* 关键样式2：渲染容器固定尺寸，居中显示 */
        #viewerContainer { 
            width: 100%; 
            height: calc(100% - 40px); /* 减去内边距，避免溢出 */
            overflow: auto; 
            margin: 0 auto; 
            background-color: white; /* 白色背景，突出PDF内容 */
            border-radius: 4px;
            box-shadow: 0 2px 4px rgba(0,0,0,0.1);
        }
        /* 关键样式3：canvas居中，添加边框，确保可见 */
        canvas { 
            display: block; /* 避免inline默认空隙 */
            margin: 10px auto; /* 上下间距+水平居中 */
            border: 1px solid #e0e0e0; 
            max-width: 95%; /* 适应屏幕宽度，避免超出 */
            height: auto;
        }
        /* 提示文本样式，确保清晰可见 */
        .tip {
            text-align: center;
            color: #666;
            margin-top: 20px;
            font-size: 16px;
        }
        .error-tip {
            text-align: center;
            color: #ff4444;
            margin-top: 20px;
            font-size: 16px;
        }
    </style>
</head>
<body>
    <div id="viewerContainer">
        <!-- 初始加载提示 -->
        <div class="tip">正在加载PDF，请稍候...</div>
    </div>
    <script>
        function initPdfViewer() {
            if (typeof pdfjsLib === 'undefined') {
                const errorHtml = '<div class="error-tip">PDF预览组件加载失败，请检查文件路径</div>';
                document.getElementById('viewerContainer').innerHTML = errorHtml;
                PdfJsBridge.onRenderError('pdfjsLib is undefined');
                console.error('pdfjsLib is not available');
                return;
            }
            
            console.log('PDF.js initialized successfully');
            pdfjsLib.GlobalWorkerOptions.workerSrc = 'file:///android_asset/pdfjs-2.0-1.943/build/pdf.worker.js';
            loadPdfDocument('${base64Pdf}');
        }
        
        function loadPdfDocument(pdfData) {
            try {
                if (!pdfData.startsWith('data:application/pdf;base64,')) {
                    throw new Error('Base64格式错误，缺少PDF标识');
                }
                const base64Data = pdfData.split(',')[1];
                // 关键修复4：添加maxImageSize限制，避免大文件渲染崩溃
                const loadingTask = pdfjsLib.getDocument({
                    data: atob(base64Data),
                    maxImageSize: 1024 * 1024 * 5 // 5MB图片限制
                });
                
                loadingTask.promise.then(function(pdf) {
                    console.log('PDF loaded with ' + pdf.numPages + ' pages');
                    PdfJsBridge.onPdfLoaded(pdf.numPages);
                    renderPdf(pdf);
                }).catch(function(error) {
                    const errorHtml = `<div class="error-tip">----318-----  PDF加载失败：{error.message}</div>`;
                    document.getElementById('viewerContainer').innerHTML = errorHtml;
                    PdfJsBridge.onRenderError('PDF load failed: ' + error.message);
                    console.error('PDF loading failed: ' + error);
                });
            } catch (e) {
                const errorHtml = `<div class="error-tip">----324-----  PDF数据解析失败：{e.message}</div>`;
                document.getElementById('viewerContainer').innerHTML = errorHtml;
                PdfJsBridge.onRenderError('Base64 parse failed: ' + e.message);
                console.error('Base64 data parse failed: ' + e);
            }
        }
        
        function renderPdf(pdf) {
            const viewerContainer = document.getElementById('viewerContainer');
            viewerContainer.innerHTML = ''; // 清空初始提示
            
            // 关键修复5：单页渲染（避免多页并发导致的内存溢出）
            function renderSinglePage(pageNum) {
                pdf.getPage(pageNum).then(function(page) {
                    // 关键修复6：动态计算缩放比例，适配屏幕宽度
                    const containerWidth = viewerContainer.clientWidth * 0.95; // 容器宽度95%
                    const viewport = page.getViewport({ scale: 1 });
                    const scale = containerWidth / viewport.width; // 按宽度适配
                    const scaledViewport = page.getViewport({ scale: scale });
                    
                    const canvas = document.createElement('canvas');
                    const context = canvas.getContext('2d');
                    canvas.width = scaledViewport.width;
                    canvas.height = scaledViewport.height;
                    canvas.title = `----348-----  第{pageNum}页`;
                    
                    const renderContext = {
                        canvasContext: context,
                        viewport: scaledViewport
                    };
                    
                    const renderTask = page.render(renderContext);
                    renderTask.promise.then(function() {
                        console.log('Page ' + pageNum + ' rendered');
                        viewerContainer.appendChild(canvas);
                        // 渲染完成后通知Android端
                        // 修复：删除mViewBinding访问，改用JS接口通知Android隐藏进度条
                        if (pageNum === pdf.numPages) {
                            PdfJsBridge.onRenderSuccess(); // 通知渲染完成
                            PdfJsBridge.hideProgress(); // 单独调用隐藏进度条的接口
                        }
                        // 渲染下一页（递归，避免并发）
                        if (pageNum < pdf.numPages) {
                            setTimeout(() => renderSinglePage(pageNum + 1), 100);
                        }
                    }).catch(function(error) {
                        const errorHtml = `<div class="error-tip">----369-----  第' + pageNum+ '页渲染失败：' +error.message </div>`;
                        console.log('----369---error.message: '+error.message );
                        viewerContainer.innerHTML += errorHtml;
                        PdfJsBridge.onRenderError('Page ' + pageNum + ' render failed: ' + error.message);
                        console.error('Page ' + pageNum + ' rendering failed: ' + error);
                    });
                }).catch(function(error) {
                    const errorHtml = `<div class="error-tip"> ----375----- 第{pageNum}页加载失败：{error.message}</div>`;
                    viewerContainer.innerHTML += errorHtml;
                    PdfJsBridge.onRenderError('Page ' + pageNum + ' load failed: ' + error.message);
                    console.error('Page ' + pageNum + ' loading failed: ' + error);
                });
            }
            
            // 开始渲染第一页
            renderSinglePage(1);
        }
        
        // 页面加载完成后初始化
        if (document.readyState === 'loading') {
            document.addEventListener('DOMContentLoaded', initPdfViewer);
        } else {
            initPdfViewer();
        }
    </script>
</body>
</html>
            """.trimIndent()
            // baseUrl用本地路径，确保资源能加载
            mViewBinding.webView.loadDataWithBaseURL(
                "file:///android_asset/", // 指向assets目录（根目录）
                pdfJsHtml,
                "text/html",
                "UTF-8",
                null
            )
        }, 100) // 延迟100ms
    }
    // 校验文件头是否为PDF标识
    private fun isValidPdf(filePath: String): Boolean {
        // Files shorter than four bytes are rejected before any read. Otherwise the first four
        // bytes are compared with the %PDF signature that opens PDF files.
        val file = File(filePath)
        if (!file.exists() || file.length() < 4) return false
        return file.inputStream().use { input ->
            val bytes = ByteArray(4)
            input.read(bytes)
            String(bytes, Charsets.UTF_8) == "%PDF"
        }
    }
    // 读取PDF文件并转为Base64 Data URL
    private suspend fun getPdfBase64(filePath: String): String = withContext(Dispatchers.IO) {
        // The whole file is read into memory, and the encoded text is about four thirds of its
        // size. NO_WRAP keeps the output on one line, so it can sit inside a single-line
        // JavaScript string, and the prefix matches what loadPdfDocument checks and splits on the
        // comma.
        val bytes = File(filePath).readBytes()
        "data:application/pdf;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
    // 注入JS渲染Base64 PDF
    private fun loadPdfInWebView(base64Pdf: String) {
        // This calls a global loadPdfFromBase64 in whatever page is currently loaded, so that page
        // must define it. evaluateJavascript has to be called on the main thread, and the null
        // callback discards the result.
        mViewBinding.webView.evaluateJavascript(
            "loadPdfFromBase64('$base64Pdf')",
            null
        )
    }
    // 页面销毁时释放WebView资源，避免内存泄漏
    override fun onDestroy() {
        // Loading stops and the bridge name is removed before the view is detached and destroyed.
        // The WebView is taken out of its parent before destroy(), and the binding is released
        // before super.onDestroy().
        mViewBinding.webView.stopLoading()
        mViewBinding.webView.removeJavascriptInterface("PdfJsBridge")
        (mViewBinding.webView.parent as? ViewGroup)?.removeView(mViewBinding.webView)
        mViewBinding.webView.destroy()
        mViewBinding.unbind()
        super.onDestroy()
    }
    private fun preView(pdfUrl: String?) {
        // The address is appended as it stands, without URL encoding, so any ? # or & it holds
        // becomes part of index.html's own query or fragment.
        mViewBinding.webView.loadUrl("file:///android_asset/index.html?" + pdfUrl)
    }
}
