/*
 * Groups banner, service and top lists; each defaults to an empty list when omitted.
 */
package cn.com.peldetix.zgjyb.bean

data class ServiceHeadBean(
    val bannerList: List<BannerBean> = ArrayList(),
    val serviceList: List<PageServiceBean> = ArrayList(),
    val topList: List<BannerBean> = emptyList()
)
