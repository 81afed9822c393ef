/*
 * Renders a list of years: each row shows the bean's year, and its selected state mirrors isSelect
 * so the layout can mark the chosen year.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import cn.com.peldetix.zgjyb.bean.EbookDateBean
import cn.com.peldetix.zgjyb.databinding.ItemThinkExpertGroupLeftBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class EbookDateLeftAdapter(layoutId: Int):BaseQuickAdapter<EbookDateBean,BaseDataBindingHolder<ItemThinkExpertGroupLeftBinding>>(layoutId){
    override fun convert(holder: BaseDataBindingHolder<ItemThinkExpertGroupLeftBinding>, item: EbookDateBean) {
        val binding = holder.dataBinding
        binding?.apply {
            tvName.text = item.year
            // The adapter keeps no selection of its own, so changing the selection means updating
            // isSelect and rebinding the row.
            tvName.isSelected=item.isSelect
        }
    }
}
