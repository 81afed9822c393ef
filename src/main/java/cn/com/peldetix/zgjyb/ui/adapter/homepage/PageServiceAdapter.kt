/*
 * Binds service entries into cells whose width comes from the screen width. Each cell's logo loads
 * as a GIF or a still image depending on its URL. A corner badge is shown as an image, as text or
 * not at all, decided from imageBubbleType and imageBubble.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import android.view.View

import cn.com.peldetix.zgjyb.bean.PageServiceBean
import cn.com.peldetix.zgjyb.databinding.ItemPageServiceBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 服务页面的服务列表
 */
class PageServiceAdapter(layoutId: Int) :
    BaseQuickAdapter<PageServiceBean, BaseDataBindingHolder<ItemPageServiceBinding>>(layoutId) {

    //通过屏幕宽度动态计算每个元素宽度
    private val itemWidth by lazy { (context.resources.displayMetrics.widthPixels / 4.8f).toInt() }
    override fun convert(
        holder: BaseDataBindingHolder<ItemPageServiceBinding>,
        item: PageServiceBean
    ) {
        val layoutParams=holder.itemView.layoutParams
        // The width is written only when it differs, so recycled cells already at itemWidth skip
        // the reassignment. For example, a 1080 px wide screen gives 1080 / 4.8 = 225 px per cell,
        // letting 4.8 cells fit across. A holder without layoutParams keeps its own width.
        if (layoutParams!=null && layoutParams.width!=itemWidth){
            layoutParams.width= itemWidth
            holder.itemView.layoutParams= layoutParams
        }
        holder.dataBinding?.apply {
            tvName.text = item.serviceName
            val imageUrl=item.imageUrl
            // The query string is cut off before a case-insensitive extension check, so
            // "a/b.GIF?x=1" takes the GIF path. A null imageUrl makes the test false and goes to
            // setImageURI.
            if (imageUrl?.substringBefore("?")?.endsWith(".gif", true) == true){
                ivLogo?.setImageURIGif(imageUrl)
            }else{
                ivLogo?.setImageURI(imageUrl)
            }

            // 处理角标显示
            val bubbleTypeText=when(item.imageBubbleType){
                1->"优惠"
                2->"限免"
                3->"上新"
                else->""
            }
            // Every type outside 1 to 3, including 0, maps to empty text and hides both badge
            // views. return@apply leaves only the apply block.
            if (item.imageBubbleType ==0 || bubbleTypeText.isEmpty()) {
                // 没有角标就都不显示
                ivBubble.visibility = View.GONE
                tvBadge.visibility = View.GONE
                return@apply
            }
            if (item.imageBubble.isNullOrEmpty()) {
                // 有类型但没图片，用文字角标
                ivBubble.visibility = View.GONE
                tvBadge.visibility = View.VISIBLE
                tvBadge.text = bubbleTypeText
            } else {
                // 有图片，用图片角标
                ivBubble.visibility = View.VISIBLE
                tvBadge.visibility = View.GONE
                ivBubble.setImageURINoPlace(item.imageBubble)
            }
        }
    }

}
