/*
 * Abstract banner adapter that inflates one shared page layout and fills it from a BannerBean with
 * a title, a cover image URI and a zero-prefixed page number.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

abstract class BannerSelfAdapter<T>(mData: List<T>) : BannerAdapter<T, MyBannerViewHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_homepage_banner, parent, false)
        return MyBannerViewHolder(view!!);
    }

    override fun onBindView(holder: MyBannerViewHolder?, data: T, position: Int, size: Int) {
        val titleView = holder!!.tvTitle
        // Whatever T is, each item must be a BannerBean, because any other type fails this cast
        // when its page binds.
        val bean = data as BannerBean
        titleView.text = bean.title
        holder.ivCover.setImageURI(bean.pic)
        // Page label is the 1-based position prefixed with "0"
        holder.tvPageNum.text = "0${position+1}"
    }

}
