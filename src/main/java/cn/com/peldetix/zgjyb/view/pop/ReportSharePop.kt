/*
 * A bottom share panel for one ReportShareInfoBean, with two modes chosen by isShareImg. By
 * default the WeChat, Moments and QQ buttons share a web card built from shareUrl, title, intro
 * and appImageUrl. After the poster button is tapped they share the poster image instead, and a
 * save button appears that captures the poster view as a Bitmap for saveClick. Every action closes
 * the panel, and onDismiss restores the activity window alpha that showPopupWindow lowered to 0.2.
 */
package cn.com.peldetix.zgjyb.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.utils.ViewCapture
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.LImageView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.bean.SHARE_MEDIA.QQ
import com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN
import com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ReportSharePop(
    val context: Activity,
    private var mShareInfo: ReportShareInfoBean?,
    private val saveClick: (bitmap: Bitmap) -> Unit,
    ) : PopupWindow(), PopupWindow.OnDismissListener {

    private val ALPHA_TRANSPARENT_COMPLETE = 1f
    /**
     * Set to true only by the poster button and never set back to false in this class, so once a
     * poster has been shown, every later share sends the image.
     */
    private var isShareImg = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.pop_report_share, null)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        width = params.width
        height = params.height
        isFocusable = true
        isOutsideTouchable = true
        update()
        val pw = ColorDrawable(0x00000000)
        setBackgroundDrawable(pw)
        setOnDismissListener(this)
        // Swaps the poster button for the save button and loads the poster; when mShareInfo or
        // posterUrl is null, toString() passes the literal text "null".
        contentView.findViewById<TextView>(R.id.share_tv_poster).setOnClickListener{
            isShareImg = true
            it.visibility = View.GONE
            contentView.findViewById<View>(R.id.share_tv_save).visibility = View.VISIBLE
            contentView.findViewById<LImageView>(R.id.share_iv_poster).setImageURINormal(mShareInfo?.posterUrl.toString())
        }
        contentView.findViewById<TextView>(R.id.share_tv_wechat).setOnClickListener{
            startShare(WEIXIN)
        }
        contentView.findViewById<TextView>(R.id.share_tv_circle).setOnClickListener{
            startShare(WEIXIN_CIRCLE)
        }
        contentView.findViewById<TextView>(R.id.share_tv_qq).setOnClickListener{
            startShare(QQ)
        }
        contentView.findViewById<TextView>(R.id.share_tv_link).setOnClickListener{
            // Copies shareUrl, which becomes "null" when it is missing, then closes the panel.
            CommonUtil.copyText(context,mShareInfo?.shareUrl.toString())
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.share_tv_save).setOnClickListener{
            // Captures whatever share_iv_poster is currently drawing, so the result depends on
            // whether the poster image has finished loading.
            val bitmap = ViewCapture.getViewBitmap(contentView.findViewById<View>(R.id.share_iv_poster))
            saveClick.invoke(bitmap)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.share_tv_cancel).setOnClickListener{
            dismiss()
        }
    }

    /**
     * Builds the share for the chosen platform and closes the panel straight after share() is
     * called; the result arrives later through shareListener.
     */
    private fun startShare(shareMedia: SHARE_MEDIA){
        if (isShareImg){
            ShareAction(context)
                .setPlatform(shareMedia)
                .withMedia(UMImage(context,mShareInfo?.posterUrl))
                .setCallback(shareListener)
                .share()
        }else{
            // A link card: the title and description come from the bean, and the thumbnail is
            // loaded from appImageUrl.
            UMWeb(mShareInfo?.shareUrl).apply {
                title = mShareInfo?.title
                description = mShareInfo?.intro
                thumb = UMImage(context,mShareInfo?.appImageUrl)
                ShareAction(context)
                    .setPlatform(shareMedia)
                    .withMedia(this)
                    .setCallback(shareListener)
                    .share()
            }
        }

        dismiss()
    }

    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}

        override fun onResult(platform: SHARE_MEDIA) {
            // No success toast for WeChat or Moments; the identity check works because SHARE_MEDIA
            // values are enum constants.
            if (platform !== WEIXIN && platform !== WEIXIN_CIRCLE) {
                ToastUtil.showToast("分享成功")
            }
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
            // When the throwable or its message is null, the text "null" is appended to the
            // failure message.
            ToastUtil.showToast("分享失败" + t?.message)
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            // Prefixes the platform's enum name, or "null" when no platform is passed.
            ToastUtil.showToast(platform?.name + "取消分享")
        }
    }

    /**
     * Toggles the panel: the first call shows it and dims the activity to 0.2, and the next call
     * closes it.
     */
    fun showPopupWindow(parent: View?) {
        if (!isShowing) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            setAlpha(0.2f)
        } else {
            dismiss()
            setAlpha(1.0f)
        }
    }

    private fun setAlpha(bgAlpha: Float) {
        if (context.window == null) return
        val window = context.window
        val lp = context.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window!!.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss() {
        super.dismiss()
        setAlpha(ALPHA_TRANSPARENT_COMPLETE)
    }
}
