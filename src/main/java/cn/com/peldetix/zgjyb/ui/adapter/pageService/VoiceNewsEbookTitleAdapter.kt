/*
 * Renders EbookGroupBean rows as selectable titles, taking the text from name and the selected
 * state from isSelect, and leaves selection to whatever updates the beans.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import cn.com.peldetix.zgjyb.bean.EbookGroupBean
import cn.com.peldetix.zgjyb.databinding.ItemVocieNewsEbookTitleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class VoiceNewsEbookTitleAdapter(layoutId: Int):BaseQuickAdapter<EbookGroupBean,BaseDataBindingHolder<ItemVocieNewsEbookTitleBinding>>(layoutId){
    override fun convert(holder: BaseDataBindingHolder<ItemVocieNewsEbookTitleBinding>, item: EbookGroupBean) {
        val binding = holder.dataBinding
        binding?.apply {
            tvName.text = item.name
            // Setting isSelected on every bind clears the flag on recycled rows as well as setting
            // it on the chosen one.
            tvName.isSelected=item.isSelect
        }
    }
}
