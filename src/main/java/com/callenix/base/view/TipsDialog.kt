/*
 * Shows a centered tips dialog with a title, a message, a close button and a cancel/confirm pair.
 * Its width is the screen width less dp2px(100), and its height wraps the content. Callers can
 * style the title and buttons first, then call show(message, type, isHideCancel). That call stores
 * the message and type, which confirm hands to onClick; cancel hands only the message to
 * onCancelClick. All three buttons dismiss the dialog, and close does so without calling either
 * callback.
 */
package com.callenix.base.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callenix.base.databinding.DialogTipsBinding
import com.callenix.base.utils.dp2px
import com.callenix.base.utils.getScreenSize

// 自定义dialog
class TipsDialog(
    var ctx: Context,//上下文对象
    var onClick: (Int, String) -> Unit = { _: Int, _: String -> },//回调事件
    var onCancelClick: (String) -> Unit = { _: String -> },//回调事件
) :
    Dialog(ctx, com.callenix.base.R.style.dialog) {
    private lateinit var mViewBinding: DialogTipsBinding//ViewBinding对象
    // Stays -1 until show(message, type, …) stores a type, and is passed unchanged to onClick on
    // confirm.
    private var type = -1//类型
    private var message = ""//提示内容

    // 初始化
    init {
        window?.setLayout(ctx.getScreenSize().x - ctx.dp2px(100), WindowManager.LayoutParams.WRAP_CONTENT)
        // The attributes are changed and then assigned back to the window, because setting
        // attributes is what applies the new gravity.
        val param: WindowManager.LayoutParams? = window?.attributes
        param?.gravity = Gravity.CENTER
        window?.attributes = param
        // Inflated with no parent, so the root view gets its sizing from setContentView and the
        // window layout set above.
        mViewBinding = DialogTipsBinding.inflate(LayoutInflater.from(ctx), null, false)
        setContentView(mViewBinding.root)
        // Must run after the binding is assigned, since every listener reads mViewBinding.
        initView()
    }

    fun isTitleVisible(visible: Boolean, title: String = "") {
        if (visible) {
            mViewBinding.title.visibility = View.VISIBLE
            // An empty title keeps whatever text the layout already has; only the visibility
            // changes.
            if (title.isNotEmpty()) {
                mViewBinding.title.text = title
            }
        } else {
            mViewBinding.title.visibility = View.GONE
        }
    }

    // resource is a color resource id resolved through ContextCompat, and an empty okText keeps
    // the current confirm label.
    fun setRightTextColor(resource: Int, okText: String = "") {
        if (okText.isNotEmpty()) {
            mViewBinding.tvConfirm.text = okText
        }
        mViewBinding.tvConfirm.setTextColor(ContextCompat.getColor(ctx, resource))
    }


    // Same rules as the confirm side: an empty cancelText keeps the label, and resource must be a
    // color id.
    fun setLeftTextColor(resource: Int, cancelText: String = "") {
        if (cancelText.isNotEmpty()) {
            mViewBinding.tvCancel.text = cancelText
        }
        mViewBinding.tvCancel.setTextColor(ContextCompat.getColor(ctx, resource))
    }

    fun setLeftBackground(resource: Int) {
        mViewBinding.tvCancel.setBackgroundResource(resource)
    }

    fun setTitleBackground(resource: Int) {
        mViewBinding.title.setBackgroundResource(resource)
    }

    // 初始化组件
    fun initView() {
        mViewBinding.close.setOnClickListener {
            dismiss()
        }
        mViewBinding.tvCancel.setOnClickListener {
            onCancelClick.invoke(message)
            dismiss()
        }
        mViewBinding.tvConfirm.setOnClickListener {
            onClick.invoke(type, message)
            dismiss()
        }
    }


    // 显示dialog
    fun show(
        message: String,
        type: Int = 0,
        isHideCancel: Boolean = false
    ) {
        // This only ever hides the button; calling again with false does not make a hidden cancel
        // button visible.
        if(isHideCancel){
            mViewBinding.tvCancel.visibility = View.GONE
        }
        // The message goes into tvTitle, not into the title view that isTitleVisible controls.
        mViewBinding.tvTitle.text = message
        this.message = message
        this.type = type
        // Calls Dialog's no-argument show(), not this overload, so it does not recurse.
        show()
    }

}
