/*
 * Plays a list of videos in a vertically swiped ViewPager2, with one AliListPlayer that is moved
 * from page to page. The static startActivity stores the launch list, and initView copies it into
 * videoList, which feeds the pager. When the pager goes idle or a page is bound, playback starts:
 * a network check runs first, then the code either plays from videoDetailCache or requests the
 * detail, whose observer caches it and plays it if it is still the current page. moveToVideo
 * attaches the player to the current page's display view and switches source by uid. The player is
 * released in onStop and rebuilt and restarted in onStart.
 */
package cn.com.peldetix.zgjyb.ui.activity.video

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.adapter.RecommendReportListAdapter
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.databinding.ActivityVideoVerticalBinding
import cn.com.peldetix.zgjyb.model.RelatedReport
import cn.com.peldetix.zgjyb.model.VideoReportDtsModel2
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.verticalvideo.VideoVerticalPageAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.NetworkUtil
import cn.com.peldetix.zgjyb.utils.SaveBitmapUtils
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop
import cn.com.peldetix.zgjyb.viewmodel.VideoPlayerDtsViewModel

import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.PlayAuthInfo
import com.aliyun.player.videoview.AliDisplayView
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.LImageView
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import org.koin.android.ext.android.inject

class VideoVerticalActivity : BaseActivity<VideoPlayerDtsViewModel, ActivityVideoVerticalBinding>() {

    override val mViewModel: VideoPlayerDtsViewModel by inject()
    val mHandViewModel: HandViewModel by inject()
    val mHomePageViewModel: HomePageViewModel by inject()

    companion object {
        // Launch arguments are kept in static fields rather than Intent extras; initView reads
        // them all and resets every one except pendingStartPosition, which keeps its last value.
        private var pendingVideoList: List<RecordsBean>? = null
        private var pendingStartPosition: Int = 0
        private var pendingCategoryId: String = ""
        private var pendingFromVideoTab: Boolean = false

        // Must run before the new activity's initView; a second call made before then overwrites
        // the stored arguments of the first.
        fun startActivity(context: Context, videoList: List<RecordsBean>, startPosition: Int, categoryId: String = "", fromVideoTab: Boolean = false) {
            pendingVideoList = videoList
            pendingStartPosition = startPosition
            pendingCategoryId = categoryId
            pendingFromVideoTab = fromVideoTab
            context.startActivity(Intent(context, VideoVerticalActivity::class.java))
        }
    }

    /**
     * Main-looper handler that runs the one-second progress ticks and the 100 ms display-surface
     * retries of moveToVideo, so both touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var mAdapter: VideoVerticalPageAdapter

    /**
     * Same list instance handed to the pager adapter in setupViewPager; the initial-recommendation
     * observer clears and refills it in place, then calls notifyDataSetChanged.
     */
    private val videoList = ArrayList<RecordsBean>()
    private var mCurrentPosition = 0

    /**
     * Report details keyed by the report id string, filled by the videoReportDtsData observer and
     * read by doPlayVideoAtPosition, ensureSourcesAround, prefetchNeighborVideos and showDetail.
     */
    private val videoDetailCache = LinkedHashMap<String, VideoReportDtsModel2>()
    /**
     * isPlaying turns true on first rendered frame and false on error, on onStop and at the start
     * of each moveToVideo; isPrepared gates togglePlayPause so taps before the prepared callback
     * are ignored.
     */
    private var isPlaying = false
    private var isPrepared = false

    private var mId = ""
    /**
     * Sent as objectType in detail, share, like, collect and comment requests.
     */
    private val objectType = "1"
    /**
     * Like and collect clicks send mAddFlag (1) or mDeleteFlag (0), picked from the tapped
     * button's current selected state.
     */
    private val mAddFlag = 1
    private var mDeleteFlag = 0
    private var mAuthorId = ""

    private var mListPlayer: AliListPlayer? = null

    /**
     * Set before each load-more request and cleared by both list observers, so onPageSelected
     * sends at most one request at a time.
     */
    private var mIsLoadingMore = false

    private var mCategoryId = ""
    private var mFromVideoTab = false
    /**
     * Number of items that came from the caller, or from the initial recommendation;
     * computeOutEnter compares the current position against it.
     */
    private var mOuterInitialCount = 0
    /**
     * Page counter for load-more; it is derived in initView and set to 2 after the initial
     * recommendation arrives.
     */
    private var mLoadMorePage = 1
    private val mLoadMorePageSize = "10"
    private var mHasMoreData = true

    /**
     * Uids already given to the list player through addVid; a fresh player has no sources, so
     * initPlayer clears the set.
     */
    private val mAddedUids = LinkedHashSet<String>()





