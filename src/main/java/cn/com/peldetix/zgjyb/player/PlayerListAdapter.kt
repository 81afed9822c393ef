/*
 * Binds play-list rows that show each item's title and marks the row at mPoi as selected;
 * setSelectPosition moves the mark and rebinds every row so the old mark clears.
 */
package cn.com.peldetix.zgjyb.player

import cn.com.peldetix.zgjyb.databinding.ItemPlayerListBinding
import com.callenix.base.bean.BaseMultiQuickItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PlayerListAdapter(layoutId: Int, mData: MutableList<BaseMultiQuickItem>) :
    BaseQuickAdapter<BaseMultiQuickItem, BaseDataBindingHolder<ItemPlayerListBinding>>(layoutId, mData) {

    var mPoi: Int = 0
    override fun convert(holder: BaseDataBindingHolder<ItemPlayerListBinding>, item: BaseMultiQuickItem) {
        holder.dataBinding?.let {
            it.tvTitle.text = item.data.title
            // Selection compares mPoi against the holder's absolute position, so mPoi must be
            // given as an index into the full list.
            it.tvTitle.isSelected = holder.absoluteAdapterPosition == mPoi
        }
    }

    fun setSelectPosition(poi: Int) {
        mPoi = poi
        notifyDataSetChanged()
    }
}
