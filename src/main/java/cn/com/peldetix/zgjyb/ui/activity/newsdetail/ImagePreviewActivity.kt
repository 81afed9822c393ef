/*
 * Shows a list of image URLs in a ViewPager2 of zoomable PhotoViews, starting at a chosen index.
 * Callers go through start, which packs the URLs and the index into the Intent. initView attaches
 * the adapter and the page listener. initData fills imageUrls from the Intent, refreshes the
 * adapter and jumps to the start page. The adapter keeps no list of its own and reads imageUrls
 * directly, so it shows nothing until initData has filled the list and notified it.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityImagePreviewBinding
import com.bumptech.glide.Glide
import com.callenix.base.base.BaseViewDataActivity
import com.github.chrisbanes.photoview.PhotoView

/**
 * 正文图片全屏预览：左右滑动切换、双指缩放，底部显示"第几张/共几张"，点按图片关闭。
 */
class ImagePreviewActivity : BaseViewDataActivity<ActivityImagePreviewBinding>() {

    companion object {
        private const val IMAGE_URLS = "imageUrls"
        private const val POSITION = "position"

        fun start(ctx: Context, imageUrls: List<String>, position: Int) {
            val intent = Intent(ctx, ImagePreviewActivity::class.java).apply {
                // The extra needs an ArrayList, so the given List is wrapped in one.
                putStringArrayListExtra(IMAGE_URLS, ArrayList(imageUrls))
                putExtra(POSITION, position)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Shared with the inner adapter. If the Intent carries no list, it stays empty and initData
     * closes the activity.
     */
    private val imageUrls = ArrayList<String>()

    override fun getLayoutResId(): Int = R.layout.activity_image_preview

    override fun initView() {
        mViewBinding.viewPager.adapter = PreviewAdapter()
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Updates the indicator only when the page changes; initData sets the first text
                // itself.
                mViewBinding.tvIndicator.text = "${position + 1}/${imageUrls.size}"
            }
        })
    }

    override fun initData() {
        imageUrls.addAll(intent.getStringArrayListExtra(IMAGE_URLS) ?: arrayListOf())
        if (imageUrls.isEmpty()) {
            finish()
            return
        }
        mViewBinding.viewPager.adapter?.notifyDataSetChanged()
        // An out-of-range index is clamped: with 3 URLs, -1 becomes 0 and 7 becomes 2.
        val position = intent.getIntExtra(POSITION, 0).coerceIn(0, imageUrls.size - 1)
        mViewBinding.viewPager.setCurrentItem(position, false)
        // Set directly because selecting the page that is already current, such as index 0, may
        // not raise onPageSelected.
        mViewBinding.tvIndicator.text = "${position + 1}/${imageUrls.size}"
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<PreviewAdapter.Holder>() {

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val photoView: PhotoView = itemView.findViewById(R.id.photo_view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false)
            val holder = Holder(view)
            // A single tap on any photo closes the preview; the listener is set once per holder.
            holder.photoView.setOnViewTapListener { _, _, _ -> finish() }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            Glide.with(holder.photoView).load(imageUrls[position]).into(holder.photoView)
        }

        override fun getItemCount(): Int = imageUrls.size
    }
}
