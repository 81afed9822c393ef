/*
 * Lists one row per month, and each row gets its own horizontal EPaperDateDayAdapter built from
 * that month's dateList. A tap on a day sends the DateBean through CallBackUtil to whatever
 * callback is registered. mCurrentTime is read each time a row is bound, so setCurrentTime affects
 * only the rows bound after it is called.
 */
package cn.com.peldetix.zgjyb.ui.activity.ePaper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.DateBean
import cn.com.peldetix.zgjyb.bean.EPaperDateBean
import cn.com.peldetix.zgjyb.databinding.ItemEPaperMonthBinding
import com.callenix.base.utils.CallBackUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class EPaperDateMonthAdapter(layoutId: Int) : BaseQuickAdapter<EPaperDateBean, BaseDataBindingHolder<ItemEPaperMonthBinding>>(
    layoutId) {

    // 当前时间
    var mCurrentTime: String = ""

    override fun convert(holder: BaseDataBindingHolder<ItemEPaperMonthBinding>, item: EPaperDateBean) {
        holder.dataBinding?.let {
            it.tvMonth.text = item.month
            it.rcyDay.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new day adapter is created on every bind, so a recycled row never keeps another
            // month's days.
            val adapter = EPaperDateDayAdapter(R.layout.item_e_paper_day, item.dateList, mCurrentTime)
            it.rcyDay.adapter = adapter

            adapter.setOnItemClickListener { _, _, i ->
                // 通知 Activity 点击了哪一天，使用回调接口来通知Activity
                CallBackUtil.doCallBack<DateBean>(item.dateList.get(i))
            }

        }

    }

    /**
     * 设置当前时间
     */
    fun setCurrentTime(time : String){
        mCurrentTime = time
    }

}
