/*
 * Holds the title text, cover image and page-number views, looked up once from the item view so a
 * RecyclerView adapter can bind them directly.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.peldetix.zgjyb.R

import com.callenix.base.view.LImageView

class MyBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

     val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
     val ivCover: LImageView = itemView.findViewById(R.id.iv_cover)
     val tvPageNum: TextView = itemView.findViewById(R.id.tv_page_num)

}
