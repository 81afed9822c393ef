/*
 * Plays an audio file in the background. Each start intent that carries an "audioFilePath" extra
 * is passed to playAudio, which reuses a single MediaPlayer, and onDestroy releases that player.
 */
package cn.com.peldetix.zgjyb.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.util.Log

/**
 * 声音播放服务，支持自动播放语音。
 */
class AudioPlaybackService : Service() {

    private var mediaPlayer: MediaPlayer? = null
    private var TAG = "AudioPlaybackService"

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("audioFilePath")?.let { playAudio(it) }
        // When the system recreates a sticky service, the intent may be null, so nothing plays in
        // that case.
        return START_STICKY
    }

    // 播放音频
    fun playAudio(audioFilePath: String) {
        // An existing player is reset to idle so it can take a new data source; only the first
        // call creates a MediaPlayer.
        mediaPlayer?.reset() ?: run { mediaPlayer = MediaPlayer() }
        try {
            mediaPlayer?.setDataSource(audioFilePath)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            Log.e(TAG, "Error playing audio", e)
            stopSelf()
        }
    }

    // 销毁时释放资源
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
