/*
 * A centred privacy-agreement dialog whose two-step flow depends on the persisted
 * "agreementDialog" int. At state 0 it shows the first text with a "不同意" button, and declining
 * switches to the second text and changes the button to "退出应用". At state 1 it opens on the second
 * text, and declining closes the dialog. Every decline calls onCancelClick with the state read at
 * tap time. showDialog attaches clickable spans at fixed character offsets that open WebActivity
 * with either the user-agreement URL or the privacy URL, then shows the dialog and blocks the back
 * key.
 */
package cn.com.peldetix.zgjyb.view.tips

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.DialogAgreementLayoutBinding
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.callenix.base.utils.dp2px
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.utils.getScreenSize

/**
 * 首次隐私协议弹窗
 */
class FirstAgreementDialog(
    ctx: Context,
    strUserAgreementUrl: String,
    strPrivacyUrl: String,
    onConfirm: () -> Unit,
    onCancelClick: (page: Int) -> Unit,
) : Dialog(ctx, R.style.CustomDialog) {

    var ctx: Context = ctx
    var onConfirm = onConfirm
    var onCancelClick = onCancelClick
    private var mViewBinding: DialogAgreementLayoutBinding

    init {
        // Width is the screen width minus dp2px(100): a 1080-wide screen where dp2px(100) returns
        // 300 gives a 780-wide dialog, with height fitted to the content.
        window?.setLayout(ctx.getScreenSize().x - ctx.dp2px(100), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.attributes?.gravity = Gravity.CENTER
        // The gravity edit goes through the attributes object, so it is written back to make the
        // window apply it.
        window?.setAttributes(window?.attributes)
        mViewBinding = DialogAgreementLayoutBinding.inflate(LayoutInflater.from(ctx), null, false)
        setContentView(mViewBinding.root)
        initView()
    }

    /**
     * 控制title是否可见、设置title文本
     */
    fun isTitleVisible(visible: Boolean, title: String = ""): FirstAgreementDialog {
        // Returns this so it can be chained; an empty title keeps the layout's existing text.
        if (visible) {
            mViewBinding.dialogTitle.visibility = View.VISIBLE
            if (title.isNotEmpty()) mViewBinding.dialogTitle.text = title
        } else {
            mViewBinding.dialogTitle.visibility = View.GONE
        }
        return this
    }

    /**
     * dialog拦截返回键
     */
    private fun setOnDialogKeyListener() {
        setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Any back event with repeatCount 0 is consumed, so a single press cannot close
                // the dialog; only repeated events fall through with false.
                return if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.repeatCount == 0) {
                        return true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        })
    }

    fun initView() {
        // Only 0 and 1 change the views; any other stored value leaves the layout's defaults in
        // place.
        var agreementState = mSharedPreferences.getInt("agreementDialog", 0)
        if (agreementState == 0) {
            mViewBinding.unConfirmTv.text = "不同意"
        } else if (agreementState == 1) {
            mViewBinding.infoFirst.visibility = View.GONE
            mViewBinding.infoSecond.visibility = View.VISIBLE
            mViewBinding.unConfirmTv.text = "退出应用"
        }
        mViewBinding.confirmBtn.setOnClickListener {
            onConfirm()
            dismiss()
        }
        mViewBinding.unConfirmTv.setOnClickListener {
            // Re-read on every tap, so a value written after construction, for example by
            // onCancelClick, is honoured. If state 0 is still stored, each tap just repeats the
            // switch to the second text; once 1 is stored, the next tap closes the dialog.
            agreementState = mSharedPreferences.getInt("agreementDialog", 0)
            if (agreementState == 0) {
                mViewBinding.infoFirst.visibility = View.GONE
                mViewBinding.infoSecond.visibility = View.VISIBLE
                mViewBinding.unConfirmTv.text = "退出应用"
            }
            if (agreementState == 1) {
                dismiss()
            }
            onCancelClick(agreementState)
        }
    }

    /**
     * Shared by both texts: tapped in infoFirst it opens the user-agreement URL, and in infoSecond
     * it opens the privacy URL.
     */
    private val clickableSpan = object : ClickableSpan() {
        //实现该方法
        override fun onClick(widget: View) {
            if (widget.id == R.id.info_first) {
                mViewBinding.infoFirst.highlightColor = ContextCompat.getColor(ctx, R.color.transparent)
                WebActivity.start(ctx, strUserAgreementUrl)
            } else {
                WebActivity.start(ctx, strPrivacyUrl)
            }

        }

        //改写updateDrawState方法更改单个span的样式
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(ctx, R.color.green6)
            ds.isUnderlineText = false//去掉下划线
            ds.clearShadowLayer()
        }
    }

    /**
     * Attached only to infoFirst, so the id check always opens the privacy URL there.
     */
    private val clickableSpan2 = object : ClickableSpan() {
        //实现该方法
        override fun onClick(widget: View) {
            mViewBinding.infoFirst.highlightColor = ContextCompat.getColor(ctx, R.color.transparent)
            if (widget.id == R.id.info_first) WebActivity.start(ctx, strPrivacyUrl)

        }

        //改写updateDrawState方法更改单个span的样式
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(ctx, R.color.green6)
            ds.isUnderlineText = false//去掉下划线
            ds.clearShadowLayer()
        }
    }

    fun showDialog() {
        val style = SpannableString(ctx.getString(R.string.agreement_first_hint))
        // The offsets are fixed to the current text of agreement_first_hint and must follow any
        // edit to that string; setSpan throws if the string becomes shorter than an end offset.
        style.setSpan(clickableSpan, 28, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE)//第一个需要点击的文字
        style.setSpan(clickableSpan2, 37, style.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        mViewBinding.infoFirst.text = style
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        mViewBinding.infoFirst.movementMethod = LinkMovementMethod.getInstance()
        val style2 = SpannableString(ctx.getString(R.string.agreement_second_hint))
        // The same span over offsets 5 to 11 of the second text, which opens the privacy URL.
        style2.setSpan(clickableSpan, 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)//第一个需要点击的文字
        mViewBinding.infoSecond.text = style2
        mViewBinding.infoSecond.movementMethod = LinkMovementMethod.getInstance()
        show()
        // The back-key listener is attached only here, so a dialog shown through show() directly
        // can still be closed with the back key.
        setOnDialogKeyListener()
    }
}
