/*
 * Renders DateBean rows into the same item layout that EbookDateLeftAdapter uses, showing
 * showBookTime and marking the row selected from isSelect.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import cn.com.peldetix.zgjyb.bean.DateBean
import cn.com.peldetix.zgjyb.databinding.ItemThinkExpertGroupLeftBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class EbookDateRightAdapter(layoutId: Int):BaseQuickAdapter<DateBean,BaseDataBindingHolder<ItemThinkExpertGroupLeftBinding>>(layoutId){
    override fun convert(holder: BaseDataBindingHolder<ItemThinkExpertGroupLeftBinding>, item: DateBean) {
        val binding = holder.dataBinding
        binding?.apply {
            tvName.text = item.showBookTime
            // As in the year list, selection is read from the bean on each bind, so recycled rows
            // pick up the current flag.
            tvName.isSelected=item.isSelect
        }
    }
}
