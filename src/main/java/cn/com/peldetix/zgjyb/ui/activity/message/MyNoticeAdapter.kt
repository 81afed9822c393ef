/*
 * Binds each notice record's creation time and content into an item row through data binding.
 */
package cn.com.peldetix.zgjyb.ui.activity.message

import cn.com.peldetix.zgjyb.bean.NoticeRecordBean
import cn.com.peldetix.zgjyb.databinding.ItemMyNoticeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MyNoticeAdapter(layoutId: Int) : BaseQuickAdapter<NoticeRecordBean, BaseDataBindingHolder<ItemMyNoticeBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemMyNoticeBinding>, item: NoticeRecordBean) {
        // The data binding may be null, so the safe calls skip the row instead of crashing.
        with(holder.dataBinding) {
            this?.tvTime?.text = item.createTime
            this?.tvContent?.text = item.content
        }
    }
}
