/*
 * Fills one product-list row per CoinMallBean through data binding: the name, goldPrice with a
 * fixed text suffix, exchangedCount after a fixed prefix, and the cover image from imgUrl, using a
 * layout id chosen by the caller.
 */
package com.callenix.mall.ui.score

import com.callenix.mall.bean.CoinMallBean
import com.callenix.mall.databinding.ItemCoinProductListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CoinMallAdapter(layoutId:Int):BaseQuickAdapter<CoinMallBean, BaseDataBindingHolder<ItemCoinProductListBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemCoinProductListBinding>, item: CoinMallBean) {
        // Safe calls leave the row unbound if the holder has no binding.
        val mDataBinding = holder.dataBinding
        mDataBinding?.tvProductName?.text = item.name
        mDataBinding?.tvProductPrice?.text = item.goldPrice.toString()+"金币"
        mDataBinding?.tvExchangeCount?.text = "已兑换"+item.exchangedCount
        mDataBinding?.ivCover?.setImageRound(item.imgUrl)
    }
}
