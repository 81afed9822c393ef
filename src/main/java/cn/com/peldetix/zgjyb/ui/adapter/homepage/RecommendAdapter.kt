/*
 * Binds recommended content into six row layouts keyed by the BaseMultiQuickItem type constants.
 * The four article layouts first call showBase for the title, author/time line, lock icon and
 * audio icon, then add their own parts. The author and flash rows set only their own fields. The
 * multi-image row builds a nested horizontal RecyclerView with a fresh RecommendImageAdapter each
 * time it is bound.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.peldetix.zgjyb.R

import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 推荐文章的adapter
 */
class RecommendAdapter : BaseMultiItemQuickAdapter<BaseMultiQuickItem, BaseViewHolder>(null) {
    init {

        // Each constant must be paired with a layout that holds every view id its branch in
        // convert touches.
        addItemType(BaseMultiQuickItem.TYPE_ONLY_TXT, R.layout.item_news_only_txt)
        addItemType(BaseMultiQuickItem.TYPE_SMALL_IMG, R.layout.item_news_right_img)
        addItemType(BaseMultiQuickItem.TYPE_BIG_IMG, R.layout.item_news_big_img)
        addItemType(BaseMultiQuickItem.TYPE_MANY_IMG, R.layout.item_news_many_img)
        addItemType(BaseMultiQuickItem.TYPE_AUTHOR, R.layout.item_think_expert_group_right)
        addItemType(BaseMultiQuickItem.TYPE_FLASH, R.layout.item_service_flash)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiQuickItem) {
        when (holder.itemViewType) {
            BaseMultiQuickItem.TYPE_ONLY_TXT -> {
                showBase(holder,item.data)
                // tv_time is shown again explicitly because a recycled holder bound earlier with
                // searchType "3" may have hidden it.
                holder.setGone(R.id.tv_time,false)
                // objectType "2" shows the special logo; any other value, including null, hides
                // it.
                if (item.data.objectType=="2"){
                    holder.setGone(R.id.tv_special_logo,false)
                }else{
                    holder.setGone(R.id.tv_special_logo,true)
                }
                // This runs after showBase and so overrides its author/time text. searchType "1"
                // shows orderNo, "3" hides the line and "4" shows bookTime. Any other value keeps
                // the author and release time.
                when(item.data.searchType){
                    "1" ->{
                        holder.setText(R.id.tv_time,item.data.orderNo)
                    }
                    "3" ->{
                        holder.setGone(R.id.tv_time,true)
                    }
                    "4" ->{
                        holder.setText(R.id.tv_time,item.data.bookTime)
                    }
                }
            }
            BaseMultiQuickItem.TYPE_SMALL_IMG -> {
                showBase(holder,item.data)
                // Clearing the drawable when the list is null or empty stops a recycled holder
                // from keeping a previous row's image.
                if (item.data.picList!=null && item.data.picList.isNotEmpty()){
                    holder.getView<LImageView>(R.id.iv_single_img)
                        .setImageURI(item.data.picList[0])
                }else{
                    holder.getView<LImageView>(R.id.iv_single_img).setImageDrawable(null)
                }
            }
            BaseMultiQuickItem.TYPE_BIG_IMG -> {
                showBase(holder,item.data)
                // When picList is null or empty, no picture is loaded and the old one is cleared.
                if (item.data.picList!=null && item.data.picList.isNotEmpty()){
                    holder.getView<LImageView>(R.id.iv_single_img)
                        .setImageURI(item.data.picList[0])
                }else{
                    holder.getView<LImageView>(R.id.iv_single_img).setImageDrawable(null)
                }
                // The same objectType "2" rule as the text-only row, applied to big_tv_special.
                if (item.data.objectType=="2"){
                    holder.setGone(R.id.big_tv_special,false)
                }else{
                    holder.setGone(R.id.big_tv_special,true)
                }
            }
            BaseMultiQuickItem.TYPE_MANY_IMG -> {
                showBase(holder,item.data)
                // A new layout manager and adapter are built on every bind, so a recycled row
                // never keeps the previous item's images. RecommendImageAdapter copies picList
                // into its own mutable list.
                val chiefLayoutManager = LinearLayoutManager(context)
                chiefLayoutManager.orientation= LinearLayoutManager.HORIZONTAL
                holder.getView<RecyclerView>(R.id.rcy_img).layoutManager=chiefLayoutManager
                val adapter=RecommendImageAdapter(R.layout.item_many_img_show,item.data.picList)
                holder.getView<RecyclerView>(R.id.rcy_img).adapter=adapter
            }
            BaseMultiQuickItem.TYPE_AUTHOR->{
                holder.setText(R.id.tv_name,item.data.title)
                holder.setText(R.id.tv_intro,item.data.intro)
                // Only null falls back to the local default head image; an empty string still
                // takes the URL branch.
                if (item.data.imageUrl!=null){
                    holder.getView<LImageView>(R.id.iv_head)
                        .setImageURI(item.data.imageUrl, true)
                }else{
                    holder.getView<LImageView>(R.id.iv_head)
                        .setImageURI(R.mipmap.ic_head_normal, true)
                }
            }
            BaseMultiQuickItem.TYPE_FLASH->{
                holder.setText(R.id.tv_title,item.data.title)
            }
        }
    }

    /**
     * The lock icon shows only when priceFlag equals 1, and the audio icon only when aiAudio is
     * non-empty. Callers that override tv_time must do so after this call.
     */
    private fun showBase(holder: BaseViewHolder, data: RecordsBean) {
        holder.setText(R.id.tv_content, data.title)
        holder.setText(R.id.tv_time, data.authorName + " " + data.releaseTime)
        //设置锁 是否显示锁
        holder.setGone(R.id.iv_lock ,data.priceFlag!=1)
        //设置喇叭 是否显示喇叭
        if (data.aiAudio.isNullOrEmpty()){
            holder.setGone(R.id.iv_audio,true)
        } else{
            holder.setGone(R.id.iv_audio,false)
        }

    }

}
