/*
 * Binds report records into rows showing a title and a cover image taken from the record's picture
 * list, all through the row's data binding object.
 */
package cn.com.peldetix.zgjyb.ui.adapter.thinktank

import androidx.annotation.LayoutRes
import cn.com.peldetix.zgjyb.databinding.ItemThinkIndexReportBinding
import com.callenix.base.bean.RecordsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ThinkIndexExpertReportAdapter(@LayoutRes layoutId:Int): BaseQuickAdapter<RecordsBean, BaseDataBindingHolder<ItemThinkIndexReportBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemThinkIndexReportBinding>,
        item: RecordsBean
    ) {
        // Rows whose holder has no data binding get neither a title nor a cover.
        if(holder.dataBinding != null){
            holder.dataBinding!!.tvTitle.text = item.title
            // Only the first picture becomes the cover. An empty picList clears the cover.
            if(item.picList.isNotEmpty()){
                holder.dataBinding!!.ivCover.setImageURI(item.picList[0])
            } else {
                holder.dataBinding!!.ivCover.setImageDrawable(null)
            }

        }
    }
}
