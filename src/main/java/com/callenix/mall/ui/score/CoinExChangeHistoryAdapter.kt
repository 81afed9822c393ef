/*
 * Renders the exchange history as a mixed list of month headers and record rows, each wrapped in a
 * BaseTitleMultiItem. The init block maps each item type to its layout, and convert branches on
 * the holder's view type to fill either a title or a record.
 */
package com.callenix.mall.ui.score

import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.view.LImageView
import com.callenix.mall.R
import com.callenix.mall.bean.CoinExchangeRecordBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoinExChangeHistoryAdapter() :
    BaseMultiItemQuickAdapter<BaseTitleMultiItem,BaseViewHolder>(){
    init {
        // 88: month title rows, 0: exchange record rows
        addItemType(BaseTitleMultiItem.TYPE_TITLE, R.layout.item_coin_exchange_history_title)
        addItemType(0,R.layout.item_coin_exchange_history_content)
    }
    override fun convert(holder: BaseViewHolder, item: BaseTitleMultiItem) {

        when(holder.itemViewType){
            0 ->{
                // Type-0 items must carry a CoinExchangeRecordBean, because any other data makes
                // this cast throw.
                val bean = item.data as CoinExchangeRecordBean
                holder.setText(R.id.tv_name,bean.goodsName)
                holder.setText(R.id.tv_time,"时间：${bean.createTime}兑换")
                holder.setText(R.id.tv_price,"价格：${bean.goldPrice}金币")
                holder.getView<LImageView>(R.id.iv_cover).setImageRound(bean.imgUrl)
            }
            BaseTitleMultiItem.TYPE_TITLE->{
                // The header text is whatever the toString of data returns.
                holder.setText(R.id.tv_month,item.data.toString())
            }
        }
    }
}
