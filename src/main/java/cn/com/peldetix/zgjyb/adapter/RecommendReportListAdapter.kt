/*
 * Shows a list of related reports, each row with a title, an author name and a cover image taken
 * from the first picture URL. The host fills it through setData, which replaces the held list and
 * redraws every row. A tap on a row always goes to the listener passed to the constructor with the
 * item, and also goes to a second listener with position and item if one was set through
 * setOnItemClickListener.
 */
package cn.com.peldetix.zgjyb.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.model.RelatedReport
import com.callenix.base.view.LImageView

/**
 * The constructor listener is required and gets every tap with only the item.
 */
class RecommendReportListAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecommendReportListAdapter.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(item: RelatedReport)
    }

    // 数据源
    private val mData = mutableListOf<RelatedReport>()

    // 更新数据的方法
    fun setData(data: List<RelatedReport>) {
        // Clearing before addAll makes each call replace the list rather than append to it, and
        // notifyDataSetChanged then rebinds all rows.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    // ViewHolder 定义，用于持有视图
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTV: TextView = itemView.findViewById(R.id.title)
        val authorTV: TextView = itemView.findViewById(R.id.author)
        val imageView: LImageView = itemView.findViewById(R.id.iv)

        init {
            // This handler reads adapterPosition at tap time, skips NO_POSITION and calls only the
            // second listener, but onBindViewHolder later sets its own listener on the same
            // itemView, which replaces this one.
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = mData[position]
                    // 调用监听器传递点击的位置和数据项
                    onItemClickListener?.onItemClick(position, item)
                }
            }
        }
    }
    // OnItemClickListener2 接口定义
    interface OnItemClickListener2 {
        fun onItemClick(position: Int, item: RelatedReport)
    }


    /**
     * Stays null until setOnItemClickListener is called, and both click paths call it with a safe
     * call, so leaving it unset is allowed.
     */
    private var onItemClickListener: OnItemClickListener2? = null

    fun setOnItemClickListener(listener: OnItemClickListener2) {
        this.onItemClickListener = listener
    }


    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 加载布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_recommend_list_item, parent, false)
        return ViewHolder(view)
    }

    // 绑定 ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 获取数据
        val bean = mData[position]
        // 绑定数据到视图
        holder.titleTV.text = bean.title
        holder.authorTV.text = bean.authorName
        // The cover is the first entry of picList.
        val url = bean.picList[0]
        if (url.isNotEmpty()) {
            holder.imageView.setImageURI(url)
        } else {
            // Clearing the drawable stops a recycled holder from showing the image of the row it
            // showed before.
            holder.imageView.setImageDrawable(null)
        }


        // 设置点击事件
        holder.itemView.setOnClickListener {
            // This handler uses the position captured at bind time and calls the constructor
            // listener first, then the optional second one.
            listener.onItemClick(mData[position])
            onItemClickListener?.onItemClick(position, mData[position])
        }
    }

    // 返回数据项的数量
    override fun getItemCount(): Int {
        return mData.size
    }

}
