/*
 * Binds each banner item to a page showing its title, its cover image loaded from pic, and a
 * two-digit page number. Tapping the cover opens the news detail screen with the item's reportId
 * and objectType.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.databinding.ItemHomepageBannerBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ServiceBannerAdapter(layoutId: Int) :
    BaseQuickAdapter<BannerBean, BaseDataBindingHolder<ItemHomepageBannerBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomepageBannerBinding>,
        item: BannerBean
    ) {
        val dataBinding = holder.dataBinding
        // If the holder has no data binding, the row is left unbound.
        if (dataBinding != null) {
            dataBinding.tvTitle.text = item.title
            dataBinding.ivCover.setImageURI(item.pic)
            // The position is one-based and padded to two digits, so position 0 shows "01" and
            // position 11 shows "12".
            dataBinding.tvPageNum.text = (holder.absoluteAdapterPosition + 1).toString().padStart(2, '0')
            dataBinding.ivCover.setOnClickListener {
                NewsDetailActivity.start(context,item.reportId,item.objectType)
            }
        }
    }
}
