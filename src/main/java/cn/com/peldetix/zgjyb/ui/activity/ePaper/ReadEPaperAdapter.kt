/*
 * Binds a mixed list of e-paper reading rows: title rows show a plain string, and content rows
 * (item type 0) show a PageContentBean's title and intro along with a lock icon.
 */
package cn.com.peldetix.zgjyb.ui.activity.ePaper

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.PageContentBean

import com.callenix.base.bean.BaseTitleMultiItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReadEPaperAdapter(private val bookPriceFlag: Int = 0) : BaseMultiItemQuickAdapter<BaseTitleMultiItem, BaseViewHolder>(null) {

    init {
        addItemType(BaseTitleMultiItem.TYPE_TITLE, R.layout.item_e_paper_read_title)
        addItemType(0, R.layout.item_e_paper_read_content)
    }


    override fun convert(holder: BaseViewHolder, item: BaseTitleMultiItem) {
        when(holder.itemViewType){
            BaseTitleMultiItem.TYPE_TITLE->{
                holder.setText(R.id.tv_name,item.data as String)
            }
            0->{
                val bean = item.data as PageContentBean
                holder.setText(R.id.tv_title,bean.title)
                holder.setText(R.id.tv_intro,bean.intro)
                // The lock stays visible if either the item's priceFlag or the book-wide
                // bookPriceFlag equals 1; for example, priceFlag 0 with bookPriceFlag 1 still
                // shows it, and it is hidden only when neither is 1.
                holder.setGone(R.id.iv_lock,!(bean.priceFlag == 1 || bookPriceFlag == 1))
            }
            else->{

            }
        }
    }
}
