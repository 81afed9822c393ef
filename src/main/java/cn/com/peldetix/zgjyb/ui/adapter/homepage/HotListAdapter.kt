/*
 * Binds home-page hot-list items into one of two row layouts picked by the item's type: 0 for a
 * text-only row and 1 for a row with one image. Both branches fill the same rank, title, audio
 * icon and author/time views. Each passes topNum to setRank so the rank label's colour follows its
 * position.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import android.view.View
import android.widget.TextView

import cn.com.peldetix.zgjyb.R

import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页热门列表
 */
class HotListAdapter : BaseMultiItemQuickAdapter<BaseMultiQuickItem, BaseViewHolder>(null) {
    /**
     * These keys must match the itemType that each BaseMultiQuickItem carries; no other type has a
     * layout registered here.
     */
    init {
        addItemType(0, R.layout.item_hot_list_txt)
        addItemType(1, R.layout.item_hot_list_right_img)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiQuickItem) {
        when(holder.itemViewType){
            0->{
                // The label is the literal "N0." followed by topNum, so topNum 5 shows "N0.5".
                holder.setText(R.id.tv_rank, "N0." + item.data.topNum)
                setRank(holder.getView(R.id.tv_rank), item.data.topNum)
                holder.setText(R.id.tv_content, item.data.title)
                holder.getView<View>(R.id.iv_audio).visibility= if (item.data.aiAudio.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.setText(R.id.tv_time, item.data.authorName + " " + item.data.releaseTime)
            }
            1->{
                // Only the first entry of picList is shown as the row's image.
                holder.getView<LImageView>(R.id.iv_single_img).setImageURI(item.data.picList[0])
                holder.setText(R.id.tv_content,item.data.title)
                holder.setText(R.id.tv_time, item.data.authorName + " " + item.data.releaseTime)
                holder.setText(R.id.tv_rank, "N0." + item.data.topNum)
                holder.getView<View>(R.id.iv_audio).visibility= if (item.data.aiAudio.isNullOrEmpty()) View.GONE else View.VISIBLE
                setRank(holder.getView(R.id.tv_rank), item.data.topNum)
            }
        }
    }

    /**
     * Ranks 1, 2 and 3 each get their own colour resource, and every other value, including 0 or
     * negative, gets the shared default. Because every case sets a colour, a recycled row that
     * once showed a top-three colour is reset.
     */
    private fun setRank(tvView: TextView, topNum: Int) {
        when (topNum) {
            1 ->tvView.setTextColor(context.getColor(R.color.cl_FF6D58))
            2 -> tvView.setTextColor(context.getColor(R.color.cl_FF923A))
            3 -> tvView.setTextColor(context.getColor(R.color.cl_FFC649))
            else-> tvView.setTextColor(context.getColor(R.color.cl_586859))
        }
    }


}
