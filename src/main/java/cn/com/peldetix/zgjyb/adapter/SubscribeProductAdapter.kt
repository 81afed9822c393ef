/*
 * Shows subscription products as a row of cards, one of which is selected at a time, and reports
 * taps with their position. setData replaces the products and resets the selection to the first
 * card, and select moves the selection and redraws only the old and new cards. onBindViewHolder
 * gives the selected card its own background and price color, and shows the discounted price when
 * one applies. A tap selects the card first and then calls the listener, so selectItem already
 * returns the tapped product inside the callback.
 */
package cn.com.peldetix.zgjyb.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.SubscribeGridBean

class SubscribeProductAdapter : RecyclerView.Adapter<SubscribeProductAdapter.ViewHolder>() {

    private val mData = mutableListOf<SubscribeGridBean>()
    /**
     * Index of the selected product, which may point past the end when the list is empty.
     */
    private var mSelectPosition = 0

    private var onItemClickListener: ((position: Int, item: SubscribeGridBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int, item: SubscribeGridBean) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setData(data: List<SubscribeGridBean>) {
        mData.clear()
        mData.addAll(data)
        // Selection goes back to the first product each time the data is replaced.
        mSelectPosition = 0
        notifyDataSetChanged()
    }

    fun select(position: Int) {
        // Out-of-range positions and the position already selected are ignored, so repeated taps
        // on one card redraw nothing.
        if (position in mData.indices && position != mSelectPosition) {
            val oldPos = mSelectPosition
            mSelectPosition = position
            // Only the two cards whose look changes are rebound, not the whole list.
            notifyItemChanged(oldPos)
            notifyItemChanged(position)
        }
    }

    /**
     * Returns null when the list is empty.
     */
    val selectItem: SubscribeGridBean?
        get() = mData.getOrNull(mSelectPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subscribe_product, parent, false)
        view.layoutParams?.apply {
            // Each card is 42% of the parent's width but never narrower than 130dp; with a 1000px
            // parent at density 3 it is 420px, and with an 800px parent it is 390px, because 336
            // is below the minimum.
            width = (parent.width * 0.42f).toInt()
                .coerceAtLeast((130 * parent.context.resources.displayMetrics.density).toInt())
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        val selected = position == mSelectPosition

        holder.layRoot.setBackgroundResource(
            if (selected) R.drawable.bg_subscribe_product_selected
            else R.drawable.bg_subscribe_product_normal
        )

        holder.tvName.text = item.name
        holder.tvPrice.text = "¥" + formatPrice(getRealPrice(item))
        holder.tvPrice.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (selected) R.color.cl_FF923A else com.callenix.base.R.color.text_primary
            )
        )

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at tap time rather than the bind-time position, so
            // the right product is used after items move, and NO_POSITION taps are dropped.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                select(adapterPosition)
                onItemClickListener?.invoke(adapterPosition, mData[adapterPosition])
            }
        }
    }

    private fun getRealPrice(item: SubscribeGridBean): Double {
        // The discount is used only when it is positive and lower than the list price: price 99
        // with discount 79 gives 79, while a discount of 0 or 120 gives 99.
        return if (item.discountPrice > 0 && item.discountPrice < item.price) {
            item.discountPrice
        } else {
            item.price
        }
    }

    private fun formatPrice(price: Double): String {
        // Whole prices drop their decimal part, so 79.0 shows as "79", while 79.5 keeps its
        // default text "79.5".
        return if (price % 1.0 == 0.0) price.toLong().toString() else price.toString()
    }

    override fun getItemCount(): Int = mData.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layRoot: View = itemView.findViewById(R.id.lay_root)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    }
}
