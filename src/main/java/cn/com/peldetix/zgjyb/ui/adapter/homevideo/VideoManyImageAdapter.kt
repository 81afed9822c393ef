/*
 * Binds each child record in the horizontal strip to an image, title and duration through data
 * binding. The list passed in is copied into a mutable list for the base adapter.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homevideo

import cn.com.peldetix.zgjyb.databinding.ItemVideoManyImgBinding

import com.callenix.base.bean.RecordsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class VideoManyImageAdapter(layoutId : Int,mData: List<RecordsBean>) : BaseQuickAdapter<RecordsBean,
        BaseDataBindingHolder<ItemVideoManyImgBinding>>(layoutId,mData.toMutableList()) {
    override fun convert(holder: BaseDataBindingHolder<ItemVideoManyImgBinding>, item: RecordsBean) {
        // A holder without a binding is skipped, so nothing in that row is set.
        holder.dataBinding?.run {
            // The image is only set when picList has entries; the first one is used. Otherwise it
            // is cleared.
            if (!item.picList.isNullOrEmpty()) {
                ivImg.setImageURI(item.picList[0])
            } else {
                ivImg.setImageDrawable(null)
            }

            tvTitle.text = item.title
            videoTvDuration.text = item.videoDuration
        }

    }
}
