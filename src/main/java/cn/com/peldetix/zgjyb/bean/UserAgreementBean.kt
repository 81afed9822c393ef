/*
 * Carries many string settings together with an agreement list, a DigitalPersonBean and an
 * optional TabConfigResponse. Only the list and the digital person can be replaced after
 * construction, and version codes stay as strings.
 */
package cn.com.peldetix.zgjyb.bean

data class UserAgreementBean(
    val latestVersion: String,
    var aggrementList: MutableList<AgreementBean>,
    var digitalPerson: DigitalPersonBean ,
    val pageGray: String,
    val adUrl: String,
    val adShowTime: String?,
    val adVideoUrl: String?,
    val adTestUrl: String?,
    val androidDownloadUrl: String,
    val androidVersionCode: String,
    val androidVersionName: String,
    val androidUpdateDesc: String,
    val androidForceUpdate: String,
    val mallMaxVersion: String,
    val mallMinVersion: String,
    val servicePhone: String,
    val adLink:String,
    val cassLink:String,
    val androidAi:String,
    val androidTabBarConfigInfo: TabConfigResponse? = null,
    val androidDesktopIcon: String? = null
)
