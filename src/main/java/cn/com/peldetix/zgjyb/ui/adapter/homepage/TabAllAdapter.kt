/*
 * Shows every tab, dimming those with greyFlag 1 to 40% opacity. While isEdit is true, tabs with
 * greyFlag 0 also show a delete icon.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import android.view.View

import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.databinding.ItemAllTabBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 所有的tab
 */
class TabAllAdapter(layoutId:Int,dataList:MutableList<HomeTabBean>):BaseQuickAdapter<HomeTabBean, BaseDataBindingHolder<ItemAllTabBinding>>(layoutId,dataList) {

    //是否处于编辑状态
    var isEdit=false
    override fun convert(holder: BaseDataBindingHolder<ItemAllTabBinding>, item: HomeTabBean) {
        holder.dataBinding?.apply {
            tvTitle.text=item.name
            // greyFlag values other than 0 and 1 get full opacity but never the delete icon.
            if (item.greyFlag==1){
                //灰色
                tvTitle.alpha=0.4f
            }else{
                tvTitle.alpha=1f
            }
            if (isEdit && item.greyFlag==0){
                //处于编辑状态且不为选项卡
                ivDelete.visibility=View.VISIBLE
            }else{
                ivDelete.visibility=View.GONE
            }
        }
    }

    /**
     * This only changes the flag that convert reads, so rows change only when they are bound
     * again.
     */
    fun setEditState(isEdit: Boolean){
       this.isEdit=isEdit
    }

}
