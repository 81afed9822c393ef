/*
 * Runs one app-wide floating audio player: a small overlay window with a rotating cover and play,
 * pause, previous, next and close buttons, backed by a single MediaPlayer and mirrored in a
 * media-style notification. The caller hands open() a list and an index, then show() adds the
 * overlay and prepares the track at that index. Playback toggles go through performClick on the
 * overlay buttons, so each path runs the same listeners. playControlStatusSwitch is the one place
 * that syncs the cover animation, button icon, isPlaying, the selected list row and the
 * CallBackUtil message.
 */
package com.callenix.base.player

import android.animation.ObjectAnimator
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Build
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationCompat
import com.callenix.base.R
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.databinding.LayoutFloatPlayerViewBinding
import com.callenix.base.utils.BaseContext
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.log.GLog
import org.greenrobot.eventbus.EventBus

class FloatPlayer private constructor() {

    companion object {
        const val notificationChannelMedia = "MediaNotification"
        const val notificationMediaId = 10010

        @Volatile
        private var instance: FloatPlayer? = null

        fun getInstance(): FloatPlayer = instance ?: synchronized(this) {
            instance ?: FloatPlayer().also { instance = it }
        }
    }

    /**
     * On API 26 and above, notify() needs an existing channel. Creating a channel whose ID already
     * exists only updates it, but the singleton runs this once anyway.
     */
    private fun initNotificationManager() {
        //初始化 notification
        mNotificationManager = BaseContext.getInstance().context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //版本 26 及以上需要创建通知渠道
            val notificationChannel = NotificationChannel(
                notificationChannelMedia,
                "播放器",
                NotificationManager.IMPORTANCE_DEFAULT)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private var mContext: Context? = null
    private var isShowing = false
    private lateinit var bindingFloatPlayer: LayoutFloatPlayerViewBinding
    private var mediaPlayer: MediaPlayer? = null

    // 当前播放的列表位置
    private var mMusicPosition = 0

    // 通知栏控制播放器
    private lateinit var mNotificationManager: NotificationManager

    // 是否正在播放
    private var isPlaying = false

    // 播放器是否激活
    private var isPlayerActive = false

    // 首次打开的音源是否已准备好
    private var isPrepared = false

    private lateinit var animCoverRotation: ObjectAnimator

    /**
     * Both sets are cloned from the inflated layout in initView; this one gets GONE visibilities
     * when the overlay shrinks.
     */
    private val mCsApply = ConstraintSet()

    /**
     * Never edited after cloning, so applying it restores the original expanded layout.
     */
    private val mCsReset = ConstraintSet()

    private var isExpansion = true

    private val mMusicList: MutableList<BaseMultiQuickItem> = mutableListOf()

    // 播放列表使用的view，用于更新选中状态
    var mPlayView: View?=null

    var mPlayControlReceiver:PlayerActionBroadCastReceiver

    /**
     * initView inflates with the application context from BaseContext, so the overlay view is
     * created once and reused across show/dismiss cycles.
     */
    init {
        mPlayControlReceiver = PlayerActionBroadCastReceiver()
        initNotificationManager()
        initView()
    }

    /**
     * Does nothing until open() has set isPlayerActive, because initMediaPlayer reads
     * mMusicList[mMusicPosition] and needs a loaded list.
     */
    fun show(context: Context) {
        if (!isPlayerActive)
            return
        mContext = context
        initMediaPlayer()
        bindingFloatPlayer.root.visibility = View.VISIBLE
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.addView(bindingFloatPlayer.root, createLayoutParam(context))
        isShowing = true
    }

    /**
     * Clearing mContext after removal also stops close() from running again until the next show().
     */
    fun dismiss() {
        if (!isShowing || mContext == null)
            return
        bindingFloatPlayer.root.visibility = View.INVISIBLE
        val wm = mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.removeView(bindingFloatPlayer.root)
        isShowing = false
        mContext = null
    }

    // 打开播放器
    fun open(context: Context, dataList: MutableList<BaseMultiQuickItem> ,clickPosition:Int,selectView:View?=null) {
        // The previous row loses its selected state only when a different row is passed; the same
        // row keeps it and playControlStatusSwitch then updates it.
        if (mPlayView!=selectView){
            mPlayView?.isSelected = false
        }
        mPlayView = selectView
        if (!isPlayerActive) {
            mMusicPosition = clickPosition
            mMusicList.clear()
            mMusicList.addAll(dataList)
            isPlayerActive = true
            show(context)
            // A track that failed to load has shown its error and is not started.
            if (isPrepared) playSwitch()
            return
        }
        GLog.d("数据-打开的情况下mMusicPosition---$mMusicPosition")

        // Compares the current track of the old list with the clicked item of the new list by
        // audio URL. A match toggles play/pause instead of reloading. Otherwise the new list
        // replaces the old one and reset() loads and starts the clicked item.
        if (mMusicList[mMusicPosition].data.aiAudio==dataList[clickPosition].data.aiAudio){
            playSwitch()
            return
        }

        mMusicPosition = clickPosition
        mMusicList.clear()
        mMusicList.addAll(dataList)
        reset()
    }

    // 正在播放吗？
    fun playing() = mediaPlayer?.isPlaying ?: false

    // 切换播放/暂停
    fun playSwitch() {
        // Clicking the control button runs its listener, which flips isPlaying and refreshes the
        // notification.
        if (mediaPlayer == null)
            return
        bindingFloatPlayer.ivPlayerControl.performClick()
    }

    // 下一首
    fun playNext() {
        // The check comes before the click because mediaPlayNext would otherwise show its own
        // end-of-list toast and pause.
        if (hasNext()) {
            bindingFloatPlayer.ivPlayerNext.performClick()
        } else {
            ToastUtil.showToast("当前是最后一条数据了")
        }
    }

    // 关闭
    fun close() {
        // Order matters: the player is released while mContext is still set, then dismiss() clears
        // mContext and removes the view.
        if (!isPlayerActive || mContext==null)
            return
        destroyMediaPlayer()
        dismiss()
        isPlayerActive = false
    }

    /**
     * FLAG_NOT_FOCUSABLE keeps key input with the window behind the overlay.
     */
    private fun createLayoutParam(context: Context): WindowManager.LayoutParams {
        val param = WindowManager.LayoutParams()
        with(param) {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            gravity = Gravity.BOTTOM or Gravity.START
            format = PixelFormat.TRANSPARENT
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With BOTTOM|START gravity, x is the inset from the start edge and y the inset from
            // the bottom. At density 3.0 this gives 72 px and 240 px.
            x = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
            y = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics).toInt()
        }
        return param
    }