    /**
     * Becomes true once the user confirms the mobile-data dialog, after which mobile playback
     * skips the dialog for the rest of this activity instance.
     */
    private var mMobilePlayAllowed = false
    /**
     * Marks that an initial category recommendation is pending; its observer acts only while this
     * is true, and only once.
     */
    private var mNeedInitialLoad = false

    /**
     * Last position handed to playVideoAtPosition (-1 for none), so an idle scroll on the same
     * page does not restart a video that is already playing.
     */
    private var mLastPlayedPosition = -1

    /**
     * Time of the last detail request per report id, for the 8-second debounce in
     * requestVideoDetail.
     */
    private val mDetailRequestTime = LinkedHashMap<String, Long>()

    private var mNetworkDialog: AlertDialog? = null

    /**
     * Reposts itself every 1000 ms until stopProgressUpdate removes it from the handler.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutResId() = R.layout.activity_video_vertical

    override fun initView() {
        enterImmersiveMode()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // The static list reference is dropped after copying, so the launch list is not held past
        // this activity's setup.
        pendingVideoList?.let { videoList.addAll(it) }
        pendingVideoList = null
        mCurrentPosition = pendingStartPosition
        mCategoryId = pendingCategoryId
        pendingCategoryId = ""
        mFromVideoTab = pendingFromVideoTab
        pendingFromVideoTab = false
        mOuterInitialCount = videoList.size
        // Worked example: 23 items with page size 10 gives 23 / 10 + 1 = 3; an empty list gives 1.
        mLoadMorePage = if (videoList.size > 0) videoList.size / mLoadMorePageSize.toInt() + 1 else 1

        // Example: the caller passes 4 items and category "x", which is fewer than the 10-item
        // page, so the first category page is fetched and later replaces the list.
        if (videoList.size < mLoadMorePageSize.toInt() && mCategoryId.isNotEmpty()) {
            mNeedInitialLoad = true
        }
        if (mNeedInitialLoad) {
            loadInitialRecommendation()
        }

        // The player is created before the pager so that page-bind callbacks, which may start
        // playback, find a player.
        initPlayer()
        setupViewPager()
        if (videoList.isNotEmpty()) {
            // mCurrentPosition is used as an index with no check here, so the start position must
            // lie inside the passed list.
            mId = videoList[mCurrentPosition].id
            mViewBinding.videoVerticalSwipeViewPager.setCurrentItem(mCurrentPosition, false)
            // Posted so the pager has laid out and bound the start page before its display view is
            // looked up.
            mViewBinding.videoVerticalSwipeViewPager.post {
                playVideoAtPosition(mCurrentPosition)
            }
        }

        observeData()
        getShareInfo()
    }

    private fun setupViewPager() {
        // Bind callback: every bound page is reset from its list item, and if it is the current
        // page while nothing plays, or while the player is on another id, playback starts after
        // the view is attached.
        mAdapter = VideoVerticalPageAdapter(videoList) { position, view ->
            val video = videoList[position]
            resetPageUI(view, video)
            if (position == mCurrentPosition && (!isPlaying || mId != video.id)) {
                view.post { playVideoAtPosition(position) }
            }
        }
        mViewBinding.videoVerticalSwipeViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one page on each side bound, so neighbouring display views exist while swiping.
        mViewBinding.videoVerticalSwipeViewPager.offscreenPageLimit = 1
        mViewBinding.videoVerticalSwipeViewPager.adapter = mAdapter

        mViewBinding.videoVerticalSwipeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                getShareInfo()
                // Example: with 10 items, selecting position 8 or 9 requests more, unless the
                // server said there is no more or a request is already running.
                if (position >= videoList.size - 2 && mHasMoreData && !mIsLoadingMore) {
                    loadMoreVerticalVideos()
                }
            }

            // Playback switches only when scrolling settles, so pages passed mid-fling never start
            // playing; the page replays if it differs from the last one played or nothing is
            // playing.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val pos = mViewBinding.videoVerticalSwipeViewPager.currentItem
                    if (pos != mLastPlayedPosition || !isPlaying) {
                        playVideoAtPosition(pos)
                    }
                }
            }
        })
    }

    private fun resetPageUI(view: View, video: RecordsBean) {
        // TextureView is chosen; isDisplayReady checks for a TextureView child of this view.
        view.findViewById<AliDisplayView>(R.id.ali_display_view)?.setPreferDisplayView(AliDisplayView.DisplayViewType.TextureView)
        // The loading spinner stays until the player's rendering-start callback hides it.
        view.findViewById<LImageView>(R.id.iv_cover).visibility = View.GONE
        view.findViewById<View>(R.id.pb_loading).visibility = View.VISIBLE
        view.findViewById<View>(R.id.iv_center_play).visibility = View.GONE

        view.findViewById<LImageView>(R.id.author_img).setImageURI(video.authorImg, true)
        view.findViewById<TextView>(R.id.tv_author_name).text = "@${video.authorName}"
        view.findViewById<TextView>(R.id.tv_title).text = video.title
        view.findViewById<TextView>(R.id.tv_intro).text = video.intro
        view.findViewById<TextView>(R.id.tv_news_like).text = video.likeCount.toString()
        view.findViewById<TextView>(R.id.tv_news_collect).text = video.favoritesCount.toString()
        view.findViewById<TextView>(R.id.tv_comment).text = video.replyCount.toString()
        // followFlag 0 shows the follow button; any other value hides it.
        view.findViewById<View>(R.id.iv_follow).visibility =
            when (video.followFlag) {
                0 -> View.VISIBLE
                else -> View.GONE
            }
        view.findViewById<TextView>(R.id.tv_news_like).isSelected = video.likeFlag == 1
        view.findViewById<TextView>(R.id.tv_news_collect).isSelected = video.favoritesFlag == 1
        view.findViewById<SeekBar>(R.id.seek_bar).progress = 0
        view.findViewById<TextView>(R.id.tv_duration).text = "00:00"

        // A tap anywhere on the page toggles play and pause; the buttons below consume their own
        // taps.
        view.setOnClickListener { togglePlayPause() }
        view.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        view.findViewById<View>(R.id.author_img).setOnClickListener {
            PersonDetailActivity.start(this, video.authorId, 1)
        }
        view.findViewById<View>(R.id.tv_comment).setOnClickListener {
            CommentShowActivity.start(this, video.id, objectType)
        }
        view.findViewById<View>(R.id.tv_share).setOnClickListener { showShare() }
        view.findViewById<View>(R.id.tv_news_like).setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            // The count and selection on screen change only when the like observers fire, not
            // here.
            mHandViewModel.getLikeAddOrRemove(
                video.id,
                objectType,
                if (it.isSelected) mAddFlag else mDeleteFlag
            )
        }
        view.findViewById<View>(R.id.tv_news_collect).setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            mHandViewModel.getCollectAddOrRemove(
                video.id,
                objectType,
                if (it.isSelected) mAddFlag else mDeleteFlag
            )
        }
        view.findViewById<View>(R.id.iv_follow).setOnClickListener {
            if (!checkLogin(this)) return@setOnClickListener
            // The followed id is mAuthorId, the author of the video last passed to
            // doPlayVideoAtPosition, not this page's item; the flag is add when the button is not
            // selected.
            mHandViewModel.getFollowUser(mAuthorId, if (!it.isSelected) mAddFlag.toString() else mDeleteFlag.toString())
        }
        view.findViewById<View>(R.id.tv_detail).setOnClickListener { showDetail() }

        view.findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, p: Int, fromUser: Boolean) {
                // Only user drags seek; the bar's units are milliseconds because its max is set to
                // the duration in the prepared callback.
                if (fromUser) mListPlayer?.seekTo(p.toLong())
            }
            // Ticks are paused while dragging so the timer does not move the thumb under the
            // finger.
            override fun onStartTrackingTouch(sb: SeekBar) { stopProgressUpdate() }
            override fun onStopTrackingTouch(sb: SeekBar) { startProgressUpdate() }
        })
    }

    private fun initPlayer() {
        val player = AliPlayerFactory.createAliListPlayer(this)
        player.setTraceId("traceId")
        // With autoplay on, moveTo starts playback without a separate start call; three sources
        // are preloaded and each video loops.
        player.setAutoPlay(true)
        player.setPreloadCount(3)
        player.setLoop(true)

        val config = player.config
        // The last frame is kept on stop; the start buffer duration is set to 120.
        config.mClearFrameWhenStop = false
        config.mStartBufferDuration = 120
        player.setConfig(config)

        // A new player has no sources, so the uid set is cleared, and the last-played position is
        // reset so the next idle or bind plays again.
        mAddedUids.clear()
        mLastPlayedPosition = -1
        setListPlayerListeners(player)
        mListPlayer = player
    }

    private fun setListPlayerListeners(player: AliListPlayer) {
        // Each listener resolves the page through getCurrentPageView at callback time, so if the
        // user has swiped since, the now-current page gets the update.
        player.setOnPreparedListener {
            isPrepared = true
            getCurrentPageView()?.findViewById<SeekBar>(R.id.seek_bar)?.max = player.duration.toInt()
            getCurrentPageView()?.findViewById<TextView>(R.id.tv_duration)?.text = formatTime(0)
        }
        // Called on the first rendered frame: marks the video playing, hides the cover, spinner
        // and center icon, and starts the one-second progress ticks.
        player.setOnRenderingStartListener {
            isPlaying = true
            getCurrentPageView()?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
            getCurrentPageView()?.findViewById<LImageView>(R.id.iv_cover)?.visibility = View.GONE
            getCurrentPageView()?.findViewById<View>(R.id.iv_center_play)?.visibility = View.GONE
            startProgressUpdate()
        }
        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                getCurrentPageView()?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
            }
            override fun onLoadingProgress(p: Int, s: Float) {}
            override fun onLoadingEnd() {
                getCurrentPageView()?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
            }
        })
        // Looping is on, so here the bar is only reset to zero.
        player.setOnCompletionListener {
            getCurrentPageView()?.findViewById<SeekBar>(R.id.seek_bar)?.progress = 0
        }
        // Marks the video not playing, so a later idle scroll or onStart can retry, and shows the
        // SDK's error message in a toast.
        player.setOnErrorListener { errorInfo ->
            stopProgressUpdate()
            isPlaying = false
            getCurrentPageView()?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
            val msg = errorInfo?.msg ?: ""
            ToastUtil.showToast("视频播放失败：$msg")
        }
    }

    /**
     * videoDirection 0 fits the whole frame inside the view; any other value fills the view and
     * crops.
     */
    private fun applyScaleMode(video: RecordsBean) {
        mListPlayer?.setScaleMode(
            if (video.videoDirection == 0)
                IPlayer.ScaleMode.SCALE_ASPECT_FIT
            else
                IPlayer.ScaleMode.SCALE_ASPECT_FILL
        )
    }

