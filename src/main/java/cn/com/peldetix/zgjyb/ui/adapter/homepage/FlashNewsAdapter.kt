/*
 * Binds each flash-news RecordsBean into its data-binding row: title, quickTime and quickContent,
 * handing the content to tvContent together with a length flag and the bean itself.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import cn.com.peldetix.zgjyb.databinding.ItemFlashNewsBinding

import com.callenix.base.bean.RecordsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FlashNewsAdapter(layoutId: Int,mData:MutableList<RecordsBean>): BaseQuickAdapter<RecordsBean, BaseDataBindingHolder<ItemFlashNewsBinding>>(layoutId,mData){
    override fun convert(holder: BaseDataBindingHolder<ItemFlashNewsBinding>, item: RecordsBean) {
        val dataBinding = holder.dataBinding
        // Nothing is bound when the holder has no binding. The second argument is true only when
        // quickContent has at most 100 characters: 100 gives true, 101 gives false.
        dataBinding?.let { binding->
            if (item.quickContent.length <= 100){
                binding.tvContent.setText(item.quickContent,true,item)
            }else{
                binding.tvContent.setText(item.quickContent,false,item)
            }
            binding.tvTime.text = item.quickTime
            binding.tvTitle.text = item.title
        }
    }
}
