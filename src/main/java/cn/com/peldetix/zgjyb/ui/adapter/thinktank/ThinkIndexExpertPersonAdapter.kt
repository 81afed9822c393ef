/*
 * Binds expert rows with a name, a head image and a follow button whose label and selected state
 * come from the expert's followFlag.
 */
package cn.com.peldetix.zgjyb.ui.adapter.thinktank

import androidx.annotation.LayoutRes
import cn.com.peldetix.zgjyb.databinding.ItemThinkIndexPersonBinding
import com.callenix.base.bean.ExpertInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ThinkIndexExpertPersonAdapter(@LayoutRes layoutId:Int): BaseQuickAdapter<ExpertInfoBean, BaseDataBindingHolder<ItemThinkIndexPersonBinding>>(layoutId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemThinkIndexPersonBinding>,
        item: ExpertInfoBean
    ) {
        if(holder.dataBinding != null){
            holder.dataBinding!!.tvName.text = item.name
            // A null image clears the head view, so a reused row never keeps the old photo.
            if(item.image != null){
                holder.dataBinding!!.ivHead.setImageURI(item.image,true)
            }else{
                holder.dataBinding!!.ivHead.setImageDrawable(null)
            }
            // Only followFlag 1 counts as followed; 0 or any other value shows the plain follow
            // label unselected, and both branches set text and state so a recycled row never keeps
            // the previous expert's button.
            if(item.followFlag == 1){
                holder.dataBinding!!.tvFollow.text="已关注"
                holder.dataBinding!!.tvFollow.isSelected=true
            }else{
                holder.dataBinding!!.tvFollow.text="关注"
                holder.dataBinding!!.tvFollow.isSelected=false
            }

        }
    }
}
