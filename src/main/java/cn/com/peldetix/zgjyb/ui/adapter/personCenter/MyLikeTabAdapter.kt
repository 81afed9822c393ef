/*
 * Renders liked article records in four layouts picked by item type: text only, right image, big
 * image, or a horizontal strip of images. Each row's checkbox follows item.data.isSelect while
 * isEdit is true and is hidden and cleared otherwise. setEditState flips the mode and redraws
 * every row.
 */
package cn.com.peldetix.zgjyb.ui.adapter.personCenter

import android.widget.CheckBox
import android.widget.TextView
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendImageAdapter

import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 文章item适配器，包含四种不同样式，放在同一个Adapter中使用
 */
class MyLikeTabAdapter : BaseMultiItemQuickAdapter<BaseMultiQuickItem, BaseViewHolder>(null) {
    /**
     * Setting this directly redraws nothing, whereas setEditState also calls notifyDataSetChanged.
     */
    var isEdit = false //是否可编辑状态
    init {
        // Types 0 to 3 registered here must match the branches of the when in convert.
        addItemType(0, R.layout.item_check_news_only_txt)
        addItemType(1, R.layout.item_check_news_right_img)
        addItemType(2, R.layout.item_check_news_big_img)
        addItemType(3, R.layout.item_check_news_many_img)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiQuickItem) {
        holder.setText(R.id.tv_content, item.data.title)
        holder.setText(R.id.tv_time, item.data.authorName + " " + item.data.releaseTime)
        // The tick is restored from the item's own isSelect flag on every bind, because rows are
        // recycled across items.
        if (item.data.isSelect){
            holder.getView<CheckBox>(R.id.ck_item).isChecked=true
        }else
            holder.getView<CheckBox>(R.id.ck_item).isChecked=false

        if (isEdit){
            holder.getView<View>(R.id.ck_item).visibility = View.VISIBLE
        }else {
            // Outside edit mode the box is cleared after isSelect was applied, so an item's
            // isSelect never shows there.
            holder.getView<CheckBox>(R.id.ck_item).isSelected=false
            holder.getView<CheckBox>(R.id.ck_item).isChecked=false
            holder.getView<View>(R.id.ck_item).visibility = View.GONE
        }
        when (holder.itemViewType) {
            //纯文字
            0 -> {
                // For objectType "2" the badge text and background are set. Every other value
                // clears both, so a recycled row loses a badge from an earlier item.
                if (item.data.objectType == "2") {
                    holder.getView<TextView>(R.id.tv_special_logo)
                        .background = context.resources.getDrawable(R.drawable.ic_item_txt_special_bg)
                    holder.setText(R.id.tv_special_logo, "专题")
                } else {
                    holder.getView<TextView>(R.id.tv_special_logo)
                        .background = null
                    holder.setText(R.id.tv_special_logo, "")
                }
            }
            //右图
            1 -> {
                // Types 1 and 2 need picList to hold at least one entry, and only the first is
                // shown.
                holder.getView<LImageView>(R.id.iv_single_img)
                    .setImageURI(item.data.picList[0])
            }
            //大图
            2 -> {
                holder.getView<LImageView>(R.id.iv_single_img)
                    .setImageURI(item.data.picList[0])
                when (item.data.objectType) {
                    "2" -> {
                        holder.setGone(R.id.big_tv_special, false)
                    }
                    else -> {
                        holder.setGone(R.id.big_tv_special, true)
                    }
                }
            }
            //多图
            3 -> {
                // A new layout manager and image adapter are built on each bind and fed the item's
                // whole picList.
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                holder.getView<RecyclerView>(R.id.rcy_img).layoutManager = linearLayoutManager
                val adapter =
                    RecommendImageAdapter(R.layout.item_many_img_show, item.data.picList)
                holder.getView<RecyclerView>(R.id.rcy_img).adapter = adapter
            }
        }

    }

    fun setEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

}
