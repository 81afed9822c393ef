package cn.com.peldetix.zgjyb.utils

//常量写到这里
object Constants {
    /**
     * These flags are mutable process-wide state and go back to false when the process restarts.
     */
    var IS_CHANGE_TAB = false
    var IS_CHANGE_Main = false



    //微信AppId
    const val WX_APP_ID = "YOUR_WX_APP_ID"


    //微信支付成功
    const val EVENT_WX_PAY_SUCCESS = "event_wx_pay_success"


    //banner
    //首页
    const val BANNER_HOMEPAGE_TYPE = "1"
    //学习
    const val BANNER_SCHOOL_TYPE = "2"
    //家园
    const val BANNER_FAMILY_TYPE = "3"
    //报告
    const val BANNER_REPORT_TYPE = "4"
    //全站
    const val BANNER_SITE_TYPE = "5"


    //首页缓存到文件夹
    const val CACHE_HOMEPAGE_TAB = "Data_homePage_tabList"

    //音频
    const val ACTIVITY_VOICE_TYPE = "7"

    //会员信息--我的相关文章
    //点赞
    const val ACTIVITY_MY_LIKE = 0
    //收藏
    const val ACTIVITY_MY_COLLECT = 1
    //历史记录
    const val ACTIVITY_MY_FOOT_HISTORY = 2

    //全局搜索
    const val SEARCH_ALL = "0"
    //研报
    const val SEARCH_REPORT = "1"
    //视频
    const val SEARCH_VIDEO = "2"
    //商城
    const val SEARCH_MALL = "3"
    //电子报
    const val SEARCH_E_PAPER = "4"
    //作者
    const val SEARCH_AUTHOR = "5"

    //订阅对象类型
    const val OBJECT_TYPE_REPORT = "1"
    /**
     * These values form the prefix of subscription keys saved in SP. Changing one orphans the
     * entries already stored.
     */
    const val OBJECT_TYPE_SPECIAL = "2"
    const val OBJECT_TYPE_EBOOK = "3"

    //支付方式
    const val PAY_TYPE_WX = 1
    const val PAY_TYPE_ALI = 2
}
