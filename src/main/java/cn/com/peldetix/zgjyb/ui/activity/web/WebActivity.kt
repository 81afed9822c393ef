/*
 * Loads a URL in a WebView with JavaScript and DOM storage on, and shows load progress and the
 * page title in the toolbar. start packs the URL and an optional report id and object type into
 * the Intent. initData loads the URL and, only when a report id is present, registers observers
 * and requests share info; when that info arrives, the share button becomes visible. Back
 * navigation, from either the toolbar or the back key, walks back through the WebView history
 * before closing.
 */
package cn.com.peldetix.zgjyb.ui.activity.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.databinding.ActivityWebBinding
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

/**
 * 应用内网页：用户协议、隐私政策、广告、常见问题、外链稿件等。
 * 外链稿件（带 reportId）在标题栏右侧可分享。
 */
class WebActivity : BaseActivity<HandViewModel, ActivityWebBinding>() {

    companion object {
        private const val URL = "url"
        private const val REPORT_ID = "reportId"
        private const val OBJECT_TYPE = "objectType"

        /**
         * reportId and objectType default to empty strings, which skip the share lookup.
         */
        fun start(ctx: Context, url: String, reportId: String = "", objectType: String = "") {
            val intent = Intent(ctx, WebActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(REPORT_ID, reportId)
                putExtra(OBJECT_TYPE, objectType)
                // 从对话框等非 Activity 的 Context 打开时需要新任务栈
                if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override val mViewModel: HandViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_web

    /**
     * Empty unless the page was opened for a report; initData reads both values from the Intent.
     */
    private var mReportId = ""
    private var mObjectType = ""
    /**
     * Set by the share-info observer; showShare refuses to open while it is null.
     */
    private var mShareInfo: ReportShareInfoBean? = null
    /**
     * Built on first use with the share info held at that moment, then reused.
     */
    private var mPopShare: ReportSharePop? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        whiteBar()
        mViewBinding.webToolbar.setNavigationOnClickListener { goBack() }
        mViewBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with useWideViewPort, this fits wide pages to the screen width instead of
            // showing them at desktop scale.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Lets an https page load http resources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // 页内链接继续在本页打开
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    mViewBinding.progressBar.progress = newProgress
                    // The bar hides once progress reaches 100 and shows again when a new load
                    // reports less.
                    mViewBinding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A null title clears the toolbar text.
                    mViewBinding.webTitle.text = title ?: ""
                }
            }
        }
        mViewBinding.ivShare.setOnClickListener { showShare() }
    }

    override fun initData() {
        val url = intent.getStringExtra(URL) ?: ""
        mReportId = intent.getStringExtra(REPORT_ID) ?: ""
        mObjectType = intent.getStringExtra(OBJECT_TYPE) ?: ""
        // Without a URL the page stays blank and only a toast is shown.
        if (url.isEmpty()) {
            ToastUtil.showToast("没有获取到链接地址")
        } else {
            mViewBinding.webView.loadUrl(url)
        }

        // Observers are registered only for report pages, so plain pages never show the share
        // button.
        if (mReportId.isNotEmpty()) {
            mViewModel.shareInfoLiveData.observe(this) {
                mShareInfo = it
                mViewBinding.ivShare.visibility = View.VISIBLE
            }
            mViewModel.bitmapPath.observe(this) {
                // The toast shows whatever path bitmapPath delivers.
                ToastUtil.showToast("图片保存成功:$it")
            }
            val map = HashMap<String, String>()
            map["objectId"] = mReportId
            map["objectType"] = mObjectType
            mViewModel.getShareInfo(RetrofitUtil.createJsonRequest(map))
        }
    }

    private fun showShare() {
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        if (mPopShare == null) {
            mPopShare = ReportSharePop(this, mShareInfo) {
                mViewModel.saveQRCodeBitmap(it)
            }
        }
        mPopShare?.showPopupWindow(mViewBinding.ivShare)
    }

    //网页能后退时先后退
    private fun goBack() {
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Applies goBack's rule to the hardware back key. Other keys, and back with no history,
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Destroyed here so the page stops running once the screen closes.
        mViewBinding.webView.destroy()
        super.onDestroy()
    }
}
