/*
 * Binds one gold-coin record per list row into the item_coin_detail data-binding layout, filling
 * the date, description and amount text; the layout id given to the constructor is passed straight
 * to BaseQuickAdapter.
 */
package com.callenix.mall.ui.score

import com.callenix.mall.bean.CoinDetailRecordBean
import com.callenix.mall.databinding.ItemCoinDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CoinDetailAdapter(layoutId: Int) :
    BaseQuickAdapter<CoinDetailRecordBean, BaseDataBindingHolder<ItemCoinDetailBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemCoinDetailBinding>, item: CoinDetailRecordBean) {
        // If the holder has no data binding, the safe call skips the block and none of the three
        // fields are set.
        holder.dataBinding?.apply {
            tvDate.text = item.createDate
            tvDesc.text = item.typeDesc
            if (item.type == 1) {
                tvAmount.text = item.goldcoinAmount.toString()
            } else {
                tvAmount.text = item.goldcoinAmount.toString()
            }

        }
    }
}
