/*
 * Lists the records of one special-topic page, binding only each record's title. Click handling is
 * attached by the creating code, as ServiceSpecialTabAdapter does.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import cn.com.peldetix.zgjyb.databinding.ItemServiceSpecialItemBinding

import com.callenix.base.bean.RecordsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 服务页面专题的二级界面
 */
class ServiceSpecialItemAdapter(layoutId:Int):BaseQuickAdapter<RecordsBean, BaseDataBindingHolder<ItemServiceSpecialItemBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemServiceSpecialItemBinding>,
        item: RecordsBean
    ) {
        holder.dataBinding?.apply {
            tvTitle.text=item.title
        }
    }
}
