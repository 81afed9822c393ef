/*
 * Binds each RecordsBean to a data-bound item row, showing its title and intro and showing a cover
 * image only when picWap is non-empty.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import android.view.View
import cn.com.peldetix.zgjyb.databinding.ItemColumnTopicBinding
import com.callenix.base.bean.RecordsBean
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ColumnTopicAdapter(layoutId: Int):BaseQuickAdapter<RecordsBean,BaseDataBindingHolder<ItemColumnTopicBinding>>(layoutId){
    override fun convert(holder: BaseDataBindingHolder<ItemColumnTopicBinding>, item: RecordsBean) {
        val binding = holder.dataBinding
        binding?.apply {
            tvTitle.text = item.title
            tvIntro.text = item.intro
            // The picWap length decides both whether the cover is visible and whether an image is
            // loaded. An empty string hides the view and clears any drawable left over from a
            // recycled row.
            ivCover.visibility = if(item.picWap.length>0){
                View.VISIBLE
            }else{
                View.GONE
            }
            if (item.picWap.length>0){
                ivCover.setImageURI(item.picWap)
            }else{
                ivCover.setImageDrawable(null)
            }

        }
    }
}
