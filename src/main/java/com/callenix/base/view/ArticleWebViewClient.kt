/*
 * After a page loads, runs two JavaScript snippets in the WebView. The first caps image width and
 * makes the view visible. The second makes each image clickable and reports the clicked image
 * through a page-side bridge object.
 */
package com.callenix.base.view

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ArticleWebViewClient(
    private val onImageClick:((List<String>, position: Int) -> Unit)? = null,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Both scripts are run through javascript: URLs, which the WebView evaluates in the
        // current page instead of navigating away.
        imgReset(view)//图片加载改
        injectImageClickJS(view)//注入JS代码，实现图片点击
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}

//限制图片最大宽度并显示WebView
private fun imgReset(view: WebView?) {
    view?.loadUrl("javascript:(function(){" +
            "var objs = document.getElementsByTagName('img'); " +
            "for(var i=0;i<objs.length;i++)  " +
            "{" +
            "var img = objs[i];       " +
            "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
            "}" +
            "})()")

    // Runs whether or not the page contains any images.
    view?.visibility = View.VISIBLE
}

private fun injectImageClickJS(view: WebView?) {
    view?.loadUrl("javascript:(function(){" +
            "var objs = document.getElementsByTagName('img'); " +
            "var urls = []; " +
            "for(var i=0;i<objs.length;i++) {" +
            "     var img = objs[i];" +
            "     urls.push(img.src);" +
            "     img.onclick = (function(index) {" +
            "         return function() {" +
            "             window.imagePreview.onImageClick(JSON.stringify(urls), index);" +
            "         };" +
            "     })(i);" +
            " }" +
            "})()")
}
