/*
 * Shows one article or e-paper item in a WebView, together with its author header, like, favourite
 * and follow controls, tags, related reports, comments and sharing. initData reads the extras that
 * start writes, requests the detail and the share info, and then observes HandViewModel LiveData.
 * Each detail emission refreshes the header, tags and recommendations and stores mDetailBean, and
 * renderArticleContent then decides whether a subscribe card is appended to the HTML. The card's
 * button calls back through the "AppInterface" JavaScript bridge to open SubscribeActivity, and a
 * successful result marks the object subscribed and reloads the detail. lastShowCard stops the
 * WebView from reloading while the paywall decision stays the same.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.bean.NewsDetailBean
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.bean.TagsBean
import cn.com.peldetix.zgjyb.databinding.ActivityNewsDetailBinding
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.search.SearchNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.subscribe.SubscribeActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendAdapter
import cn.com.peldetix.zgjyb.ui.adapter.newsdetails.ReportTagsAdapter
import cn.com.peldetix.zgjyb.ui.fragment.newsDetail.CommentFragment
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.DarkModeUtils
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.SaveBitmapUtils
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.isLogin
import cn.com.peldetix.zgjyb.utils.isMember
import cn.com.peldetix.zgjyb.utils.isMemberCacheFresh
import cn.com.peldetix.zgjyb.utils.isObjSubscribed
import cn.com.peldetix.zgjyb.utils.markObjSubscribed
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.view.pop.ReportMorePop
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop

import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.ArticleWebViewClient
import com.callenix.net.request.RetrofitUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI

import org.koin.android.ext.android.inject

class NewsDetailActivity : BaseActivity<HandViewModel, ActivityNewsDetailBinding>() {

    override val mViewModel: HandViewModel by inject()

    override fun getLayoutResId(): Int {
        return R.layout.activity_news_detail
    }

    /**
     * Both ids arrive as strings from the intent. Object type "3" selects the e-paper endpoint in
     * getData and hides the follow button in initData.
     */
    private var mReportId: String = ""
    private var mObjectType: String = ""

    /**
     * This is the intent's price flag, and isPaidContent uses it only when the server detail has
     * no priceFlag. A value of 1 counts as paid.
     */
    private var mPriceFlag: Int = 0
    /**
     * hasEntitlement checks this id as an object-type "3" subscription. It stays 0 when the caller
     * passes no book id.
     */
    private var mBookId: Long = 0

    /**
     * This holds the latest detail. renderArticleContent returns early while it is null, so a
     * member-flag result that arrives before the detail renders nothing.
     */
    private var mDetailBean: NewsDetailBean? = null

    /**
     * Null means the current detail has not been rendered yet. Each detail emission resets it, so
     * the page reloads even when the card decision matches the previous one.
     */
    private var lastShowCard: Boolean? = null

    /**
     * The WebView starts GONE. The chrome client below makes it visible once loading reaches 50%.
     */
    override fun initView() {
        whiteBar()
        // This bridge is exposed to page scripts as "imagePreview". It receives the image URL list
        // and a position, and it opens ImagePreviewActivity at that position.
        val imagePreviewInterface = ImagePreviewJSInterface { imageUrls, position ->
            ImagePreviewActivity.start(this, imageUrls, position)
        }
        mViewBinding.webView.apply {
            visibility = View.GONE
            settings.javaScriptEnabled = true
            addJavascriptInterface(imagePreviewInterface, "imagePreview")
            // JavascriptInterface methods run on a WebView background thread, so the work is
            // posted to the UI thread. The name "AppInterface" must match window.AppInterface in
            // buildSubscribeCardHtml.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun openSubscribe() {
                    runOnUiThread {
                        if (!checkLogin(this@NewsDetailActivity)) {
                            return@runOnUiThread
                        }
                        // A non-numeric object type falls back to 1 and a non-numeric report id
                        // falls back to 0. The result is handled in onActivityResult.
                        SubscribeActivity.startForResult(
                            this@NewsDetailActivity,
                            mObjectType.toIntOrNull() ?: 1,
                            mReportId.toLongOrNull() ?: 0L,
                            0L
                        )
                    }
                }
            }, "AppInterface")
            webViewClient = ArticleWebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 50% the page is shown even if it is only half loaded. takeIf skips
                    // setting the visibility again on every later progress tick.
                    if (newProgress >= 50) {
                        view?.takeIf { it.visibility != View.VISIBLE }?.visibility = View.VISIBLE
                    }
                }
            }
            isHorizontalScrollBarEnabled = false
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager(this)
        mRecommendAdapter = RecommendAdapter()
        mViewBinding.rcyRecommend.adapter = mRecommendAdapter

        // Tags are laid out left to right and wrap onto new rows when a row is full.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //方向 是x轴横向，y轴纵向
        flexboxLayoutManager.flexDirection = FlexDirection.ROW

        //flexWrap：是否换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        mViewBinding.rcyTag.layoutManager = flexboxLayoutManager

        mTagAdapter = ReportTagsAdapter(R.layout.item_all_tab)
        mViewBinding.rcyTag.adapter = mTagAdapter
        // The dark setting is applied only when the WebView supports FORCE_DARK. The app theme is
        // read once, here, from the application context.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (DarkModeUtils.isDarkMode(CbjApp.appContext)) {
                WebSettingsCompat.setForceDark(
                    mViewBinding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            } else {
                WebSettingsCompat.setForceDark(
                    mViewBinding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
        setListener()
    }

    private fun setListener() {
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        // A login is required first. The add or remove flag is chosen from the current selection,
        // but the selection and the count change only when the ViewModel's like LiveData fires.
        mViewBinding.tvNewsLike.setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            if (it.isSelected) {
                mViewModel.getLikeAddOrRemove(mReportId, mObjectType, mAddFlag)
            } else {
                mViewModel.getLikeAddOrRemove(mReportId, mObjectType, mDeleteFlag)
            }
        }

        // This works like the like button but uses the favourite endpoint and the favourite
        // LiveData.
        mViewBinding.tvNewsCollect.setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            if (it.isSelected) {
                mViewModel.getCollectAddOrRemove(mReportId, mObjectType, mAddFlag)
            } else {
                mViewModel.getCollectAddOrRemove(mReportId, mObjectType, mDeleteFlag)
            }
        }

        // A selected button sends mDeleteFlag ("0") and an unselected one sends mAddFlag ("1").
        // The reply is parsed in followUserLiveData and applied by changeFollow.
        mViewBinding.tvFollow.setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            if (it.isSelected) {
                mViewModel.getFollowUser(mAuthorId, mDeleteFlag.toString())
            } else {
                mViewModel.getFollowUser(mAuthorId, mAddFlag.toString())
            }

        }
        mViewBinding.tvComment.setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            showCreateComment()
        }
        mViewBinding.ivMore.setOnClickListener {
            showMore()
        }
        mViewBinding.ivNewsShare.setOnClickListener {
            showShare()
        }
        // Builds a one-item audio playlist from the current detail's cover picture, text fields
        // and aiAudio. If no detail has arrived yet, the list is empty, but openAudio is still
        // called with index 0.
        mViewBinding.ivListen.setOnClickListener {

            val contentList: MutableList<BaseMultiQuickItem> = java.util.ArrayList()
            val data = mViewModel.newsDetailLiveData.value
            if (data != null) {
                val imgs = ArrayList<String>()
                imgs.add(data.pic)
                val item = RecordsBean(
                    id = data.id,
                    objectType = mObjectType,
                    picList = imgs,
                    title = data.title,
                    intro = data.intro,
                    type = data.type,
                    aiAudio = data.aiAudio,
                )
                contentList.add(BaseMultiQuickItem(0, item))
            }
            NavigationHelper.openAudio(this, contentList, 0)
        }
        mViewBinding.ivHead.setOnClickListener {
            PersonDetailActivity.start(this, mAuthorId, 1)
        }
        // dataList and the adapter are filled in the same loop, so a position indexes both. The
        // related item opens with its own priceFlag and a book id of 0.
        mRecommendAdapter.setOnItemClickListener { _, _, position ->
            val item = dataList[position].data
            start(this, item.id, item.objectType, item.priceFlag)
        }
        // The tag's name is used as the search query. The item is cast to TagsBean because the
        // adapter's data is untyped here.
        mTagAdapter.setOnItemClickListener { _, _, position ->
            SearchNewsActivity.start(this, (mTagAdapter.data[position] as TagsBean).name)
        }
    }


    private var mPopShare: ReportSharePop? = null
    private lateinit var mTagAdapter: ReportTagsAdapter

    /**
     * The dialog is shown before its buttons are wired up. Confirm checks the login again and
     * rejects empty text with a toast; whitespace-only text still passes isEmpty. The dialog is
     * cancelled before the request is sent.
     */
    private fun showCreateComment() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_create_comment, null)
        dialog.setContentView(view)

        dialog.show()
        view.findViewById<TextView>(R.id.comment_tv_cancel).setOnClickListener {
            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.comment_tv_confirm).setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            val strContent = view.findViewById<EditText>(R.id.comment_et_content).text.toString()
            if (strContent.isEmpty()) {
                ToastUtil.showToast("内容不可为空")
                return@setOnClickListener
            }
            dialog.cancel()
            getSendComment(strContent)
        }
    }

    private var mPopMore: ReportMorePop? = null
    private var mStandardSize: Int = 14

    /**
     * CommentFragment receives mReportId and mObjectType at creation, so this must run after
     * initData has read the extras. Both fragments are added once, with no tags.
     */
    private fun initTab() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(
            R.id.container_comment,
            CommentFragment.getInstance(mReportId, mObjectType)
        )
        beginTransaction.add(R.id.container_video, ReportVideoFragment())
        beginTransaction.commit()
    }

    /**
     * getStringExtra returns null for a missing extra, and toString turns that into the string
     * "null", which is then sent as the id.
     */
    override fun initData() {
        mReportId = intent.getStringExtra(object1).toString()
        mObjectType = intent.getStringExtra(object2).toString()
        mPriceFlag = intent.getIntExtra(object3, 0)
        mBookId = intent.getLongExtra(object4, 0L)
        if (mObjectType == "3") {
            mViewBinding.tvFollow.visibility = View.GONE
        }
        initTab()
        getData()
        getShareInfo()

        // The like and favourite selections are only ever set to true here. Clearing them is left
        // to the remove LiveData observers.
        mViewModel.newsDetailLiveData.observe(this) {
            if (it.tags.isNullOrEmpty()) {
                mViewBinding.tvTag.visibility = View.GONE
                mViewBinding.rcyTag.visibility = View.GONE
            } else {
                mTagAdapter.data.clear()
                mTagAdapter.notifyDataSetChanged()
                mTagAdapter.addData(it.tags)
            }
            if (it.aiAudio.isNullOrEmpty().not()) {
                mViewBinding.ivListen.visibility = View.VISIBLE
            }
            if (it.authorId.isNullOrEmpty()) {
                mViewBinding.ivHead.visibility = View.GONE
                mViewBinding.tvName.visibility = View.GONE
                mViewBinding.tvTime.visibility = View.GONE
                mViewBinding.tvFollow.visibility = View.GONE
            }
            //记录ID 给关注使用
            mAuthorId = it.authorId

            mViewBinding.tvTitle.text = it.title
            if (it.authorImg != null) {
                mViewBinding.ivHead.setImageURI(it.authorImg, true)
            }
            mViewBinding.tvName.text = it.authorName
            mViewBinding.tvTime.text = it.releaseTime
            mViewBinding.tvNewsLike.text = it.likeCount
            mViewBinding.tvNewsCollect.text = it.favoritesCount


            //0 否  1 是 收藏
            if (it.likeFlag == 1) {
                mViewBinding.tvNewsLike.isSelected = true
            }
            if (it.favoritesFlag == 1) {
                mViewBinding.tvNewsCollect.isSelected = true
            }
            changeFollow(it.followFlag)
            mDetailBean = it
            // Clearing the last decision forces renderArticleContent to load the new content.
            lastShowCard = null
            renderArticleContent()
            // Entitlement is refreshed only for logged-in readers of paid content who lack local
            // entitlement or whose member cache is stale. The answer re-renders through
            // memberFlagLiveData.
            if (isPaidContent(it.priceFlag) && isLogin() && (!hasEntitlement() || !isMemberCacheFresh())) {
                refreshEntitlement()
            }
            // dataList is cleared together with the adapter so that positions in the click
            // listener stay aligned.
            dataList.clear()
            mRecommendAdapter.data.clear()
            mRecommendAdapter.notifyDataSetChanged()
            for (item in it.relatedReports.indices) {
                val relatedReportsBean = it.relatedReports[item]
                dataList.add(
                    BaseMultiQuickItem(
                        relatedReportsBean.picType,
                        relatedReportsBean
                    )
                )
            }
            mRecommendAdapter.addData(dataList)
        }

        // A new member flag can turn the decision from unresolved to resolved, so the content is
        // rendered again. lastShowCard prevents a reload when the decision is unchanged.
        mViewModel.memberFlagLiveData.observe(this) {

            renderArticleContent()
        }

        mViewModel.infoAddLikeLiveData.observe(this) {
            mViewBinding.tvNewsLike.isSelected = true
            changeLike()
        }

        mViewModel.infoRemoveLikeLiveData.observe(this) {
            mViewBinding.tvNewsLike.isSelected = false
            changeLike()
        }

        mViewModel.infoAddCollectLiveData.observe(this) {
            mViewBinding.tvNewsCollect.isSelected = true
            changeCollect()
        }

        mViewModel.infoRemoveCollectLiveData.observe(this) {
            mViewBinding.tvNewsCollect.isSelected = false
            changeCollect()
        }

        mViewModel.followUserLiveData.observe(this) {
            changeFollow(it.toInt())
        }

        // showShare refuses to open until this value has been stored.
        mViewModel.shareInfoLiveData.observe(this) {
            mShareInfo = it
        }

        // The scan registers the saved file with the media store so the gallery can list it.
        mViewModel.bitmapPath.observe(this) {
            //通知相册更新
            MediaScannerConnection.scanFile(
                this, arrayOf(it), null,
                null
            )
            val msg = "图片保存成功:$it"
            ToastUtil.showToast(msg)
        }
    }
    /**
     * A server flag always takes precedence over the intent flag. For example, a server value of 0
     * with an intent value of 1 counts as free, and a null server value with an intent value of 1
     * counts as paid.
     */
    private fun isPaidContent(serverPriceFlag: Int?) =
        if (serverPriceFlag != null) serverPriceFlag == 1 else mPriceFlag == 1

    /**
     * Any one of three sources grants access: membership, a subscription to this object, or a
     * subscription to the book as type "3". With no book id, "0" is checked.
     */
    private fun hasEntitlement(): Boolean =
        isMember() ||
                isObjSubscribed(mObjectType, mReportId) ||
                isObjSubscribed("3", mBookId.toString())

    /**
     * The result arrives through memberFlagLiveData, whose observer calls renderArticleContent.
     */
    private fun refreshEntitlement() {
        mViewModel.getMemberFlag(0, 0L, 0L)
    }

    /**
     * A logged-out reader counts as resolved, so the card shows at once. A logged-in reader counts
     * as resolved only once the member cache is fresh.
     */
    private fun entitlementResolved(): Boolean = !isLogin() || isMemberCacheFresh()

    /**
     * Worked case: paid content, logged in, stale cache. The first render computes false and loads
     * the plain content. When the flag returns fresh with no entitlement, the decision becomes
     * true and the page reloads with the card.
     */
    private fun renderArticleContent() {
        val detail = mDetailBean ?: return
        val shouldShowCard =
            isPaidContent(detail.priceFlag) && !hasEntitlement() && entitlementResolved()
        if (lastShowCard == shouldShowCard) return
        lastShowCard = shouldShowCard
        // The card markup is appended after the whole content string.
        val rawContent = if (shouldShowCard) detail.content + buildSubscribeCardHtml() else detail.content
        mViewBinding.webView.loadDataWithBaseURL(
            null,
            wrapRichContentForWebView(rawContent),
            "text/html", "UTF-8", null
        )
    }

    /**
     * The onclick handler calls the "AppInterface" bridge registered in initView, so the two names
     * must stay the same.
     */
    private fun buildSubscribeCardHtml(): String = """<div style='margin: 20px 16px; background-color: rgb(58, 28, 113); border-radius: 12px; padding: 24px 20px; text-align: center;'>
    <p style='color: rgb(101, 176, 248); font-size: 15px; margin: 0 0 10px 0;'>订阅会员专享</p>
    <p style='color: rgb(255, 255, 255); font-size: 18px; font-weight: bold; margin: 0 0 20px 0;'>订阅后阅读全文</p>
    <div onclick='window.AppInterface.openSubscribe()' style='background-color: rgb(79, 164, 240); color: rgb(255, 255, 255); padding: 12px 0; border-radius: 25px; font-size: 16px; font-weight: 500; cursor: pointer; -webkit-tap-highlight-color: transparent;'>立刻订阅</div>
</div>"""

    /**
     * deviceType is sent as an empty string. Object type "3" uses the e-paper request, and every
     * other type uses the news request.
     */
    private fun getData() {
        val hashMap = HashMap<String, String>()
        hashMap["reportId"] = mReportId
        hashMap["objectType"] = mObjectType
        hashMap["deviceType"] = ""
        if (mObjectType == "3") {
            mViewModel.getEPaperDetail(
                RetrofitUtil.createJsonRequest(
                    hashMap,
                )
            )
        } else {
            mViewModel.getNewsDetail(
                RetrofitUtil.createJsonRequest(
                    hashMap,
                )
            )
        }

    }

    /**
     * Content that contains "<html" anywhere, in any case, is returned as is. Otherwise it is
     * wrapped in a page with a viewport, reading styles and a script that gives every video
     * controls and inline playback, and sets preload to metadata unless the video already has one.
     */
    private fun wrapRichContentForWebView(content: String): String {
        if (content.contains("<html", ignoreCase = true)) return content
        return """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8" />
                <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no" />
                <style>
                    p, div {
                        line-height: 1.8;
                        letter-spacing: 0.04em;
                    }
                    img, video {
                        max-width: 100%;
                        height: auto;
                    }
                    video {
                        width: 100%;
                        display: block;
                        background: #000;
                    }
                </style>
            </head>
            <body>
            $content
            <script>
                (function () {
                    var videos = document.getElementsByTagName('video');
                    for (var i = 0; i < videos.length; i++) {
                        var video = videos[i];
                        video.setAttribute('controls', 'controls');
                        video.setAttribute('playsinline', 'playsinline');
                        video.setAttribute('webkit-playsinline', 'webkit-playsinline');
                        video.setAttribute('x5-playsinline', 'true');
                        if (!video.getAttribute('preload')) {
                            video.setAttribute('preload', 'metadata');
                        }
                    }
                })();
            </script>
            </body>
            </html>
        """.trimIndent()
    }

    //发表评论
    private fun getSendComment(strContent: String) {
        // parentId is left empty. The comment text is sent exactly as typed.
        val hashMap = HashMap<String, String>()
        hashMap["reportId"] = mReportId
        hashMap["objectType"] = mObjectType
        hashMap["parentId"] = ""
        hashMap["content"] = strContent
        mViewModel.getAddComment(RetrofitUtil.createJsonRequest(hashMap))
    }

    /**
     * These values are sent as the add and remove flags in requests. The follow request sends them
     * as strings.
     */
    private val mAddFlag: Int = 1

    private var mDeleteFlag: Int = 0

    private var mShareInfo: ReportShareInfoBean? = null
    private var mAuthorId: String = ""

    private fun getShareInfo() {
        val hashMap = HashMap<String, String>()
        hashMap["objectId"] = mReportId
        hashMap["objectType"] = mObjectType
        mViewModel.getShareInfo(RetrofitUtil.createJsonRequest(hashMap))
    }

    /**
     * The popup is built once with the share info available at that moment. Its callback passes
     * the produced bitmap to checkPermissions and then dismisses the popup.
     */
    private fun showShare() {
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        if (mPopShare == null) {
            mPopShare = ReportSharePop(this, mShareInfo) {
                checkPermissions(it)
                mPopShare?.dismiss()

            }
        }
        mPopShare?.showPopupWindow(mViewBinding.ivNewsShare)
    }


    /**
     * The popup is created once and anchored to the share icon. Its callback sets textZoom from
     * the chosen size relative to the baseline of 14 in mStandardSize.
     */
    private fun showMore() {
        if (mPopMore == null) {
            mPopMore = ReportMorePop(this) {
                mViewBinding.webView.settings.textZoom = (it / mStandardSize * 100).toInt()
            }
        }
        mPopMore?.showPopupWindow(mViewBinding.ivNewsShare)
    }


    /**
     * A flag of 1 means followed. Any other value, including 0, shows the unfollowed state.
     */
    private fun changeFollow(followFlag: Int) {
        if (followFlag == 1) {
            mViewBinding.tvFollow.text = "已关注"
            mViewBinding.tvFollow.isSelected = true
        } else {
            mViewBinding.tvFollow.text = "关注"
            mViewBinding.tvFollow.isSelected = false
        }
    }

    /**
     * The displayed count moves by one to match the new selection. For example, "12" becomes "13"
     * when the item is selected. The text must parse as an integer.
     */
    private fun changeLike() {
        if (mViewBinding.tvNewsLike.isSelected) {
            mViewBinding.tvNewsLike.text =
                (mViewBinding.tvNewsLike.text.toString().toInt() + 1).toString()
        } else {
            mViewBinding.tvNewsLike.text =
                (mViewBinding.tvNewsLike.text.toString().toInt() - 1).toString()
        }
    }

    private fun changeCollect() {
        if (mViewBinding.tvNewsCollect.isSelected) {
            mViewBinding.tvNewsCollect.text =
                (mViewBinding.tvNewsCollect.text.toString().toInt() + 1).toString()
        } else {
            mViewBinding.tvNewsCollect.text =
                (mViewBinding.tvNewsCollect.text.toString().toInt() - 1).toString()
        }
    }

    /**
     * Every result is forwarded to the share SDK. A successful subscribe result marks the object
     * subscribed locally, so hasEntitlement becomes true, and the detail is fetched again; that
     * resets lastShowCard and renders the content without the card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // 102: result of the subscribe page
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            markObjSubscribed(mObjectType, mReportId)
            getData()
        }
    }


    /**
     * CookieManager is a process-wide singleton, so removing all cookies affects every WebView in
     * the app.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.webView.clearCache(true);
        mViewBinding.webView.clearHistory();
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
    }

    private lateinit var mRecommendAdapter: RecommendAdapter


    /**
     * Both helpers are created lazily on the first call to checkPermissions and reused after that.
     */
    var rxPermissionsUtil: RxPermissionsUtil? = null
    var rxPermissions: RxPermissions? = null
    var per = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    private val dataList: MutableList<BaseMultiQuickItem> = ArrayList()


    /**
     * On API 30 and above the bitmap goes straight to the MediaStore with no permission request.
     * Below that, a snackbar explains the request, and a grant saves the bitmap through the
     * ViewModel, whose path comes back through bitmapPath. The callback is replaced on each call.
     */
    fun checkPermissions(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SaveBitmapUtils.saveImageToMediaStore(this, bitmap)
            return
        }
        SnackBarUtil.show(this, mViewBinding.tvTitle, per)
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        if (rxPermissionsUtil == null) {
            rxPermissions?.let {
                rxPermissionsUtil = RxPermissionsUtil(this, it)
            }
        }
        rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
            override fun onPermissionsResponse(state: Boolean) {
                //无论结果如何，只要响应了，就dismiss掉Snackbar
                SnackBarUtil.dismiss()
                if (state) {
                    mViewModel.saveQRCodeBitmap(bitmap)
                }
            }

            override fun intentAndroidSettings() {

            }

        })

        rxPermissionsUtil?.checkPermission(per)
    }

    companion object {
        /**
         * The extra keys object1 to object4 must match the ones initData reads. priceFlag and
         * bookId default to 0 when the caller omits them.
         */
        fun start(
            ctx: Context,
            reportId: String,
            objectType: String,
            priceFlag: Int = 0,
            bookId: Long = 0L
        ) {
            val intent = Intent(ctx, NewsDetailActivity::class.java).apply {
                putExtra(object1, reportId)
                putExtra(object2, objectType)
                putExtra(object3, priceFlag)
                putExtra(object4, bookId)
            }
            ctx.startActivity(intent)
        }
    }
}
