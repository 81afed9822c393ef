/*
 * Shows each past search term, given as a plain string, as the text of a data-bound history row.
 */
package cn.com.peldetix.zgjyb.ui.adapter.search

import cn.com.peldetix.zgjyb.databinding.ItemSearchHistoryBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

//历史搜索记录适配器
class SearchHistoryAdapter(layoutId: Int) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSearchHistoryBinding>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchHistoryBinding>, item: String) {
        // When dataBinding is null, the row is left unfilled.
        holder.dataBinding?.apply {
            tvContent.text = item
        }
    }
}
