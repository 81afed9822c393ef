/*
 * Fills each address list row from an AddressRecordBean with the combined area-and-street address,
 * name, mobile number and a default badge.
 */
package com.callenix.mall.adapter

import androidx.core.view.isVisible
import com.callenix.mall.bean.AddressRecordBean
import com.callenix.mall.databinding.ItemAddressListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AddressListAdapter (layoutId: Int) :
    BaseQuickAdapter<AddressRecordBean, BaseDataBindingHolder<ItemAddressListBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemAddressListBinding>, item: AddressRecordBean) {
        holder.dataBinding?.apply {
            // cityArea and address are joined with no separator.
            this.tvAddress.text = item.cityArea + item.address
            this.tvName.text = item.name
            this.tvMobile.text = item.mobile
            // Only a defaultFlag of exactly 1 shows the badge; any other value hides it, which
            // also clears it on recycled rows.
            this.tvDefaultFlag.isVisible = item.defaultFlag == 1
        }
    }

}
