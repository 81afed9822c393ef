/*
 * Shows a fixed list of TsContentBean pictures, one per RecyclerView item, each in a zoomable
 * PhotoView inflated from item_ts_detail. The list is set at construction, and the item count
 * always matches its size.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.TsContentBean
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class TsDetailAdapter(private val dataList: List<TsContentBean>) :
    RecyclerView.Adapter<TsDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ts_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        // Glide loads item.pic into the holder's PhotoView, so a recycled holder gets the picture
        // for its new position.
        Glide.with(holder.itemView.context).load(item.pic)
            .into(holder.photoView)
    }

    override fun getItemCount() = dataList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoView: PhotoView = view.findViewById(R.id.photo_view)
    }
}
