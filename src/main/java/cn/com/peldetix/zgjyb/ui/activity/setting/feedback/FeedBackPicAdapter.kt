/*
 * Renders the picture cells of a feedback form. Cells that hold a chosen picture show it with a
 * delete icon. All other cells show the add-picture drawable.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.feedback

import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.SelectPicBean
import cn.com.peldetix.zgjyb.databinding.ItemFeedbackAddPicBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FeedBackPicAdapter(layoutId: Int) :
    BaseQuickAdapter<SelectPicBean, BaseDataBindingHolder<ItemFeedbackAddPicBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackAddPicBinding>, item: SelectPicBean) {
        val binding=holder.dataBinding
        binding?.let {
            // isPath decides the cell kind, so the delete icon is visible only on cells that show
            // a picPath image.
            if (item.isPath){
                binding.ivDelete.visibility=View.VISIBLE
                binding.ivCover.setImageURI(item.picPath)
            }else{
                // placeholder cell used to add a new picture
                binding.ivDelete.visibility=View.GONE
                binding.ivCover.setImageResource(R.drawable.ic_pic_take)
            }
        }
    }
}
