/*
 * Shows one month's days as a row and marks as selected the day whose bookTime equals the given
 * time.
 */
package cn.com.peldetix.zgjyb.ui.activity.ePaper

import cn.com.peldetix.zgjyb.bean.DateBean
import cn.com.peldetix.zgjyb.databinding.ItemEPaperDayBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class EPaperDateDayAdapter(layoutId: Int, mData: List<DateBean>,  currentTime: String) :
    BaseQuickAdapter<DateBean, BaseDataBindingHolder<ItemEPaperDayBinding>>(layoutId, mData.toMutableList()) {

    // 当前时间
    var time: String = currentTime

    override fun convert(holder: BaseDataBindingHolder<ItemEPaperDayBinding>, item: DateBean) {
        holder.dataBinding?.let {
            it.tvDay.text = item.showBookTime

            // 控制选中状态，true代表选中，false代表取消选中
            it.tvDay.isSelected = (time == item.bookTime)  // 当天为选中状态
        }
    }
}
