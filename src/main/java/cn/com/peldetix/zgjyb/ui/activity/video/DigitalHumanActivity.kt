/*
 * Plays a video in a screen opened by startActivity, which passes a video ID, a play credential
 * and a news ID and type as intent extras. initView sizes the display view, creates the AliPlayer
 * and wires the buttons, and initData hands the ID and credential to that player. The ID is saved
 * to shared preferences while playing and blanked on a playback error. onDestroy stops and
 * releases the player.
 */
package cn.com.peldetix.zgjyb.ui.activity.video

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityDigitaHumanBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.VidAuth
import com.aliyun.player.videoview.AliDisplayView
import com.callenix.base.base.BaseViewDataActivity
import com.callenix.base.utils.mSharedPreferences

class DigitalHumanActivity : BaseViewDataActivity<ActivityDigitaHumanBinding>(){
    /**
     * Assigned in initPlayer and then used by initPlayerResource and onDestroy; because it is
     * lateinit, reading it before initPlayer has run throws.
     */
    private lateinit var mAliPlayer: AliPlayer
    override fun getLayoutResId(): Int {
        return R.layout.activity_digita_human
    }

    override fun initView() {
        statusBarDarkFont()
        mViewBinding.root.alpha = 0.5f
        setVideoAspectRatio()
        // The player has to exist before initPlayerResource sets its data source.
        initPlayer()
        mViewBinding.ivClose.setOnClickListener {
            finish()
        }
        mViewBinding.tvToDetail.setOnClickListener {
            // A missing extra does not fail here: toString on null yields the text "null", which
            // is what gets passed on.
            NewsDetailActivity.start(this, intent.getStringExtra(object3).toString(),intent.getStringExtra(object4).toString())
        }
    }

    override fun initData() {
        initPlayerResource(intent.getStringExtra(object1).toString(),intent.getStringExtra(object2).toString())
    }

    private fun setVideoAspectRatio() {
        // Posted so the width is read after layout, when the view has been measured and no longer
        // reports zero.
        mViewBinding.aliDisplayView.post {
            val width = mViewBinding.aliDisplayView.width // 获取播放视图宽度

            // 计算新的高度
            val height = (width / 720f) * 1024f

            // 设置新的高度
            val params = mViewBinding.aliDisplayView.getLayoutParams()
            // Keeps a 720:1024 width-to-height ratio, e.g. width 360 gives 360 / 720 * 1024 = 512;
            // toInt drops any fraction.
            params.height = height.toInt()
            mViewBinding.aliDisplayView.setLayoutParams(params)
        }

    }


    private fun initPlayer() {
        mAliPlayer = AliPlayerFactory.createAliPlayer(this)
        mAliPlayer.traceId = "traceId"
        //创建surfaceView
        mViewBinding.aliDisplayView.setPreferDisplayView(AliDisplayView.DisplayViewType.SurfaceView)
        //设置surfaceView
        mAliPlayer.setDisplayView(mViewBinding.aliDisplayView)
    }



    private fun initPlayerResource(vid:String,playAuth:String) {
        val vidAuth = VidAuth()
        vidAuth.vid = vid
        vidAuth.playAuth = playAuth
        // The vid and playAuth from the launching intent form the source, which is then prepared
        // and started in that order.
        mAliPlayer.setDataSource(vidAuth)
        mAliPlayer.prepare()
        mAliPlayer.start()
        // The saved ID stays under Digital_Human_VideoId during playback; the error listener below
        // blanks it again and closes the screen.
        mSharedPreferences.edit {
            putString("Digital_Human_VideoId", vid)
        }
        mAliPlayer.setOnErrorListener { errorInfo ->
            mSharedPreferences.edit {
                putString("Digital_Human_VideoId", "")
            }
            finish()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops first and then releases; the player is not touched again afterwards.
        mAliPlayer.stop()
        mAliPlayer.release()
    }

    companion object{
        /**
         * @param videoId 视频ID
         * @param videoAuth 视频凭证
         * @param objectId 新闻ID
         * @param objectType 新闻Type
         */
         fun startActivity(context: Context,videoId:String,videoAuth:String,objectId:String,objectType:String) {
             // Each value goes under its own key, the same keys initView and initData read back.
             val intent = Intent(context,DigitalHumanActivity::class.java)
             intent.putExtra(object1,videoId)
             intent.putExtra(object2,videoAuth)
             intent.putExtra(object3,objectId)
             intent.putExtra(object4,objectType)
             context.startActivity(intent)
         }
    }
}
