/*
 * Binds followed-people records into data-bound rows with name, introduction, head image and a
 * follow button whose label and selected state follow isFollowFlag.
 */
package cn.com.peldetix.zgjyb.ui.adapter.personCenter

import cn.com.peldetix.zgjyb.bean.MyFollowRecordsBean
import cn.com.peldetix.zgjyb.databinding.ItemMyFollowBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MyFollowAdapter(layoutId: Int) :
    BaseQuickAdapter<MyFollowRecordsBean, BaseDataBindingHolder<ItemMyFollowBinding>>(layoutId) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyFollowBinding>,
        item: MyFollowRecordsBean
    ) {
        holder.dataBinding?.apply {
            tvName.text = item.name
            tvIntro.text = item.introduction
            ivHead.setImageURI(item.image, true)
            // A followed item gets the followed label with isSelected false, and an unfollowed one
            // gets the follow label with isSelected true. Both branches set both values, so a
            // recycled row never keeps the previous item's state.
            if (item.isFollowFlag){
                tvFollow.text="已关注"
                tvFollow.isSelected = false
            }else{
                tvFollow.text="关注"
                tvFollow.isSelected = true
            }
        }
    }
}