    private fun playVideoAtPosition(position: Int) {
        if (position < 0 || position >= videoList.size) return
        // Recorded before the network check, so the position counts as handled even if the dialog
        // is pending or there is no network.
        mLastPlayedPosition = position
        if (NetworkUtil.isWifi(this)) {
            doPlayVideoAtPosition(position)
        } else if (NetworkUtil.isMobile(this)) {
            if (mMobilePlayAllowed) {
                doPlayVideoAtPosition(position)
            } else {
                // On mobile data the dialog runs the play on confirm; cancelling it finishes the
                // activity.
                showMobilePlayDialog {
                    doPlayVideoAtPosition(position)
                }
            }
        } else {
            ToastUtil.showToast("当前无网络连接")
        }
    }

    /**
     * Sets the current author and id, registers cached neighbours as player sources, then plays
     * from the cache or requests the detail; for a request, the detail observer finishes the play.
     */
    private fun doPlayVideoAtPosition(position: Int) {
        val video = videoList[position]
        mAuthorId = video.authorId
        mId = video.id
        applyScaleMode(video)
        ensureSourcesAround(position)

        val cached = videoDetailCache[video.id]
        if (cached != null) {
            playVideo(cached)
            prefetchNeighborVideos(position)
        } else {
            requestVideoDetail(video.id)
        }
    }



