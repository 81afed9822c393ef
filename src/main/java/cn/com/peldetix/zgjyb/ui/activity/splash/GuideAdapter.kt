/*
 * Turns a list of drawable resource ids into ViewPager2 pages, inflating one item_image_slider
 * view per id.
 */
package cn.com.peldetix.zgjyb.ui.activity.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import com.callenix.base.view.LImageView

class GuideAdapter(private val imageUrls: ArrayList<Int>) :
    RecyclerView.Adapter<GuideAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_slider, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Each page receives the resource id at its own position in the list.
        holder.imageView.setImageURI(imageUrls[position])
    }

    override fun getItemCount(): Int = imageUrls.size

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so rebinding a recycled page does not repeat findViewById.
         */
        var imageView: LImageView = itemView.findViewById(R.id.imageView)

    }
}
