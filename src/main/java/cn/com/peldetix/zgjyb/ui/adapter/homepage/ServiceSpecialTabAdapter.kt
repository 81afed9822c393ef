/*
 * Each page is a DirectoryBean whose reportList is shown in a nested vertical list. Tapping a
 * record passes it with the context to NavigationHelper.homePageToActivity.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ItemServiceSpecialViewpagerBinding
import cn.com.peldetix.zgjyb.utils.NavigationHelper

import com.callenix.base.bean.DirectoryBean
import com.callenix.base.bean.RecordsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 服务页面专题的tab
 */
class ServiceSpecialTabAdapter(layoutId:Int):BaseQuickAdapter<DirectoryBean, BaseDataBindingHolder<ItemServiceSpecialViewpagerBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemServiceSpecialViewpagerBinding>,
        item: DirectoryBean
    ) {
        holder.dataBinding?.apply {
            // The layout manager, adapter and click listener are rebuilt on every bind, so a
            // recycled page never shows the previous directory's records. The listener reads
            // adapter.data by position, so it sees exactly what addData added.
            recSpecial.layoutManager= LinearLayoutManager(context)
            val adapter=ServiceSpecialItemAdapter(R.layout.item_service_special_item)
            recSpecial.adapter=adapter
            adapter.addData(item.reportList)
            adapter.setOnItemClickListener { _, _, position ->
                val data: RecordsBean = adapter.data[position]
                NavigationHelper.homePageToActivity(context, data)
            }
        }
    }
}
