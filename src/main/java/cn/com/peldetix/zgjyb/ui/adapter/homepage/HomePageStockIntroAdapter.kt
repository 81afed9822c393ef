/*
 * Binds each ThinkStockBean to a row showing its name and value, coloring the value by the sign of
 * its change.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.ThinkStockBean
import cn.com.peldetix.zgjyb.databinding.ItemHomepageBottomStockIntroBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class HomePageStockIntroAdapter(layoutId: Int) :
    BaseQuickAdapter<ThinkStockBean, BaseDataBindingHolder<ItemHomepageBottomStockIntroBinding>>(layoutId) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomepageBottomStockIntroBinding>,
        item: ThinkStockBean
    ) {

        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.tvStockName.text = item.name
            dataBinding.tvStockValue.text = item.value
            // change is parsed as a float: a positive value such as "0.5" turns the value red,
            // while zero or a negative value such as "-1.2" turns it green.
            if (item.change.toFloat() > 0) {
                //红涨
                dataBinding.tvStockValue.setTextColor(context.resources.getColor(R.color.red))
            } else {
                //绿跌
                dataBinding.tvStockValue.setTextColor(context.resources.getColor(R.color.text_stock_green))
            }

        }

    }

}