    private fun initView() {
        bindingFloatPlayer = LayoutFloatPlayerViewBinding.inflate(LayoutInflater.from(BaseContext.getInstance().context))
        mCsApply.clone(bindingFloatPlayer.csRootFloatPlayer)
        mCsReset.clone(bindingFloatPlayer.csRootFloatPlayer)
        bindingFloatPlayer.sivPlayerCover.setOnClickListener {
            playExpansionStatusSwitch(!isExpansion)
            bindingFloatPlayer.bgViewPlayer.doAnimation()
            // isExpansion has just been flipped, so the EventBus message is posted only when the
            // overlay has collapsed.
            if (!isExpansion){
                EventBus.getDefault().post("MediaPlayer")
            }
        }
        // Updating the notification after the switch means playing() already reports the new state
        // when the icon is chosen.
        bindingFloatPlayer.ivPlayerControl.setOnClickListener {
            playControlStatusSwitch(!isPlaying)
            updateNotification()
        }
        bindingFloatPlayer.ivPlayerNext.setOnClickListener { mediaPlayNext() }
        bindingFloatPlayer.ivPlayerPrevious.setOnClickListener { playPrevious() }
        bindingFloatPlayer.ivPlayerClose.setOnClickListener {
            playControlStatusSwitch(false)
            cancelNotificationMedia()
            close()
        }
        initRotationAnimator(bindingFloatPlayer.sivPlayerCover)
    }

