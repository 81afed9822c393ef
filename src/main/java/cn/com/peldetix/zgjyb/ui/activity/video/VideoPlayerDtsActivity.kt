/*
 * Shows one video report: it requests the report's details by id, fills the header, counters and
 * recommended list from the result, and loads the report's video into an AliPlayer using its vid
 * and playAuth once the network check passes. Playback uses custom controls. A Handler polls the
 * player position once a second to drive a millisecond seek bar, and fullscreen is done by
 * switching the screen orientation and resizing the display views. Likes, favourites and follows
 * go through HandViewModel, and the views change only when its LiveData results arrive. Tapping a
 * recommended report reloads the details and video in this same activity. Sharing opens a popup
 * whose bitmap is saved, with a storage permission request below Android 11.
 */
package cn.com.peldetix.zgjyb.ui.activity.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.adapter.RecommendReportListAdapter
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.databinding.ActivityVideoPlayerDtsBinding
import cn.com.peldetix.zgjyb.model.RelatedReport
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.NetworkUtil
import cn.com.peldetix.zgjyb.utils.SaveBitmapUtils
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop
import cn.com.peldetix.zgjyb.viewmodel.VideoPlayerDtsViewModel

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.VidAuth
import com.aliyun.player.videoview.AliDisplayView
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import org.koin.android.ext.android.inject

/**
 * Of its SurfaceHolder.Callback methods, only surfaceChanged does anything: it forwards to the
 * player.
 */
