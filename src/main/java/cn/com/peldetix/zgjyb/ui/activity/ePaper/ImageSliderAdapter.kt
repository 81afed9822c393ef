/*
 * Loads one page image per PageBean into a paging RecyclerView adapter, using Glide to decode each
 * image as a Bitmap so that its decoded width and height can be reported. Binding position n loads
 * pages[n].image into that holder's view. A single size listener, set through setOnImageRealSize,
 * is shared by all holders and fires every time any page finishes loading, so while several pages
 * are bound it holds the size of whichever loaded last. Touch handling is attached once per holder
 * when the holder is created, not on each bind.
 */
package cn.com.peldetix.zgjyb.ui.activity.ePaper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.PageBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.view.LImageView

/**
 * 数字报各版的版面图（ViewPager2 用）。图片按原比例完整显示，加载后通过 setOnImageRealSize
 * 报出原图宽高；点按版面时把 MotionEvent 交给 CallBackUtil（EPaperDetailActivity 据此找点中的文章）。
 */
class ImageSliderAdapter(private val context: Context, private val pages: List<PageBean>) :
    RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>() {

    /**
     * Null until setOnImageRealSize is called; loads that finish before then report nothing.
     */
    private var onImageRealSize: ((width: Int, height: Int) -> Unit)? = null

    fun setOnImageRealSize(listener: (width: Int, height: Int) -> Unit) {
        onImageRealSize = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_slider, parent, false)
        val holder = ImageViewHolder(view)
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // 拖动翻页时 ViewPager2 会截走事件（子 View 收到 CANCEL），能收到 UP 的就是点按
        holder.imageView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
                CallBackUtil.doCallBack(event)
            }
            // Returning true consumes every event, including DOWN, so this view goes on receiving
            // the rest of the gesture until ViewPager2 takes it over.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(holder.imageView)
            .asBitmap()
            .load(pages[position].image)
            .placeholder(com.callenix.base.R.drawable.ic_placeholder)
            .into(object : CustomViewTarget<LImageView, Bitmap>(holder.imageView) {
                // The size passed on is that of the decoded bitmap, which Glide may have
                // downsampled to the target view, so it is not necessarily the pixel size of the
                // file.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.setImageBitmap(resource)
                    onImageRealSize?.invoke(resource.width, resource.height)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    view.setImageDrawable(errorDrawable)
                }

                // Glide calls this when it releases the bitmap, such as on rebind or recycle;
                // showing the placeholder keeps the view from drawing a released bitmap.
                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
    }

    override fun getItemCount(): Int = pages.size

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: LImageView = itemView.findViewById(R.id.imageView)
    }
}
