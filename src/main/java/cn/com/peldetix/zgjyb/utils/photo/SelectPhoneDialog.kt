/*
 * Shows a dialog anchored to the bottom of the screen that offers take photo, choose from album
 * and cancel. It reports the user's pick to the onClick lambda as an OnClickType value.
 */
package cn.com.peldetix.zgjyb.utils.photo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.DialogSelectPhoneBinding

import com.callenix.base.utils.dp2px

/**
 * An empty first or second keeps the text the layout already defines for that button.
 */
class SelectPhoneDialog(
    ctx: Context,
    private val first: String = "",
    private val second: String = "",
    var onClick: (OnClickType) -> Unit
) : Dialog(ctx, R.style.dialog) {

    init {
        window?.setGravity(Gravity.BOTTOM)
    }

    enum class OnClickType {
        Take,
        Photo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSelectPhoneBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        if (first.isNotEmpty()) binding.userHearDialogPhoto.text = first
        if (second.isNotEmpty()) binding.userHearDialogXc.text = second
        setCancelable(true)

        // Width is the screen width minus 20 dp; if dp2px converts at density 3, a 1080 px screen
        // gives 1080 − 60 = 1020 px.
        val dp2px = context.resources.displayMetrics.widthPixels - dp2px(context, 20)
        val layoutParams = FrameLayout.LayoutParams(dp2px, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.userHearDialogLayout.layoutParams = layoutParams
        // Only the cancel handler dismisses the dialog, so a caller reacting to Photo or Take must
        // close it itself.
        binding.setPhotoOnClick { onClick.invoke(OnClickType.Photo) }
        binding.setTakeOnClick { onClick.invoke(OnClickType.Take) }
        binding.setCancelOnClick { dismiss() }
    }
}
