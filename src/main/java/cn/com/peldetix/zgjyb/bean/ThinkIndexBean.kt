/*
 * Pairs a list of ExpertInfoBean with a list of RecordsBean.
 */
package cn.com.peldetix.zgjyb.bean

import com.callenix.base.bean.ExpertInfoBean
import com.callenix.base.bean.RecordsBean

data class ThinkIndexBean(
    //大咖
    var expertList:List<ExpertInfoBean>,
    //研报
    var reportList:List<RecordsBean>
)
