/*
 * Binds each BannerBean's title into the service page's top-title row; no image or click handling
 * happens in this adapter.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.databinding.ItemServiceTopTitleBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 服务页面toptitle
 */
class ServiceTopTitleAdapter(layoutId: Int) :
  BaseQuickAdapter<BannerBean, BaseDataBindingHolder<ItemServiceTopTitleBinding>>(layoutId) {
  override fun convert(
    holder: BaseDataBindingHolder<ItemServiceTopTitleBinding>,
    item: BannerBean
  ) {
    holder.dataBinding?.apply {
      tvTitle.text = item.title
    }
  }
}
