/*
 * Shows the audio playback screen for the app-wide FloatPlayer singleton, which every call reaches
 * through mPlayer(), so this activity holds no player of its own. Buttons, the seek bar and the
 * play-list popup forward commands to that player. State changes arrive through onCallback once
 * initView has registered the activity with CallBackUtil. A main-thread Handler re-posts a
 * runnable every second to copy progress and duration into the seek bar and time labels; it runs
 * only while playback is on and the user is not dragging. onDestroy stops the runnable and
 * unregisters the callback.
 */
package cn.com.peldetix.zgjyb.player

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityMediaPlayerDtsBinding
import cn.com.peldetix.zgjyb.utils.DateUtils
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.view.pop.AudioPlayerListPop
import cn.com.peldetix.zgjyb.viewmodel.VideoPlayerDtsViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.player.FloatPlayer
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.CallbackInterface
import org.koin.android.ext.android.inject

/**
 * file: 媒体播放 (audio)
 */
class MediaPlayerDtsActivity : BaseActivity<VideoPlayerDtsViewModel, ActivityMediaPlayerDtsBinding>(),
    CallbackInterface {

    companion object {
        private const val ID = "ID"
        /**
         * Builds the launch intent, storing the given id as a string extra under the key ID.
         */
        fun startActivity(context: Context, id: String) {
            context.startActivity(Intent(context, MediaPlayerDtsActivity::class.java).apply {
                putExtra(ID, id)
            })
        }
    }

    override val mViewModel: VideoPlayerDtsViewModel by inject()
    override fun getLayoutResId(): Int = R.layout.activity_media_player_dts
    private var mPopPlayList: AudioPlayerListPop? = null

    override fun onResume() {
        super.onResume()
        mPlayer().dismiss()
    }

    override fun initView() {
        //创建回调监听
        CallBackUtil.setCallBack(this)
        whiteBar()
        // Sets the initial button icon from the current play state; later changes arrive through
        // onCallback.
        mViewBinding.ivPlayer.setImageResource(
            if (mPlayer().playing())
                R.drawable.ic_audio_pause
            else
                R.drawable.ic_audio_player
        )
        setListener()
    }

    override fun initData() {
        changeTitle()
        // Polling starts here only if audio is already playing; otherwise it waits for a play
        // callback.
        if (mPlayer().playing()) {
            startProgressUpdate()
        }
    }

    private fun setListener() {
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.tvPlayReport.setOnClickListener {
            // Opens the page for the entry at the player's current position, so position must be a
            // valid index into data.
            NavigationHelper.homePageToActivity(this, mPlayer().data[mPlayer().position].data)
        }
        mViewBinding.tvPlayList.setOnClickListener {
            showList()
        }
        mViewBinding.ivPlayer.setOnClickListener {
            mPlayer().playSwitch()
        }
        mViewBinding.ivNext.setOnClickListener {
            next()
        }
        mViewBinding.ivPrevious.setOnClickListener {
            backPrevious()
        }
        mViewBinding.audioSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the progress writes made by updateProgress also fire this
                // listener and must not seek.
                if (fromUser) {
                    mPlayer().seek(progress)
                }
            }

            // Polling pauses during a drag so the runnable does not pull the thumb back to the
            // playing position.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                stopProgressUpdate()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                startProgressUpdate()
            }
        })
    }

    override fun <T> onCallback(bean: T) {
        // An Int is treated as a track change and only refreshes the cover and title; the value
        // itself is not read.
        if (bean is Int) {
            changeTitle()
        }
        if (bean is String) {
            // A "play" string means the play state changed, so polling and the button icon both
            // follow mPlayer().playing().
            if (bean == "play") {
                if (mPlayer().playing()) {
                    startProgressUpdate()
                } else {
                    stopProgressUpdate()
                }
                mViewBinding.ivPlayer.setImageResource(
                    if (mPlayer().playing())
                        R.drawable.ic_audio_pause
                    else
                        R.drawable.ic_audio_player
                )
            }
        }
    }

    private fun next() {
        mPlayer().playNext()
    }

    private fun nextPoi(poi: Int) {
        mPlayer().playNextPoi(poi)
    }

    private fun backPrevious() {
        mPlayer().playPrevious()
    }

    private fun showList() {
        if (mPopPlayList == null) {
            // The popup is built once, with the data list present at first open, and then reused;
            // choosing a row plays that index and closes the popup.
            mPopPlayList = AudioPlayerListPop(this, mPlayer().data) {
                nextPoi(it)
                mPopPlayList?.dismiss()
            }
        }
        mPopPlayList?.showPopupWindow(mViewBinding.root, mPlayer().position)
    }

    private fun updateProgress() {
        // Max is set on every tick because duration can differ between tracks; for example, a
        // duration of 180000 and a progress of 60000 fill a third of the bar.
        mViewBinding.audioSeekBar.max = mPlayer().duration
        mViewBinding.audioSeekBar.progress = mPlayer().progress
        mViewBinding.tvCurrentDuration.text = DateUtils.millToStr(mPlayer().progress.toLong())
        mViewBinding.tvTotalDuration.text = DateUtils.millToStr(mPlayer().duration.toLong())
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper and re-posts itself 1000 ms later on every run; once progress
     * reaches duration, the view update is skipped.
     */
    private var updateProgressRunnable: Runnable? = object : Runnable {
        override fun run() {
            if (mPlayer().progress >= mPlayer().duration) {
                stopProgressUpdate()
            } else {
                updateProgress()
            }
            handler.postDelayed(this, 1000)
        }
    }

    private fun startProgressUpdate() {
        updateProgressRunnable?.let { handler.post(it) }
    }

    private fun stopProgressUpdate() {
        updateProgressRunnable?.let { handler.removeCallbacks(it) }
    }

    private fun changeTitle() {
        // Uses the first picture of the current entry as the cover when picList is non-null and
        // non-empty, and the placeholder otherwise.
        if (mPlayer().data[mPlayer().position].data.picList != null && mPlayer().data[mPlayer().position].data.picList.isNotEmpty()) {
            mViewBinding.ivCover.setImageURI(mPlayer().data[mPlayer().position].data.picList[0])
        } else {
            mViewBinding.ivCover.setImageResource(R.mipmap.ic_audio_show_placeholder)
        }
        mViewBinding.tvTitle.text = mPlayer().data[mPlayer().position].data.title
    }

    private fun mPlayer() = FloatPlayer.getInstance()

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending runs and clears the registered callback so neither touches this activity
        // after it is destroyed.
        stopProgressUpdate()
        //销毁回调监听
        CallBackUtil.setCallBack(null)
    }
}
