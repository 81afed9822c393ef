/*
 * Binds the product detail banner. BaseBannerAdapter takes the page layout from getLayoutId, wraps
 * each inflated view through createViewHolder, then calls onBind for each page. A page whose data
 * is a String shows it as a rounded image with a page counter.
 */
package com.callenix.mall.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenix.base.view.BaseBannerAdapter
import com.callenix.base.view.LImageView
import com.callenix.mall.R

class ProductDetailBannerAdapter :
    BaseBannerAdapter<Any, ProductDetailBannerAdapter.ViewHolder>() {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_detail_banner
    }

    override fun onBind(holder: ViewHolder, data: Any, position: Int, pageSize: Int) {
        if (data is String) {
            holder.imageView.setImageRound(data)
            // The counter is position+1 over the inherited listSize, so position 0 of 3 shows
            // "1/3". Data that is not a String leaves the page as it was.
            holder.tvTitle.text = "${(position+1)}/${listSize}"
        }
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): ViewHolder {
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: LImageView = itemView.findViewById(R.id.iv_banner)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }

}
