package com.callenix.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.callenix.base.R
import com.callenix.base.utils.dp2px

/**
 * ImageView that loads URLs and drawables with Glide. From XML (LImageViewAppearance) it reads
 * is_circle, corner_radius, placeholder_res and error_res; the placeholder defaults to
 * ic_placeholder.
 */
class LImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isCircle = false
    private var cornerRadius = 0
    private var placeholderRes = R.drawable.ic_placeholder
    private var errorRes = R.drawable.ic_placeholder

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LImageViewAppearance)
            isCircle = a.getBoolean(R.styleable.LImageViewAppearance_is_circle, false)
            cornerRadius = a.getDimensionPixelSize(R.styleable.LImageViewAppearance_corner_radius, 0)
            placeholderRes = a.getResourceId(R.styleable.LImageViewAppearance_placeholder_res, placeholderRes)
            errorRes = a.getResourceId(R.styleable.LImageViewAppearance_error_res, errorRes)
            a.recycle()
        }
    }

    //按 xml 中的外观加载网络图
    fun setImageURI(url: String?) {
        load(Glide.with(this).load(url), isCircle, cornerRadius, true)
    }

    //circle 为 true 时裁成圆形（头像）
    fun setImageURI(url: String?, circle: Boolean) {
        load(Glide.with(this).load(url), circle, cornerRadius, true)
    }

    fun setImageURI(@DrawableRes res: Int) {
        load(Glide.with(this).load(res), isCircle, cornerRadius, false)
    }

    fun setImageURI(@DrawableRes res: Int, circle: Boolean) {
        load(Glide.with(this).load(res), circle, cornerRadius, false)
    }

    //圆角图（未设置 corner_radius 时为 6dp）
    fun setImageRound(url: String?) {
        val radius = if (cornerRadius > 0) cornerRadius else context.dp2px(6)
        load(Glide.with(this).load(url), false, radius, true)
    }

    //不做裁剪变换
    fun setImageURINormal(url: String?) {
        Glide.with(this).load(url).placeholder(placeholderRes).error(errorRes).into(this)
    }

    //无占位图
    fun setImageURINoPlace(url: String?) {
        load(Glide.with(this).load(url), isCircle, cornerRadius, false)
    }

    //动图
    fun setImageURIGif(url: String?) {
        Glide.with(this).asGif().load(url).placeholder(placeholderRes).error(errorRes).into(this)
    }

    private fun load(request: RequestBuilder<*>, circle: Boolean, radius: Int, placeholder: Boolean) {
        var builder = when {
            circle -> request.transform(CircleCrop())
            radius > 0 -> request.transform(CenterCrop(), RoundedCorners(radius))
            else -> request
        }
        if (placeholder) {
            builder = builder.placeholder(placeholderRes).error(errorRes)
        }
        builder.into(this)
    }
}
