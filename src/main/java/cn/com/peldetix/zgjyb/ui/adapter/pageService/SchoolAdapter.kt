/*
 * Binds a mixed list of BaseTitleMultiItem rows, where each item's type picks one of six layouts
 * registered in init. convert casts item.data to the shape that type expects: a String for title
 * rows and a RecordsBean for the rest. News rows 0 to 3 share showBase for the title, author and
 * audio icon, then add a right image, a big image with a topic badge, or a horizontal strip of
 * pictures. Family rows fill in the book name, intro, author and a cover.
 */
package cn.com.peldetix.zgjyb.ui.adapter.pageService

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.ui.adapter.homepage.RecommendImageAdapter
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.bean.RecordsBean
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SchoolAdapter: BaseMultiItemQuickAdapter<BaseTitleMultiItem,BaseViewHolder>() {
    /**
     * Types 0 to 3 are plain integers, and each item's type has to match one of these keys for its
     * layout to be found.
     */
    init{
        addItemType(BaseTitleMultiItem.TYPE_TITLE, R.layout.item_service_school_title) // 标题项

        addItemType(0, R.layout.item_news_only_txt)
        addItemType(1, R.layout.item_news_right_img)
        addItemType(2, R.layout.item_news_big_img)
        addItemType(3, R.layout.item_news_many_img)
        addItemType(BaseTitleMultiItem.TYPE_FAMILY, R.layout.item_family_business)
    }

    override fun convert(holder: BaseViewHolder, item: BaseTitleMultiItem) {
        // The branches switch on the holder's view type, which is the type whose layout was
        // inflated for this row.
        when (holder.itemViewType) {
            0 ->{
                //只显示文字
                showBase(holder,item.data as RecordsBean)

            }
            1 ->{
                //文字加右图
                val data=item.data as RecordsBean
                val objectType=item.data as RecordsBean
                // 文字基础部分设置
                showBase(holder,objectType)
                // Only the first entry of picList is loaded into the single image view.
                holder.getView<LImageView>(R.id.iv_single_img).setImageURI(data.picList[0])
            }
            2 ->{
                if (item.data is RecordsBean){
                    val data=item.data as RecordsBean

                    showBase(holder, data)
                    holder.getView<LImageView>(R.id.iv_single_img).setImageURI((item.data as RecordsBean).picList[0])
                    // 显示专题标志
                    if ((item.data as RecordsBean).objectType=="2"){
                        holder.setGone(R.id.big_tv_special,false)
                    }else{
                        holder.setGone(R.id.big_tv_special,true)
                    }
                }
            }
            3 ->{
                //多图展示
                if (item.data is RecordsBean){
                    val data=item.data as RecordsBean
                    showBase(holder,data)
                    //多图展示
                    val manager = LinearLayoutManager(context)
                    manager.orientation = LinearLayoutManager.HORIZONTAL
                    holder.getView<RecyclerView>(R.id.rcy_img).layoutManager = manager
                    val adapter = RecommendImageAdapter(R.layout.item_many_img_show,(item.data as RecordsBean).picList)
                    holder.getView<RecyclerView>(R.id.rcy_img).adapter = adapter
                }

            }
            BaseTitleMultiItem.TYPE_TITLE ->{
                holder.setText(R.id.tv_title,item.data as String)
            }
            BaseTitleMultiItem.TYPE_FAMILY ->{
                val domainBean = item.data as RecordsBean
                holder.setText(R.id.tv_book_name, domainBean.title)
                holder.setText(R.id.tv_book_intro, domainBean.intro)
                holder.setText(R.id.tv_book_time, "作者:${domainBean.author}")
                // A null or empty picList skips the cover load for this row type and clears the cover.
                if (domainBean.picList != null && domainBean.picList.isNotEmpty()) {
                    holder.getView<LImageView>(R.id.iv_book_cover).setImageURI(domainBean.picList[0])
                } else {
                    holder.getView<LImageView>(R.id.iv_book_cover).setImageDrawable(null)
                }
            }
        }
    }
    private fun showBase(holder: BaseViewHolder, data: RecordsBean) {
        holder.setText(R.id.tv_content,data.title)
        holder.setText(R.id.tv_time,"作者:${data.author}")
        // A null or empty aiAudio hides the audio icon, and any text shows it, so each bind sets
        // the icon afresh.
        if (data.aiAudio.isNullOrEmpty()){
            holder.setGone(R.id.iv_audio,true)
        }else{
            holder.setGone(R.id.iv_audio,false)
        }
    }

}
