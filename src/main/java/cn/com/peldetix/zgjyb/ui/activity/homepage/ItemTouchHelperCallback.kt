/*
 * Lets an ItemTouchHelper reorder the channel grid by long-press drag in four directions, with
 * swiping turned off. getMovementFlags decides for each item whether it may start a drag. onMove
 * then shifts the item step by step through adapter.data and notifies the adapter, so the list and
 * the screen keep the same order.
 */
package cn.com.peldetix.zgjyb.ui.activity.homepage

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.ui.adapter.homepage.TabAllAdapter
import java.util.Collections

/**
 * "我的频道"长按拖动排序：只在编辑状态下可拖，固定频道（greyFlag 1）既不能拖动也不能被挤开。
 * 移动的是 adapter.data 本身，保存时按它的顺序上传。
 */
class ItemTouchHelperCallback(private val adapter: TabAllAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        // A stale or removed holder reports a position outside data.indices. Such items, and every
        // item outside edit mode, get no movement flags.
        if (!adapter.isEdit || position !in adapter.data.indices || adapter.data[position].greyFlag == 1) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from !in adapter.data.indices || to !in adapter.data.indices) return false
        // 途经固定频道的移动会把它挤开，不允许
        if ((minOf(from, to)..maxOf(from, to)).any { adapter.data[it].greyFlag == 1 }) return false
        if (from < to) {
            // Adjacent swaps carry the item from `from` to `to` and shift each item in between
            // back by one place, which gives the same order as a remove followed by an insert.
            for (i in from until to) Collections.swap(adapter.data, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(adapter.data, i, i - 1)
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun isLongPressDragEnabled(): Boolean = true
}
