/*
 * Plays one video on the news detail screen with an AliPlayer and shows it only when the detail
 * data carries a play auth. initView creates the player and wires the controls first. initData
 * then observes the host activity's LiveData and hands the vid and auth to the player, which
 * prepares, starts and registers its listeners. A main-thread handler reposts a runnable each
 * second to copy the player position into the seek bar. The isPrepared and isPlaying flags decide
 * whether taps, progress updates and resuming after onPause do anything.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentReportVideoBinding
import cn.com.peldetix.zgjyb.utils.DateUtils
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.VidAuth
import com.aliyun.player.videoview.AliDisplayView
import com.callenix.base.base.BaseViewDataFragment

class ReportVideoFragment : BaseViewDataFragment<FragmentReportVideoBinding>() {

    /**
     * Assigned in initPlayer, which runs from initView, so any use before initView throws.
     */
    private lateinit var mAliPlayer: AliPlayer
    private var isPrepared = false
    private var isPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The runnable reposts itself, so one post starts a one-second loop that only removeCallbacks
     * in stopProgressUpdate ends.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 1000) // 每秒更新一次
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_report_video
    }

    override fun initData() {
        // The cast requires the host to be NewsDetailActivity and throws a ClassCastException
        // otherwise.
        val activity = activity as NewsDetailActivity
        activity.mViewModel.newsDetailLiveData.observe(this) {
            // A null or empty auth hides the whole layout, and the player never gets a source.
            if (it.videoAuth.isNullOrEmpty()){
                mViewBinding.layAll.visibility = View.GONE
            }else{
                mViewBinding.layAll.visibility = View.VISIBLE
                initPlayerResource(it.videoId, it.videoAuth)
            }

        }

    }

    override fun initView() {
        setVideoAspectRatio()

        // The player must exist before the listeners or initData reference mAliPlayer.
        initPlayer()
        setListener()
    }

    private fun setListener() {
        mViewBinding.ivPlayer.setOnClickListener {
            togglePlayPause()
        }
        mViewBinding.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek, so progress set by updateProgress does not feed back into
                // seekTo.
                if (fromUser) {
                    mAliPlayer.seekTo(progress.toLong())
                }
            }

            // Pausing the timer during a drag stops it from overwriting the thumb position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                stopProgressUpdate()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startProgressUpdate()
            }
        })
    }

    private fun startProgressUpdate() {
        handler.post(updateProgressRunnable)
    }

    private fun stopProgressUpdate() {
        handler.removeCallbacks(updateProgressRunnable)
    }


    private  fun togglePlayPause() {
        // Taps are ignored until the prepared listener has fired.
        if (isPrepared) {
            if (isPlaying) {
                mAliPlayer.pause()
                mViewBinding.ivPlayer.setImageResource(R.drawable.ic_baseline_play_arrow)
            } else {
                mAliPlayer.start()
                mViewBinding.ivPlayer.setImageResource(R.drawable.ic_baseline_pause)
            }
            isPlaying = !isPlaying
        }
    }

    private fun setPlayerListener(){
        mAliPlayer.apply {
            setOnPreparedListener {
                isPrepared = true
                val duration = mAliPlayer.duration
                // The max is set to the duration so progress and position share one scale. For
                // example, a 90000 duration puts position 45000 at mid-bar.
                mViewBinding.videoSeekbar.max = duration.toInt()
                mViewBinding.tvTotalDuration.text = DateUtils.millToStr(duration)
                startProgressUpdate()
            }
            setOnSeekCompleteListener {

            }
            setOnCompletionListener {
                // Clearing isPlaying makes the next tap call start again.
                isPlaying = false
                mViewBinding.ivPlayer.setImageResource(R.drawable.icon_video_replay_white)
                mViewBinding.videoSeekbar.progress = 0
                stopProgressUpdate()
            }
            setOnErrorListener {
                stopProgressUpdate()
            }
        }
    }


    private fun initPlayerResource(vid: String?, playAuth: String) {
        val vidAuth = VidAuth()
        vidAuth.vid = vid
        vidAuth.playAuth = playAuth
        mAliPlayer.setDataSource(vidAuth)
        mAliPlayer.prepare()
        mAliPlayer.start()
        mViewBinding.ivPlayer.setImageResource(R.drawable.ic_baseline_pause)
        // isPlaying starts false, so this flip makes it true, matching the pause icon.
        isPlaying = !isPlaying
        // The listeners are attached only after prepare and start have been called.
        setPlayerListener()

    }

    private fun setVideoAspectRatio() {
        // post waits for layout, so width is measured. For example, a width of 1080 gives 1080 * 9
        // / 16f = 607.5, which is truncated to 607.
        mViewBinding.aliDisplayView.post {
            val width = mViewBinding.aliDisplayView.width
            val height = (width * 9 / 16f).toInt() // 16:9 比例
            val layoutParams = mViewBinding.aliDisplayView.layoutParams
            layoutParams.height = height
            mViewBinding.aliDisplayView.layoutParams = layoutParams
        }
    }

    private fun initPlayer() {
        // 创建阿里云播放器
        mAliPlayer = AliPlayerFactory.createAliPlayer(requireContext())
        // 设置追踪ID，用于日志追踪
        mAliPlayer.setTraceId("traceId")
        // 设置播放区域
        mViewBinding.aliDisplayView.setPreferDisplayView(AliDisplayView.DisplayViewType.SurfaceView)
        mAliPlayer.setDisplayView(mViewBinding.aliDisplayView)
    }

    override fun onPause() {
        super.onPause()
        mAliPlayer.pause()
        stopProgressUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Playback and the timer restart only if playback was running when the fragment paused.
        if (isPlaying) {
            mAliPlayer.start()
            startProgressUpdate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer stops before release so updateProgress no longer reads the player.
        stopProgressUpdate()
        // 停止播放
        mAliPlayer.stop()
        // 释放播放器资源
        mAliPlayer.release()
    }

    private fun updateProgress() {
        // Both flags must hold, so the bar stays unchanged before preparation and while paused.
        if (isPrepared && isPlaying) {
            val currentPosition = mAliPlayer.currentPosition
            mViewBinding.videoSeekbar.progress = currentPosition.toInt()
        }
    }
}
