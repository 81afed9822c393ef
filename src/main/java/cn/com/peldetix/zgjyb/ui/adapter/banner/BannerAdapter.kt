/*
 * Binds banner items to a layout holding a rounded image and a title, sizing the image from its
 * own measured width. Tapping the image hands the item to NavigationHelper.
 */
package cn.com.peldetix.zgjyb.ui.adapter.banner

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.view.BaseBannerAdapter
import com.callenix.base.view.LImageView

class BannerAdapter : BaseBannerAdapter<Any, BannerAdapter.ViewHolder>() {

    override  fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_samll
    }


    override fun onBind(holder: ViewHolder, data: Any, position: Int, pageSize: Int) {
        // Items that are not a BannerBean bind nothing.
        if (data is BannerBean) {
            holder.imageView.setImageRound(data.pic)
            holder.tvTitle.text = data.title
            holder.imageView.setOnClickListener {
                NavigationHelper.homePageToActivity(holder.itemView.context,data)
            }
            // Posted so the width is read after layout; the height is width / 1.84, e.g. width 368
            // gives 200, and the measured width is kept.
            holder.imageView.post {
                val width = holder.imageView.width
                val layoutParams = holder.imageView.layoutParams
                layoutParams.height = (width / 1.84f).toInt()
                layoutParams.width = width
                holder.imageView.layoutParams = layoutParams
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: LImageView = itemView.findViewById(R.id.iv_banner)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }
}
