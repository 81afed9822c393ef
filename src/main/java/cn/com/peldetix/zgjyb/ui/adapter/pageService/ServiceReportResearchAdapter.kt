/*
 * Shows each EbookBean as a book row, loading the cover from image and copying name, intro and
 * showBookTime into text views.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import cn.com.peldetix.zgjyb.bean.EbookBean
import cn.com.peldetix.zgjyb.databinding.ItemServiceReportResearchBinding
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ServiceReportResearchAdapter(layoutId: Int):BaseQuickAdapter<EbookBean,BaseDataBindingHolder<ItemServiceReportResearchBinding>>(layoutId){
    override fun convert(holder: BaseDataBindingHolder<ItemServiceReportResearchBinding>, item: EbookBean) {
        val binding = holder.dataBinding
        binding?.apply {
            // Each bind replaces the cover from image, so the row's picture always follows the
            // current item's value.
            ivBookCover.setImageURI(item.image)
            tvBookName.text = item.name
            tvBookIntro.text = item.intro
            tvBookTime.text = item.showBookTime
        }
    }
}
