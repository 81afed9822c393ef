package cn.com.peldetix.zgjyb.bean

/**
 *服务、活动、场地
 */
data class ServiceEventSiteBean(
    val categoryList: ArrayList<CategoryBean>,
    val reportList: ReportList
)
