/*
 * Feeds a RecyclerView of vertical video pages. Each page inflates one shared layout, and all
 * filling of a page is left to the onBind callback, which gets the position and the page view. The
 * count comes from videoList, which addMoreItems grows.
 */
package cn.com.peldetix.zgjyb.ui.adapter.verticalvideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import com.callenix.base.bean.RecordsBean

class VideoVerticalPageAdapter(
    private var videoList: MutableList<RecordsBean>,
    private val onBind: (position: Int, itemView: View) -> Unit
) : RecyclerView.Adapter<VideoVerticalPageAdapter.PageViewHolder>() {

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_vertical_page, parent, false)
        return PageViewHolder(v)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        onBind(position, holder.itemView)
    }

    override fun getItemCount() = videoList.size

    fun addMoreItems(newItems: List<RecordsBean>) {
        val oldSize = videoList.size
        videoList.addAll(newItems)
        // The new range starts at the old end: with 10 pages and 5 added, positions 10 to 14 are
        // reported as inserted.
        notifyItemRangeInserted(oldSize, newItems.size)
    }


}
