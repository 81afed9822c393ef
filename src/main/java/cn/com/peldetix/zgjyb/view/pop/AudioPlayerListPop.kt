/*
 * Presents a playlist in a bottom popup as wide as the screen. Its adapter marks the playing row
 * and reports taps by position. showPopupWindow marks and scrolls to the given position, shows the
 * popup and dims the host activity's window to half alpha. onDismiss, which runs for the close
 * button, outside taps and other dismissals, sets the alpha back to 1.
 */
package cn.com.peldetix.zgjyb.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.player.PlayerListAdapter
import com.callenix.base.bean.BaseMultiQuickItem

/**
 * 音频播放列表弹窗（pop_audio_play_list）：从底部弹出，高亮正在播放的一条，点一条回调其位置。
 */
class AudioPlayerListPop(
    val context: Activity,
    data: MutableList<BaseMultiQuickItem>,
    private val onItemClick: (position: Int) -> Unit,
) : PopupWindow(), PopupWindow.OnDismissListener {

    private val mAdapter = PlayerListAdapter(R.layout.item_player_list, data)
    private val recyclerView: RecyclerView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.pop_audio_play_list, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup that accepts outside touches can be closed by tapping outside it or by
        // pressing back, and both routes reach onDismiss.
        isFocusable = true
        isOutsideTouchable = true
        // The background is a fully transparent colour, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        setOnDismissListener(this)

        // The count shown is the list size when the popup is built; it is not refreshed later.
        contentView.findViewById<TextView>(R.id.tv_title).text = "播放列表(${data.size})"
        recyclerView = contentView.findViewById(R.id.recycleView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // A tap marks the row as selected and reports its position; the popup stays open.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setSelectPosition(position)
            onItemClick.invoke(position)
        }
        contentView.findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    /**
     * @param selectedPosition 正在播放的位置，显示为选中并滚动到它
     */
    fun showPopupWindow(parent: View, selectedPosition: Int) {
        // Returning early while the popup is visible avoids showing it twice and dimming again.
        if (isShowing) return
        mAdapter.setSelectPosition(selectedPosition)
        // Only a position inside the list is scrolled to. Any other value, such as -1, is still
        // passed to setSelectPosition above.
        if (selectedPosition in 0 until mAdapter.itemCount) {
            recyclerView.scrollToPosition(selectedPosition)
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        setAlpha(0.5f)
    }

    private fun setAlpha(bgAlpha: Float) {
        // With no window there is nothing to dim, so the call does nothing.
        val window = context.window ?: return
        val lp = window.attributes
        // Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND; a value of 0.5
        // dims the page behind the popup.
        lp.alpha = bgAlpha
        window.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss() {
        setAlpha(1f)
    }
}
