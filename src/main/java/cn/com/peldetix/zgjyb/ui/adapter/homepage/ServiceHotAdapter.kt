/*
 * Binds hot-ranked records on the service page: a title, an author and release time joined by one
 * space, and a rank image chosen from topNum. When dataBinding is null, nothing in the row is
 * bound.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ItemServiceHotItemBinding

import com.callenix.base.bean.RecordsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 服务页面热榜listAdapter
 */
class ServiceHotAdapter(layoutId: Int) :
    BaseQuickAdapter<RecordsBean, BaseDataBindingHolder<ItemServiceHotItemBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemServiceHotItemBinding>,
        item: RecordsBean
    ) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            // This uses the same author-space-time format as the other home-page adapters.
            tvTime.text = item.authorName + " " + item.releaseTime
            // Only ranks 1 to 3 have a rank image, so the image is cleared here for any other topNum.
            when (item.topNum) {
                // Ranks 1, 2 and 3 map one-to-one to the three rank image resources.
                1 -> {
                    ivRank.setImageResource(R.mipmap.ic_service_hot_rank_one)
                }
                2 -> {
                    ivRank.setImageResource(R.mipmap.ic_service_hot_rank_two)
                }
                3 -> {
                    ivRank.setImageResource(R.mipmap.ic_service_hot_rank_three)
                }
                else -> {
                    ivRank.setImageDrawable(null)
                }
            }
        }
    }
}