    private fun requestVideoDetail(reportId: String) {
        // 刷新 / 滑动窗口内防抖：同一 reportId 8秒内不重复请求
        val now = SystemClock.elapsedRealtime()
        // Worked example: a request at 1000 ms, a repeat at 5000 ms (4000 < 8000) is dropped, and
        // one at 9500 ms is sent. The map is emptied once it holds more than 60 ids.
        if (now - (mDetailRequestTime[reportId] ?: 0L) < 8000L) return
        if (mDetailRequestTime.size > 60) mDetailRequestTime.clear()
        mDetailRequestTime[reportId] = now
        mViewModel.getVideoReportDtsData(
            RetrofitUtil.createJsonRequest(
                hashMapOf(
                    "reportId" to reportId,
                    "objectType" to objectType,
                    "deviceType" to "3"
                )
            )
        )
    }

    private fun showMobilePlayDialog(onConfirm: () -> Unit) {
        // Only one dialog at a time; a call while it is showing drops its own confirm action, and
        // the shown dialog plays the position it was built for.
        if (mNetworkDialog?.isShowing == true) return
        mNetworkDialog = AlertDialog.Builder(this)
            .setTitle("流量提醒")
            .setMessage("当前处于移动网络环境，继续播放将消耗手机流量，是否继续播放？")
            .setCancelable(false)
            .setPositiveButton("继续播放") { _, _ ->
                mMobilePlayAllowed = true
                onConfirm()
            }
            .setNegativeButton("取消") { _, _ -> finish() }
            .create()
        // The dialog window also hides the system bars, so showing it does not bring them back,
        // and dismissing it re-applies immersive mode to the activity.
        mNetworkDialog?.window?.let { w ->
            WindowCompat.setDecorFitsSystemWindows(w, false)
            WindowInsetsControllerCompat(w, w.decorView).hide(WindowInsetsCompat.Type.systemBars())
        }
        mNetworkDialog?.setOnDismissListener {
            window.decorView.post { enterImmersiveMode() }
        }
        mNetworkDialog?.show()
    }