    /**
     * Runs only for the first show after construction or after close(). prepare() is synchronous
     * and blocks until the source is ready or fails. isPrepared tells open() whether starting
     * playback makes sense.
     */
    private fun initMediaPlayer() {
        if (mediaPlayer != null)
            return
        // A failure shows the error, as reset() does; the player object and its listeners are
        // still set up afterwards, so the next track can load into it.
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(mMusicList[mMusicPosition].data.aiAudio)
            mediaPlayer!!.prepare()
            isPrepared = true
        } catch (e: Exception) {
            GLog.d("数据-音频catch-$e")
            isPrepared = false
            mediaPlayError()
        }
        with(mediaPlayer!!) {
            setOnCompletionListener { mediaPlayNext() }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener and auto-advance.
            setOnErrorListener { _, _, _ ->
                mediaPlayError()
                true
            }
        }
    }


    /**
     * Nulling the field makes the next initMediaPlayer build a fresh player.
     */
    private fun destroyMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }



    // 是否有下一首
    private fun hasNext() = mMusicList.isNotEmpty() && (mMusicPosition < mMusicList.size - 1)

    // 播放下一首
    private fun mediaPlayNext( selectPoi:Int = -1) {
        // 没有下一首时 停止复位
        if (selectPoi < 0 && !hasNext()) {
            // Reached only when auto-advancing past the last item: the track stays in place and
            // only the play state is turned off.
            ToastUtil.showToast("没有更多音频数据了")
            if (isPlaying)
                playControlStatusSwitch(false)
            return
        }
        // A non-negative selectPoi jumps straight to that index; the default -1 advances by one.
        if (selectPoi>=0){
            mMusicPosition = selectPoi
        }else{
            mMusicPosition++
        }
        //发送消息
        CallBackUtil.doCallBack(mMusicPosition)
        // aiAudio 是空 用播放下一条代替
        if (mMusicList[mMusicPosition].data.aiAudio.isEmpty()) {
            // The default argument advances again. A run of empty URLs is skipped one call per
            // item, and the end of the list stops it with a toast.
            mediaPlayNext()
            return
        }


        // The list observers have already been notified with the new index before the track loads.
        reset()
    }

    /**
     * Requires a non-null mediaPlayer, which exists from show() until close(). On failure the
     * error toast shows and playback stays paused.
     */
    private fun reset() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        try {
            mediaPlayer!!.setDataSource(mMusicList[mMusicPosition].data.aiAudio)
            mediaPlayer!!.prepare()
        } catch (e: Exception) {
            GLog.d("数据-音频catch-$e")
            mediaPlayError()
            return
        }
        // Start comes before the status switch, so mediaPlayStart sees isPlaying true and does
        // nothing, while the icon, animation and flags still update.
        mediaPlayer!!.start()
        playControlStatusSwitch(true)
        // 更新通知栏
        updateNotification()
    }

    /**
     * The guards let the status switch call these in any state without restarting a running track
     * or pausing a stopped one.
     */
    private fun mediaPlayStart() {
        if (mediaPlayer?.isPlaying == true)
            return
        mediaPlayer?.start()
    }

    private fun mediaPlayPause() {
        if (mediaPlayer?.isPlaying == true)
            mediaPlayer?.pause()
    }

     /**
      * Both getters require a live player and throw between close() and the next show().
      */
     val duration get() = mediaPlayer!!.duration

    val progress get() = mediaPlayer!!.currentPosition

    /**
     * Returns the same list the player uses, so changes made by callers affect what plays next.
     */
    val data get() = mMusicList

    val position get() = mMusicPosition

    fun playNextPoi(selectPoi:Int){
        mediaPlayNext(selectPoi)
    }

    /**
     * From index 0 nothing changes. Otherwise the index is lowered and passed as an explicit
     * target, e.g. 3 becomes 2 and is loaded.
     */
    fun playPrevious(){
        if (mMusicPosition==0){
            ToastUtil.showToast("当前是第一条")
            return
        }
        mMusicPosition--
        mediaPlayNext(mMusicPosition)
    }

    // 进度条更新
    fun seek(progress: Int) {
        GLog.d("数据--更新进度中")
        // MediaPlayer.seekTo takes milliseconds, the same unit as duration and progress.
        mediaPlayer?.seekTo(progress)
    }

    //媒体错误
    private fun mediaPlayError() {
        // 暂时是 停止播放 弹错误
        ToastUtil.showToast("播放出错")
        // Resetting returns the player to the idle state, so reset() can set a new data source on
        // it later.
        mediaPlayer?.reset()
        playControlStatusSwitch(false)
    }

    // 播放状态 开关 开关会触发
    private fun playControlStatusSwitch(startPlay: Boolean) {
        // The isPlaying field is the toggle the control button flips; playing() reads the real
        // player state instead.
        if (startPlay) {
            // 开始播放
            startCoverAnim()
            mediaPlayStart()
        } else {
            // 暂停播放
            stopCoverAnim()
            mediaPlayPause()
        }
        // The icon shows the action available next: pause while playing, play while stopped.
        bindingFloatPlayer.ivPlayerControl.setImageResource(if (startPlay) R.drawable.ic_baseline_pause else R.drawable.ic_baseline_play_arrow)
        isPlaying = startPlay
        // 更新列表中的状态
        mPlayView?.isSelected = startPlay
        //发送消息
        CallBackUtil.doCallBack("play")
    }

    // 初始化 封面旋转动画
    private fun initRotationAnimator(target: View) {
        // One full turn every 6 s at constant speed, repeating forever until paused.
        animCoverRotation = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f)
        animCoverRotation.duration = 6000 // 6s
        animCoverRotation.repeatMode = ObjectAnimator.RESTART // 重复方式 重新
        animCoverRotation.repeatCount = ObjectAnimator.INFINITE // 重复次数 无限
        animCoverRotation.interpolator = LinearInterpolator() // 匀速
    }

    // 开启旋转动画
    private fun startCoverAnim() {
        // resume() continues from the paused angle; start() would jump back to 0 degrees.
        if (animCoverRotation.isPaused) {
            animCoverRotation.resume()
            return
        }
        animCoverRotation.start()
    }

    // 暂停旋转动画
    private fun stopCoverAnim() {
        // 暂停后再次调用 resume 会接着播放
        animCoverRotation.pause()
    }

    // 切换播放状态 展开/收缩
    private fun playExpansionStatusSwitch(expansion: Boolean) {
        // Repeated requests for the current state are ignored, so transitions and ConstraintSet
        // edits run only on a real change.
        if (expansion == isExpansion)
            return
        if (expansion)
            playViewExpansion()
        else
            playViewShrink()
        isExpansion = expansion
    }

    // 展开播放界面
    private fun playViewExpansion() {
        TransitionManager.beginDelayedTransition(bindingFloatPlayer.root as ViewGroup)
        // beginDelayedTransition must come before applyTo so the constraint change animates
        // instead of snapping.
        mCsReset.applyTo(bindingFloatPlayer.root as ConstraintLayout)
    }

    // 收缩播放界面
    private fun playViewShrink() {
        TransitionManager.beginDelayedTransition(bindingFloatPlayer.root as ViewGroup)

        with(mCsApply) {
            setVisibility(R.id.ivPlayerClose, View.GONE)
            setVisibility(R.id.ivPlayerNext, View.GONE)
            setVisibility(R.id.ivPlayerControl, View.GONE)
            setVisibility(R.id.ivPlayerPrevious, View.GONE)
        }
        mCsApply.applyTo(bindingFloatPlayer.root as ConstraintLayout)
    }

    // 更新通知栏
    private fun updateNotification() {

        // Each button sends a PendingIntent broadcast with its own action and request code (111,
        // 222, 333), so the three do not replace each other.
        val switchAction = NotificationCompat.Action.Builder(
            if (playing()) R.drawable.ic_baseline_pause else R.drawable.ic_baseline_play_arrow,
            "switch",
            PendingIntent.getBroadcast(BaseContext.getInstance().context, 111, Intent("floatPlayer.switch"), getFlag())
        ).build()

        val previousIntent = PendingIntent.getBroadcast(BaseContext.getInstance().context, 222, Intent("floatPlayer.previous"), getFlag())

        val nextIntent = PendingIntent.getBroadcast(BaseContext.getInstance().context, 333, Intent("floatPlayer.next"), getFlag())

        val builder = NotificationCompat.Builder(BaseContext.getInstance().context,notificationChannelMedia)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.mipmap.ic_launcher)
            .addAction(R.drawable.ic_baseline_skip_previous, "back", previousIntent)
            .addAction(switchAction)
            .addAction(R.drawable.ic_baseline_skip_next, "next", nextIntent)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle())
            .setContentTitle(mMusicList[mMusicPosition].data.title)
            .setContentText(mMusicList[mMusicPosition].data.intro)
        // Using one fixed ID replaces the previous notification rather than stacking a new one.
        mNotificationManager.notify(notificationMediaId, builder.build())
    }

    /**
     * API 31 and above require an explicit mutability flag on every PendingIntent.
     */
    private fun getFlag() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_IMMUTABLE
    else
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT



    /**
     * Uses the same ID as updateNotification, so it removes the single player notification.
     */
    private fun cancelNotificationMedia() = mNotificationManager.cancel(notificationMediaId)
}