class VideoPlayerDtsActivity : BaseActivity<VideoPlayerDtsViewModel, ActivityVideoPlayerDtsBinding>(),
    SurfaceHolder.Callback {

    /**
     * Created in initPlayer; every player call below assumes that has already run, otherwise the
     * lateinit access throws.
     */
    private lateinit var mAliPlayer: AliPlayer

    private lateinit var btnPlayPause: ImageButton
    private lateinit var btnFullScreen: ImageButton
    private lateinit var seekBar: SeekBar
    private lateinit var tvDuration: TextView
    /**
     * Set true when a prepared video auto-starts, flipped by togglePlayPause, and set false on
     * completion or error; onPause leaves it unchanged.
     */
    private var isPlaying = false
    /**
     * Only ever set to true, in the prepared listener; until then togglePlayPause ignores taps.
     */
    private var isPrepared = false
    // 播放完毕，等待点击重播
    private var isCompleted = false
    /**
     * Remembers the first mobile-data confirmation for this activity's lifetime, so later reports
     * and replay reloads skip the dialog.
     */
    private var mMobilePlayAllowed = false
    /**
     * Kept so a second request is ignored while the dialog shows, and so onDestroy can dismiss it.
     */
    private var mNetworkDialog: AlertDialog? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run updates the position and then re-posts itself 1000 ms later, so a single post
     * starts polling that lasts until removeCallbacks.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 1000)
        }
    }
    override val mViewModel: VideoPlayerDtsViewModel by inject()
    val mHandViewModel: HandViewModel by inject()

    /**
     * Starts as the intent's id and is replaced when a recommended report is tapped; data, share,
     * like, collect and comment requests all use it.
     */
    private var mReportId = ""
    /**
     * Filled by the shareInfoLiveData observer and cleared on switching reports, so showShare
     * refuses until the new info arrives.
     */
    private var mShareInfo: ReportShareInfoBean? = null
    private var mObjectType: String = "1"

    private var mPopShare: ReportSharePop? = null

    /**
     * Passed to HandViewModel as ints for likes and favourites, and as "1"/"0" strings for
     * follows.
     */
    private val mAddFlag = 1
    private val mDeleteFlag = 0
    private lateinit var adapter: RecommendReportListAdapter

    /**
     * Taken from the report data; the follow request targets this author.
     */
    private var mAuthorId = ""
    var rxPermissionsUtil: RxPermissionsUtil? = null
    var rxPermissions: RxPermissions? = null
    /**
     * Requested only below Android 11, in checkPermissions.
     */
    val per: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    companion object {
        private const val ID = "ID"
        // The report id travels as an extra under ID, and initData reads it back.
        fun startActivity(context: Context, id: String) {
            val intent = Intent(context, VideoPlayerDtsActivity::class.java)
            intent.putExtra(ID, id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_player_dts
    }

    override fun initView() {
        // System back and the on-screen back arrow both route to handleBackPress.
        whiteBar()
        // 使用 onBackPressedDispatcher 添加返回按钮处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
        // 设置初始比例 16:9
        setVideoAspectRatio()

        // 返回按钮
        mViewBinding.ivBack.setOnClickListener {
            handleBackPress()
        }
        initControlViews()
        initPlayer()
        // A tapped recommended report reuses this activity and its player instead of opening a new
        // screen.
        adapter = RecommendReportListAdapter(object : RecommendReportListAdapter.OnItemClickListener {
            override fun onItemClick(item: RelatedReport) {
                mViewBinding.ivCover.visibility = View.GONE
                mViewBinding.pbLoading.visibility = View.VISIBLE
                seekBar.progress = 0
                // 先暂停当前播放的视频，再开始新视频
                if (isPlaying) {
                    // Pausing through togglePlayPause also resets the button icon and sets
                    // isPlaying to false.
                    togglePlayPause()
                }
                mReportId = item.id.toString()
                // Clearing both makes showShare build a new popup from the next report's share
                // info, not the old one.
                mShareInfo = null
                mPopShare = null
                // The result arrives through the videoReportDtsData observer, which loads the new
                // video.
                getData()
                getShareInfo()
            }

        })
        mViewBinding.rcyRecommend.adapter = adapter
        setListener()
    }

    private fun setListener() {
        //分享
        mViewBinding.ivShare.setOnClickListener {
            showShare()
        }
        //点赞
        mViewBinding.tvNewsLike.setOnClickListener {
            // Each of the three toggles below does nothing unless checkLogin(this) returns true.
            if (!checkLogin(this)) {
                return@setOnClickListener
            }
            // The view's selected state changes only when HandViewModel's add or remove LiveData
            // fires, not in this click handler.
            if (it.isSelected) {
                mHandViewModel.getLikeAddOrRemove(mReportId, mObjectType, mAddFlag)
            } else {
                mHandViewModel.getLikeAddOrRemove(mReportId, mObjectType, mDeleteFlag)
            }
        }
        //收藏
        mViewBinding.tvNewsCollect.setOnClickListener {
            if (!checkLogin(this)) {
                return@setOnClickListener
            }
            if (it.isSelected) {
                mHandViewModel.getCollectAddOrRemove(mReportId, mObjectType, mAddFlag)
            } else {
                mHandViewModel.getCollectAddOrRemove(mReportId, mObjectType, mDeleteFlag)
            }
        }
        //关注
        mViewBinding.tvFollow.setOnClickListener {
            if (!checkLogin(this)) {
                return@setOnClickListener
            }
            // changeFollow marks this button selected when the author is not followed, so a
            // selected button sends "1" and an unselected one sends "0".
            if (it.isSelected) {
                mHandViewModel.getFollowUser(mAuthorId, mAddFlag.toString())
            } else {
                mHandViewModel.getFollowUser(mAuthorId, mDeleteFlag.toString())
            }
        }
        //评论
        mViewBinding.layComment.setOnClickListener {
            CommentShowActivity.start(this, mReportId,mObjectType)
        }
    }

    private fun setVideoAspectRatio() {
        // 等待布局完成后设置比例
        mViewBinding.aliDisplayView.post {
            // Runs after layout so the width is measured; for example, width 1080 gives 1080 × 9 /
            // 16 = 607.5, truncated to 607.
            val newHeight = (mViewBinding.aliDisplayView.width * 9f / 16f).toInt()

            val layoutParams = mViewBinding.aliDisplayView.layoutParams
            layoutParams.height = newHeight
            mViewBinding.aliDisplayView.layoutParams = layoutParams
            // Both views receive the same LayoutParams object. Only the height is set, so the
            // width keeps whatever it had before.
            mViewBinding.playView.layoutParams = layoutParams
        }
    }

    private fun initControlViews() {
        btnPlayPause = mViewBinding.root.findViewById(R.id.btn_play_pause)
        seekBar = mViewBinding.root.findViewById(R.id.seek_bar)
        tvDuration = mViewBinding.root.findViewById(R.id.tv_duration)
        btnFullScreen = mViewBinding.root.findViewById(R.id.btn_full_screen)
        btnPlayPause.setOnClickListener { togglePlayPause() }
        btnFullScreen.setOnClickListener { toggleFullScreen() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The seek bar's range is milliseconds, because its max is the player duration, so
                // progress formats directly as a time.
                if (fromUser) {
                    // 用户拖动进度条时更新时间显示
                    tvDuration.text = formatTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 开始拖动进度条时停止自动更新
                stopProgressUpdate()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 拖动结束后跳转到指定位置并恢复自动更新
                seekBar?.let {
                    // The seek happens only on release. The seek-complete listener then syncs the
                    // bar and label to the player's actual position.
                    mAliPlayer.seekTo(it.progress)
                }
                startProgressUpdate()
            }
        })
    }

    private fun toggleFullScreen() {
        // 根据当前方向切换
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // onConfigurationChanged also calls updatePlayerDisplay, so the layout is redone once the
        // new orientation reaches the configuration.
        updatePlayerDisplay()
    }

    private fun updatePlayerDisplay() {
        // 更新播放器显示
        mViewBinding.aliDisplayView.post {
            val params = mViewBinding.aliDisplayView.layoutParams
            // Landscape fills the parent in both dimensions. Portrait goes back through
            // setVideoAspectRatio, which posts again and recomputes the 16:9 height after layout.
            if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                mViewBinding.aliDisplayView.layoutParams = params
                mViewBinding.playView.layoutParams = params
            } else {
                setVideoAspectRatio()
            }
        }
    }

    private fun togglePlayPause() {
        // Taps before the first prepare completes are ignored.
        if (isPrepared) {
            if (isPlaying) {
                mAliPlayer.pause()
                btnPlayPause.setImageResource(R.drawable.icon_video_play_white)
            } else {
                mViewBinding.ivCover.visibility = View.GONE
                mAliPlayer.start()
                btnPlayPause.setImageResource(R.drawable.icon_video_pause_white)
                // A replay after completion restarts the progress updates that completion stopped.
                if (isCompleted) startProgressUpdate()
                isCompleted = false
            }
            isPlaying = !isPlaying
        }
    }

    // 处理配置变化
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerDisplay()
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时显示退出全屏图标
            btnFullScreen.setImageResource(R.drawable.btn_full_screen_out)
        } else {
            // 竖屏时显示全屏图标
            btnFullScreen.setImageResource(R.drawable.btn_full_screen)
        }
    }

    // 处理返回按钮
    private fun handleBackPress() {
        // In landscape, back leaves fullscreen instead of closing the activity.
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            updatePlayerDisplay()
            btnFullScreen.setImageResource(R.drawable.btn_full_screen)
        } else {
            finish()
        }
    }


    /**
     * Called from initPlayerResource, so the listeners are set again each time a source is loaded.
     */
    private fun setPlayerListener() {

        mAliPlayer.setOnPreparedListener {
            isPrepared = true
            // The duration is in milliseconds; for a 90-second video the bar's max becomes 90000.
            val duration = mAliPlayer.duration
            seekBar.max = duration.toInt()
            tvDuration.text = formatTime(0)
            mViewBinding.pbLoading.visibility = View.GONE
            // The reload after completion waits for the replay tap.
            if (isCompleted) return@setOnPreparedListener

            mAliPlayer.start()
            isPlaying = true
            mViewBinding.ivCover.visibility = View.GONE
            btnPlayPause.setImageResource(R.drawable.icon_video_pause_white)
            startProgressUpdate()
        }

        mAliPlayer.setOnSeekCompleteListener {
            // The player's reported position is shown, which can differ slightly from the dragged
            // value.
            seekBar.progress = mAliPlayer.currentPosition.toInt()
            tvDuration.text = formatTime(mAliPlayer.currentPosition)
        }

        mAliPlayer.setOnCompletionListener {
            isPlaying = false
            isCompleted = true
            btnPlayPause.setImageResource(R.drawable.icon_video_replay_white)
            seekBar.progress = 0
            stopProgressUpdate()
            // With no report data yet the block is skipped and nothing reloads.
            mViewModel.videoReportDtsData.value?.run {
                // On completion the current report's video goes back through the network check and
                // loads again, ready for the replay tap.
                checkNetworkAndPlay(videoId, videoAuth)
            }
        }

        // isCompleted is left as it is; the loading indicator is hidden because prepare will not
        // finish.
        mAliPlayer.setOnErrorListener { info ->
            stopProgressUpdate()
            isPlaying = false
            mViewBinding.pbLoading.visibility = View.GONE
            btnPlayPause.setImageResource(R.drawable.icon_video_play_white)
            ToastUtil.showToast(info.msg)
        }


    }

    private fun startProgressUpdate() {
        // Each call posts one more chain of the runnable; stopProgressUpdate removes all pending
        // posts of it at once.
        handler.post(updateProgressRunnable)
    }

    private fun stopProgressUpdate() {
        handler.removeCallbacks(updateProgressRunnable)
    }

    private fun formatTime(milliseconds: Long): String {
        // Truncates to whole seconds and never wraps into hours: 125000 ms gives "02:05", and
        // 3725000 ms gives "62:05".
        val seconds = (milliseconds / 1000).toInt()
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun updateProgress() {
        // While paused, the runnable keeps rescheduling but leaves the bar untouched.
        if (isPrepared && isPlaying) {
            val currentPosition = mAliPlayer.currentPosition
            seekBar.progress = currentPosition.toInt()
            tvDuration.text = formatTime(currentPosition)
        }
    }

    override fun initData() {
        // If the extra is missing, Kotlin's nullable plus turns it into the text "null".
        mReportId = intent.getStringExtra(ID) + ""
        getData()
        getShareInfo()
        mHandViewModel.shareInfoLiveData.observe(this) {
            mShareInfo = it
        }
        // bitmapPath emits the saved file's path after saveQRCodeBitmap. Scanning it makes the
        // media store index the image.
        mHandViewModel.bitmapPath.observe(this) {
            //通知相册更新
            MediaScannerConnection.scanFile(
                this, arrayOf(it), null, null
            )
            ToastUtil.showToast("图片保存成功:$it")
        }
        // The like and favourite results set the selected state first, because changeLike and
        // changeCollect read it to choose +1 or −1.
        mHandViewModel.infoAddLikeLiveData.observe(this) {
            mViewBinding.tvNewsLike.isSelected = true
            changeLike()
        }
        mHandViewModel.infoRemoveLikeLiveData.observe(this) {
            mViewBinding.tvNewsLike.isSelected = false
            changeLike()
        }
        mHandViewModel.infoAddCollectLiveData.observe(this) {
            mViewBinding.tvNewsCollect.isSelected = true
            changeCollect()
        }
        mHandViewModel.infoRemoveCollectLiveData.observe(this) {
            mViewBinding.tvNewsCollect.isSelected = false
            changeCollect()
        }
        mHandViewModel.followUserLiveData.observe(this) {
            // The emitted value must be numeric text; changeFollow treats 1 as followed.
            changeFollow(it.toInt())
        }


        // Every new report resets isCompleted before loading, so the prepared listener auto-starts
        // instead of waiting for a replay tap.
        mViewModel.videoReportDtsData.observe(this) {
            println("------> 监听到数据变化 <-------")
            mViewBinding.ivCover.setImageURI(it.pic)
            mViewBinding.authorImg.setImageURI(it.authorImg)
            mViewBinding.tvAuthorName.text = it.authorName
            mViewBinding.tvDate.text = it.releaseTime
            mViewBinding.tvTitle.text = it.title
            mViewBinding.tvIntro.text = it.intro
            adapter.setData(it.relatedReports)
            isCompleted = false
            checkNetworkAndPlay(it.videoId, it.videoAuth)
            mAuthorId = it.authorId.toString()
            mViewBinding.tvNewsLike.text = it.likeCount.toString()
            mViewBinding.tvNewsCollect.text = it.favoritesCount.toString()
            mViewBinding.tvComment.text = it.replyCount.toString()
            // Each video shows its own flags: a flag of 0 clears the previous video's selection.
            mViewBinding.tvNewsLike.isSelected = it.likeFlag == 1
            mViewBinding.tvNewsCollect.isSelected = it.favoritesFlag == 1
            changeFollow(it.followFlag)
        }
    }

    private fun getData() {

        println("播放的视频ID为：" + intent.getStringExtra(ID))
        val map = HashMap<String, String>()
        map["reportId"] = mReportId
        // The same value as mObjectType's default, but fixed here.
        map["objectType"] = "1"
        map["deviceType"] = "3"
        mViewModel.getVideoReportDtsData(RetrofitUtil.createJsonRequest(map))
    }

    private fun getShareInfo() {
        val map = HashMap<String, String>()
        map["objectId"] = mReportId
        map["objectType"] = mObjectType
        mHandViewModel.getShareInfo(RetrofitUtil.createJsonRequest(map))
    }

    private fun showShare() {
        // Share info arrives asynchronously, so a tap before it lands only shows a toast.
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        if (mPopShare == null) {
            // The popup is built with the share info present at that moment and reused until
            // another report is picked. Its callback receives the bitmap to save.
            mPopShare = ReportSharePop(this, mShareInfo) {
                //申请权限
                checkPermissions( it)
                mPopShare?.dismiss()
            }
        }
        mPopShare?.showPopupWindow(mViewBinding.ivShare)
    }


    //改变关注的状态
    private fun changeFollow(followFlag: Int) {
        // The follow button's selected state is the inverse of followFlag: selected means "not yet
        // followed".
        if (followFlag == 1) {
            mViewBinding.tvFollow.text = "已关注"
            mViewBinding.tvFollow.isSelected = false
        } else {
            mViewBinding.tvFollow.text = "关注"
            mViewBinding.tvFollow.isSelected = true
        }
    }

    //点赞
    private fun changeLike() {
        if (mViewBinding.tvNewsLike.isSelected) {
            // The count is parsed back from the label text, so the label must hold an integer; for
            // example "12" becomes "13" on a like.
            mViewBinding.tvNewsLike.text = (mViewBinding.tvNewsLike.text.toString().toInt() + 1).toString()
        } else {
            mViewBinding.tvNewsLike.text = (mViewBinding.tvNewsLike.text.toString().toInt() - 1).toString()
        }

    }

    //收藏
    private fun changeCollect() {
        if (mViewBinding.tvNewsCollect.isSelected) {
            mViewBinding.tvNewsCollect.text = (mViewBinding.tvNewsCollect.text.toString().toInt() + 1).toString()
        } else {
            mViewBinding.tvNewsCollect.text = (mViewBinding.tvNewsCollect.text.toString().toInt() - 1).toString()
        }

    }


    private fun checkNetworkAndPlay(vid: String, playAuth: String) {
        // WiFi is checked first and wins if both checks would pass; with neither, nothing loads.
        when {
            NetworkUtil.isWifi(this) -> {
                // WiFi环境直接播放
                initPlayerResource(vid, playAuth)
            }
            NetworkUtil.isMobile(this) -> {
                // 移动网络环境
                if (mMobilePlayAllowed) {
                    // 已经允许过流量播放
                    initPlayerResource(vid, playAuth)
                } else {
                    // 首次使用流量播放，显示提示
                    showMobilePlayDialog {
                        initPlayerResource(vid, playAuth)
                    }
                }
            }
            else -> {
                // 无网络连接
                ToastUtil.showToast("当前无网络连接")
            }
        }
    }

    private fun showMobilePlayDialog(onConfirm: () -> Unit) {
        // If a dialog is already showing, this onConfirm is dropped and only the earlier one can
        // run.
        if (mNetworkDialog?.isShowing == true) return

        mNetworkDialog = AlertDialog.Builder(this)
            .setTitle("流量提醒")
            .setMessage("当前处于移动网络环境，继续播放将消耗手机流量，是否继续播放？")
            .setCancelable(false)
            .setPositiveButton("继续播放") { _, _ ->
                mMobilePlayAllowed = true // 记录允许使用流量
                onConfirm()
            }
            .setNegativeButton("取消") { _, _ ->
                finish() // 取消后关闭页面
            }
            .create()
        mNetworkDialog?.show()
    }

    private fun initPlayer() {
        mAliPlayer = AliPlayerFactory.createAliPlayer(this)
        mAliPlayer.setTraceId("traceId")
        // The TextureView preference is set before the view is attached to the player.
        mViewBinding.aliDisplayView.setPreferDisplayView(AliDisplayView.DisplayViewType.TextureView)

        mAliPlayer.setDisplayView(mViewBinding.aliDisplayView)
    }

    private fun initPlayerResource(vid: String, playAuth: String) {
        // The loading indicator stays visible until the prepared or error listener hides it.
        mViewBinding.ivCover.visibility = View.GONE
        mViewBinding.pbLoading.visibility = View.VISIBLE
        // 视频播放
        var vidAuth = VidAuth()
        vidAuth.vid = vid
        vidAuth.playAuth = playAuth
        mAliPlayer.setDataSource(vidAuth)
        // prepare is asynchronous; playback starts from the prepared listener, not here.
        mAliPlayer.prepare()
        setPlayerListener()
    }


    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Forwards surface size changes so the player redraws at the new size.
        mAliPlayer.surfaceChanged()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun onPause() {
        super.onPause()
        // isPlaying is kept as it was, so onResume restarts the player and progress polling.
        mAliPlayer.pause()
        stopProgressUpdate()
    }

    override fun onResume() {
        super.onResume()
        // 正在播放时恢复进度更新
        if (isPlaying) {
            mAliPlayer.start()
            startProgressUpdate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog first keeps it from outliving the activity's window.
        mNetworkDialog?.dismiss()
        // 移除handler回调
        stopProgressUpdate()
        // 释放播放器资源
        mAliPlayer.stop()
        mAliPlayer.release()
        // 恢复屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    private fun cleanupPlayer() {
        // 释放播放器资源
        if (::mAliPlayer.isInitialized) {
            mAliPlayer.stop()
            mAliPlayer.release()
        }
    }

    fun checkPermissions(bitmap: Bitmap) {

        // From Android 11 the bitmap goes straight to MediaStore without a runtime permission
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上使用新保存方法
            SaveBitmapUtils.saveImageToMediaStore(this, bitmap)
            return
        }
        // The snackbar shown before the request is dismissed in the permission callback.
        SnackBarUtil.show(this, mViewBinding.tvTitle, per)
        // Both helpers are created once and reused on later saves.
        if (rxPermissions == null) rxPermissions = RxPermissions(
            this
        )
        if (rxPermissionsUtil == null) rxPermissions?.let {
            rxPermissionsUtil = RxPermissionsUtil(
                this, it
            )
        }
        // The callback is replaced on each call so it captures the current bitmap.
        rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
            override fun onPermissionsResponse(state: Boolean) {
                SnackBarUtil.dismiss()
                // On grant, the save goes through HandViewModel, and its path comes back through
                // the bitmapPath observer.
                if (state) {
                    //用户同意授权
                    mHandViewModel.saveQRCodeBitmap(bitmap)
                }
            }

            override fun intentAndroidSettings() {
            }
        })
        rxPermissionsUtil?.checkPermission(per)
    }
}
