/*
 * Binds feed items to two row layouts chosen by view type. Type 2 shows a single video with its
 * author, cover, counters and a follow button. Type 3 shows a horizontal strip of child videos.
 * Each type 3 bind builds a new layout manager and a new VideoManyImageAdapter for that row's
 * children.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homevideo

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.peldetix.zgjyb.R

import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoListAdapter: BaseMultiItemQuickAdapter<BaseMultiQuickItem, BaseViewHolder>(null) {


    /**
     * Maps view type 2 to the single-video layout and view type 3 to the multi-video layout.
     */
    init {
        addItemType(2,R.layout.item_video_single)
        addItemType(3,R.layout.item_video_many)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiQuickItem) {
        when (holder.itemViewType){
            2 -> {


                holder.getView<LImageView>(R.id.iv_head)
                    .setImageURI(item.data.authorImg,true)

                holder.setText(R.id.tv_cr_name,item.data.authorName)
                holder.setText(R.id.tv_title,item.data.title)
                holder.getView<LImageView>(R.id.iv_cover)
                    .setImageURI(item.data.picList[0])

                // Shows the reply count only when it is positive; a count of 0 falls back to the
                // comment label string.
                holder.setText(R.id.video_list_tv_comment,if (item.data.replyCount > 0)item.data.replyCount.toString()
                    else context.getString(R.string.str_comment))
                holder.setText(R.id.video_list_tv_duration,item.data.videoDuration)
                // A flag equal to 1 marks the like or favorite button selected, and any other
                // value leaves it unselected.
                holder.getView<TextView>(R.id.video_list_tv_like).isSelected = item.data.likeFlag == 1
                holder.getView<TextView>(R.id.video_list_tv_collect).isSelected = item.data.favoritesFlag == 1

                val btnFollow = holder.getView<TextView>(R.id.video_list_tv_follow)
                // Selection is inverted here. A followed author gets an unselected button and a
                // background at full opacity. An unfollowed author gets a selected button and a
                // background at 0.1 alpha.
                if (item.data.followFlag == 1) {
                    btnFollow.isSelected = false
                    btnFollow.text = "已关注"
                    holder.getView<View>(R.id.view_bg).alpha = 1f
                    holder.getView<View>(R.id.view_bg).isSelected = false
                } else {
                    btnFollow.isSelected = true
                    btnFollow.text = "关注"
                    btnFollow.text = context.resources.getString(R.string.str_follow)
                    holder.getView<View>(R.id.view_bg).alpha = 0.1f
                    holder.getView<View>(R.id.view_bg).isSelected = true
                }

            }
            3 -> {
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                holder.getView<RecyclerView>(R.id.rcy_img).layoutManager = manager

                val videoAdapter = VideoManyImageAdapter(R.layout.item_many_img_show, item.data.children!!)
                holder.getView<RecyclerView>(R.id.rcy_img).adapter = videoAdapter
                // Tapping a child video shows its title in a toast, looked up by the clicked
                // position in children.
                videoAdapter.setOnItemClickListener { _, _, position ->
                    ToastUtil.showToast(item.data.children[position].title)
                }
            }
        }
    }
}
