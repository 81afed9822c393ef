/*
 * Binds comment records (content, release time and reportName) into data-bound rows. Each row's
 * checkbox is shown only while the adapter is in edit mode, and setEditState switches that mode
 * and redraws every row.
 */
package cn.com.peldetix.zgjyb.ui.adapter.personCenter

import android.view.View

import cn.com.peldetix.zgjyb.bean.MyCommentRecordBean
import cn.com.peldetix.zgjyb.databinding.ItemMyCommentBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 我的评论
 */
class MyCommentAdapter(layoutId: Int) :
    BaseQuickAdapter<MyCommentRecordBean, BaseDataBindingHolder<ItemMyCommentBinding>>(layoutId) {

    private var isEdit = false //是否可编辑状态

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyCommentBinding>,
        item: MyCommentRecordBean
    ) {
        holder.dataBinding?.apply {
            tvContent.text = item.content
            tvTime.text = item.releaseTime
            tvLinkName.text = item.reportName

            // Leaving edit mode clears checked and selected as well as hiding the box, so no row
            // keeps a tick from the earlier edit session.
            if (isEdit) {
                ckItem.visibility = View.VISIBLE
            } else {
                ckItem.visibility = View.GONE
                ckItem.isChecked = false
                ckItem.isSelected = false
            }
        }

    }

    fun setEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }
}