    @Suppress("DEPRECATION")
    private fun enterImmersiveMode() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Posted so immersive mode is re-applied after the window settles when focus returns, for
     * example after a dialog or popup.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.decorView.post { enterImmersiveMode() }
    }

    private fun prefetchNeighborVideos(fromPosition: Int) {
        // Example: at position 0, index -1 is skipped and the details for 1 and 2 are requested if
        // not cached, still subject to the 8-second debounce.
        listOf(fromPosition - 1, fromPosition + 1, fromPosition + 2).forEach { idx ->
            if (idx in videoList.indices) {
                val id = videoList[idx].id
                if (!videoDetailCache.containsKey(id)) requestVideoDetail(id)
            }
        }
    }

    private fun loadMoreVerticalVideos() {
        // The request is keyed on the current item's id; objectType falls back to "1" when the
        // item has none, and deviceType here is "2" rather than the "3" used for details.
        val current = videoList.getOrNull(mCurrentPosition) ?: return
        val map = hashMapOf(
            "reportId" to current.id,
            "objectType" to current.objectType.ifEmpty { objectType },
            "deviceType" to "2",
            "outEnter" to computeOutEnter().toString()
        )
        mIsLoadingMore = true
        mViewModel.getVideoVerticalList(RetrofitUtil.createJsonRequest(map))
    }

    private fun computeOutEnter(): Int {
        // Example: opened from the video tab gives 1; otherwise, with 5 initial items, position 3
        // gives 1 and position 7 gives 0.
        return when {
            mFromVideoTab -> 1
            mCurrentPosition < mOuterInitialCount -> 1
            else -> 0
        }
    }

    private fun loadInitialRecommendation() {
        // Requests page 1 of the category with page size 10; the answer arrives in the
        // videoVerticalLoadMoreLiveData observer.
        mHomePageViewModel.loadMoreForVideoVertical(
            RetrofitUtil.createJsonRequest(
                hashMapOf(
                    "pageNum" to "1",
                    "pageSize" to mLoadMorePageSize,
                    "categoryId" to mCategoryId
                )
            )
        )
    }

    private fun playVideo(detail: VideoReportDtsModel2) {
        // With retry 5, the display view is checked up to six times, 100 ms apart, about 500 ms at
        // most.
        moveToVideo(mCurrentPosition, detail, retry = 5)
    }

    // Waits (up to retry times, 100 ms apart) until the page's display surface is ready
    private fun moveToVideo(position: Int, detail: VideoReportDtsModel2, retry: Int) {
        val player = mListPlayer ?: return
        val aliDisplayView = findAliDisplayViewForPosition(position)
        if (aliDisplayView == null || !isDisplayReady(aliDisplayView)) {
            // Retries stop as soon as the user is on a different page, so a stale detail is never
            // attached to a new page.
            if (retry > 0 && position == mCurrentPosition) {
                handler.postDelayed({ moveToVideo(position, detail, retry - 1) }, 100)
            }
            return
        }
        val video = videoList.getOrNull(position) ?: return
        // moveTo selects by uid, so the source must be in the player's list first; uid is
        // detail.id as a string, the same key used by moveTo below.
        addSourceIfNeeded(detail)
        applyScaleMode(video)
        // Flags reset so taps are ignored and ticks stop until this source reports prepared and
        // rendering.
        isPlaying = false
        isPrepared = false
        stopProgressUpdate()
        getCurrentPageView()?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
        // The page's labels are refreshed from the server detail, which may be newer than the list
        // item bound in resetPageUI.
        getCurrentPageView()?.bindPageDetailUI(detail)
        // The one player is re-attached to this page's surface before switching source.
        player.setDisplayView(aliDisplayView)
        val authInfo = PlayAuthInfo()
        authInfo.playAuth = detail.videoAuth
        player.moveTo(detail.id.toString(), authInfo)
    }

    private fun isDisplayReady(displayView: AliDisplayView): Boolean {
        // Uses the first TextureView child; if none is found the view counts as ready, and only an
        // existing TextureView without a surface delays playback.
        val surface = (0 until displayView.childCount)
            .map { displayView.getChildAt(it) }
            .filterIsInstance<TextureView>()
            .firstOrNull()
        return surface?.isAvailable ?: true
    }

    private fun addSourceIfNeeded(detail: VideoReportDtsModel2) {
        val uid = detail.id.toString()
        // LinkedHashSet.add returns false for a uid already present, so addVid runs once per uid
        // per player.
        if (mAddedUids.add(uid)) {
            mListPlayer?.addVid(detail.videoId, uid)
        }
    }

    private fun ensureSourcesAround(centerPosition: Int) {
        // Example: center 3 covers indices 1 to 5, clipped to the list; only ids with a cached
        // detail are added.
        for (idx in (centerPosition - 2)..(centerPosition + 2)) {
            if (idx in videoList.indices) {
                videoDetailCache[videoList[idx].id]?.let { addSourceIfNeeded(it) }
            }
        }
    }

    private fun View.bindPageDetailUI(detail: VideoReportDtsModel2) {
        findViewById<LImageView>(R.id.author_img).setImageURI(detail.authorImg, true)
        findViewById<TextView>(R.id.tv_author_name).text = "@${detail.authorName}"
        findViewById<TextView>(R.id.tv_title).text = detail.title
        findViewById<TextView>(R.id.tv_intro).text = detail.intro
        findViewById<TextView>(R.id.tv_news_like).text = detail.likeCount.toString()
        findViewById<TextView>(R.id.tv_news_collect).text = detail.favoritesCount.toString()
        findViewById<TextView>(R.id.tv_comment).text = detail.replyCount.toString()
        findViewById<View>(R.id.iv_follow).visibility =
            when (detail.followFlag) {
                0 -> View.VISIBLE
                else -> View.GONE
            }
        findViewById<TextView>(R.id.tv_news_like).isSelected = detail.likeFlag == 1
        findViewById<TextView>(R.id.tv_news_collect).isSelected = detail.favoritesFlag == 1
    }

    /**
     * Does nothing until prepared; otherwise pauses and shows the center icon, or hides the cover
     * and resumes, then flips isPlaying.
     */
    private fun togglePlayPause() {
        val player = mListPlayer ?: return
        if (!isPrepared) return
        if (isPlaying) {
            player.pause()
            getCurrentPageView()?.findViewById<View>(R.id.iv_center_play)?.visibility = View.VISIBLE
        } else {
            getCurrentPageView()?.findViewById<View>(R.id.iv_cover)?.visibility = View.GONE
            player.start()
            getCurrentPageView()?.findViewById<View>(R.id.iv_center_play)?.visibility = View.GONE
        }
        isPlaying = !isPlaying
    }

    private fun findAliDisplayViewForPosition(position: Int): AliDisplayView? {
        // ViewPager2's first child is its internal RecyclerView; attached children are matched by
        // adapter position, so a page outside the bound range gives null.
        val rv = mViewBinding.videoVerticalSwipeViewPager.getChildAt(0) as? RecyclerView ?: return null
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val vh = rv.getChildViewHolder(child)
            if (vh.bindingAdapterPosition == position) {
                return child.findViewById(R.id.ali_display_view)
            }
        }
        return null
    }

    /**
     * Same lookup as findAliDisplayViewForPosition, but for mCurrentPosition and returning the
     * whole page view.
     */
    private fun getCurrentPageView(): View? {
        val rv = mViewBinding.videoVerticalSwipeViewPager.getChildAt(0) as? RecyclerView ?: return null
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val vh = rv.getChildViewHolder(child)
            if (vh.bindingAdapterPosition == mCurrentPosition) {
                return child
            }
        }
        return null
    }


    private fun observeData() {
        // Every detail is cached and added as a source; it plays only if it belongs to the page
        // that is current when it arrives, otherwise nearby cached details are registered as
        // sources.
        mViewModel.videoReportDtsData.observe(this) { detail ->
            videoDetailCache[detail.id.toString()] = detail
            addSourceIfNeeded(detail)
            val currentVideo = videoList.getOrNull(mCurrentPosition) ?: return@observe
            if (currentVideo.id == detail.id.toString()) {
                playVideo(detail)
                prefetchNeighborVideos(mCurrentPosition)
            } else {
                ensureSourcesAround(mCurrentPosition)
            }
        }

        mHomePageViewModel.videoVerticalLoadMoreLiveData.observe(this) { bean ->
            mIsLoadingMore = false
            // Acts only once, for the request made in initView; later values on the shared live
            // data are ignored.
            if (!mNeedInitialLoad) return@observe
            mNeedInitialLoad = false
            if (bean.records.isNotEmpty()) {
                val currentVideoId = mId
                videoList.clear()
                videoList.addAll(bean.records)
                mOuterInitialCount = videoList.size
                mAdapter.notifyDataSetChanged()

                // Stays on the video that was playing if it is in the new list; otherwise the old
                // index is kept, and playVideoAtPosition ignores it if it is now out of range.
                val foundIndex = videoList.indexOfFirst { it.id == currentVideoId }
                if (foundIndex >= 0) {
                    mCurrentPosition = foundIndex
                }
                // Page 1 has been used, so the next page is 2.
                mLoadMorePage = 2
                mViewBinding.videoVerticalSwipeViewPager.setCurrentItem(mCurrentPosition, false)
                mViewBinding.videoVerticalSwipeViewPager.post {
                    playVideoAtPosition(mCurrentPosition)
                }
                getShareInfo()
            }
        }

        mViewModel.videoVerticalListData.observe(this) { newVideoListBean ->
            mIsLoadingMore = false
            // hasMore from the server stops further requests in onPageSelected once it is false.
            mHasMoreData = newVideoListBean.hasMore
            if (newVideoListBean.records.isNotEmpty()) {
                val existingIds = videoList.map { it.id }.toSet()
                // Example: existing ids a, b, c and new c, d give only d to the adapter.
                val newItems = newVideoListBean.records.filter { it.id !in existingIds }
                if (newItems.isNotEmpty()) {
                    mAdapter.addMoreItems(newItems)
                }
            }
        }

        mHandViewModel.shareInfoLiveData.observe(this) {
            mShareInfo = it
            // The popup holds the info it was built with, so new info builds a new one.
            mPopShare = null
        }

        mHandViewModel.bitmapPath.observe(this) {
            val uris = arrayOf(it)
            // Scans the saved image so the media store and gallery list it.
            MediaScannerConnection.scanFile(this, uris, null, null)
            ToastUtil.showToast("图片保存成功:$it")
        }

        mHandViewModel.infoAddLikeLiveData.observe(this) {
            // Adjusts whatever page is current when the answer arrives, adding 1 to the number
            // shown in the label.
            getCurrentPageView()?.findViewById<TextView>(R.id.tv_news_like)?.let { tv ->
                tv.isSelected = true
                tv.text = (tv.text.toString().toInt() + 1).toString()
            }
        }

        mHandViewModel.infoRemoveLikeLiveData.observe(this) {
            getCurrentPageView()?.findViewById<TextView>(R.id.tv_news_like)?.let { tv ->
                tv.isSelected = false
                tv.text = (tv.text.toString().toInt() - 1).toString()
            }
        }

        mHandViewModel.infoAddCollectLiveData.observe(this) {
            getCurrentPageView()?.findViewById<TextView>(R.id.tv_news_collect)?.let { tv ->
                tv.isSelected = true
                tv.text = (tv.text.toString().toInt() + 1).toString()
            }
        }

        mHandViewModel.infoRemoveCollectLiveData.observe(this) {
            getCurrentPageView()?.findViewById<TextView>(R.id.tv_news_collect)?.let { tv ->
                tv.isSelected = false
                tv.text = (tv.text.toString().toInt() - 1).toString()
            }
        }

        mHandViewModel.followUserLiveData.observe(this) {
            // The response string "1" marks the follow button as selected; any other value clears
            // it.
            getCurrentPageView()?.findViewById<View>(R.id.iv_follow)?.isSelected = (it == "1")
        }
    }

    private var mShareInfo: ReportShareInfoBean? = null

    /**
     * Called on every page selection, so the share info follows the current video; its observer
     * discards the old popup.
     */
    private fun getShareInfo() {
        val current = videoList.getOrNull(mCurrentPosition) ?: return
        mHandViewModel.getShareInfo(
            RetrofitUtil.createJsonRequest(
                hashMapOf(
                    "objectId" to current.id,
                    "objectType" to objectType
                )
            )
        )
    }

    private var mPopShare: ReportSharePop? = null

    private fun showShare() {
        // Sharing needs the info for the current page; the popup is built lazily from it.
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        if (mPopShare == null) {
            // The popup is created with the share info current at that moment and reused until
            // new info arrives.
            mPopShare = ReportSharePop(this, mShareInfo) { bitmap ->
                checkPermissions(bitmap)
                mPopShare?.dismiss()
            }
        }
        getCurrentPageView()?.let { pageView ->
            mPopShare?.showPopupWindow(pageView.findViewById(R.id.tv_share))
        }
    }

    private lateinit var adapter: RecommendReportListAdapter

    private fun showDetail() {
        // The sheet is shown before it is filled; if there is no current item it returns with the
        // sheet open and empty.
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.pop_video_vertical_detail, null)
        dialog.setContentView(view)
        dialog.show()

        // 优先用本页缓存的详情数据（滑动切换页面时，ViewModel LiveData 是共享的，可能是别页内容）
        val current = videoList.getOrNull(mCurrentPosition) ?: return
        val cached = videoDetailCache[current.id]

        if (cached != null) {
            view.findViewById<LImageView>(R.id.author_img).setImageURI(cached.authorImg, true)
            view.findViewById<TextView>(R.id.tv_author_name).text = cached.authorName
            view.findViewById<TextView>(R.id.tv_date).text = cached.releaseTime
            view.findViewById<TextView>(R.id.tv_title).text = cached.title
            view.findViewById<TextView>(R.id.tv_intro).text = cached.intro
            // A related-report tap closes the sheet and opens that report by id and video
            // direction.
            adapter = RecommendReportListAdapter(object : RecommendReportListAdapter.OnItemClickListener {
                override fun onItemClick(item: RelatedReport) {
                    dialog.cancel()
                    NavigationHelper.navToVideo(this@VideoVerticalActivity, item.id.toString(), item.videoDirection)
                }
            })
            view.findViewById<RecyclerView>(R.id.rcy_recommend).adapter = adapter
            adapter.setData(cached.relatedReports)
        } else {
            // 缓存未就绪时 fallback 到 ViewModel 最新值（兜底）
            mViewModel.videoReportDtsData.value?.let { data ->
                view.findViewById<LImageView>(R.id.author_img).setImageURI(data.authorImg, true)
                view.findViewById<TextView>(R.id.tv_author_name).text = data.authorName
                view.findViewById<TextView>(R.id.tv_date).text = data.releaseTime
                view.findViewById<TextView>(R.id.tv_title).text = data.title
                view.findViewById<TextView>(R.id.tv_intro).text = data.intro
                adapter = RecommendReportListAdapter(object : RecommendReportListAdapter.OnItemClickListener {
                    override fun onItemClick(item: RelatedReport) {
                        dialog.cancel()
                        NavigationHelper.navToVideo(this@VideoVerticalActivity, item.id.toString(), item.videoDirection)
                    }
                })
                view.findViewById<RecyclerView>(R.id.rcy_recommend).adapter = adapter
                adapter.setData(data.relatedReports)
            }
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.cancel()
        }
    }

    private fun startProgressUpdate() {
        // post runs one tick at once, then the runnable reposts itself every second.
        handler.post(updateProgressRunnable)
    }

    private fun stopProgressUpdate() {
        handler.removeCallbacks(updateProgressRunnable)
    }

    private fun formatTime(ms: Long): String {
        // Example: 125000 ms gives 125 s, shown as "02:05"; minutes have no cap, so 3700 s shows
        // "61:40".
        val s = (ms / 1000).toInt()
        return "%02d:%02d".format(s / 60, s % 60)
    }

    private fun updateProgress() {
        // Ticks write the position to the seek bar and time label only while the video is prepared
        // and rendering.
        if (isPrepared && isPlaying) {
            mListPlayer?.let {
                val pos = it.currentPosition
                getCurrentPageView()?.findViewById<SeekBar>(R.id.seek_bar)?.progress = pos.toInt()
                getCurrentPageView()?.findViewById<TextView>(R.id.tv_duration)?.text = formatTime(pos)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // isPlaying is left unchanged, so onResume restarts a video that was playing when the
        // activity paused.
        mListPlayer?.pause()
        stopProgressUpdate()
    }

    override fun onResume() {
        super.onResume()
        if (isPlaying) {
            mListPlayer?.start()
            startProgressUpdate()
        }
    }

    override fun onStop() {
        // The player is released whenever the activity leaves the screen; isPlaying is cleared so
        // onResume does not call start on a new player that has no source yet.
        super.onStop()
        stopProgressUpdate()
        isPlaying = false
        mListPlayer?.stop()
        mListPlayer?.release()
        mListPlayer = null
    }

    override fun onStart() {
        super.onStart()
        // After onStop the player is null, so a new one is made and the current page is played
        // again, usually from the detail cache.
        if (mListPlayer == null && videoList.isNotEmpty()) {
            initPlayer()
            playVideoAtPosition(mCurrentPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed so its window does not outlive the activity; the player is
        // released again if onStop has not already done so.
        mNetworkDialog?.dismiss()
        stopProgressUpdate()
        mListPlayer?.stop()
        mListPlayer?.release()
        mListPlayer = null
    }

    override fun initData() {}

    val per = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    var rxPermissionsUtil: RxPermissionsUtil? = null
    var rxPermissions: RxPermissions? = null

    /**
     * From Android 11 (API 30) the image goes straight to MediaStore; below that a snackbar hint
     * is shown, write-storage permission is requested through lazily made helpers, and the image
     * is saved only if permission is granted.
     */
    fun checkPermissions(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SaveBitmapUtils.saveImageToMediaStore(this, bitmap)
        } else {
            SnackBarUtil.show(this, mViewBinding.root, per)
            if (rxPermissions == null) rxPermissions = RxPermissions(this)
            if (rxPermissionsUtil == null) rxPermissionsUtil = rxPermissions?.let { RxPermissionsUtil(this, it) }
            rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
                override fun onPermissionsResponse(response: Boolean) {
                    if (response) {
                        SnackBarUtil.dismiss()
                        mHandViewModel.saveQRCodeBitmap(bitmap)
                    } else {
                        SnackBarUtil.dismiss()
                    }
                }
                override fun intentAndroidSettings() {}
            })
            rxPermissionsUtil?.checkPermission(per)
        }
    }
}
