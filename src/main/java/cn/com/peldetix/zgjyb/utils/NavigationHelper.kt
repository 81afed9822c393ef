/*
 * Sends taps on home-page items, videos, audio and login to the matching screen or player. The
 * public homePageToActivity takes a RecordsBean or a BannerBean apart into plain fields and passes
 * them to the private overload. That overload picks a screen by the string type code and hands
 * type "1" to navToVideo. navToVideo then chooses a portrait or landscape player by
 * videoDirection. Any other bean class, and any unknown type code, does nothing.
 */
package cn.com.peldetix.zgjyb.utils

import android.content.Context
import android.view.View
import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.TsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoPlayerDtsActivity
import cn.com.peldetix.zgjyb.ui.activity.video.VideoVerticalActivity
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.base.player.FloatPlayer

/**
 * Description : 跳转帮助类
 */
object NavigationHelper {

    /**
     * 处理首页跳转逻辑
     */
    fun homePageToActivity(
        requireContext: Context,
        mBean: Any,
    ) {
        when (mBean) {
            is RecordsBean -> {
                // The bean's id goes in as reportId and its reportId as activityId. A special page
                // therefore opens with mBean.reportId when it is non-empty, and with mBean.id
                // otherwise.
                homePageToActivity(requireContext, mBean.type, mBean.objectType, mBean.id, mBean.externalLink, mBean.videoDirection,mBean.categoryId,mBean.priceFlag, activityId = mBean.reportId)
            }
            is BannerBean -> {
                // The numeric type becomes a string so it can match the codes. videoDirection
                // stays at its default of 0, so a banner video always opens the landscape player.
                homePageToActivity(requireContext, mBean.type.toString(), mBean.objectType, mBean.reportId, mBean.externalLink,activityId=mBean.activityId)
            }
            else -> {

            }
        }
    }

    /**
     * 处理首页跳转逻辑
     */
    private fun homePageToActivity(
        requireContext: Context,
        type: String,
        objectType: String,
        reportId: String,
        externalLink: String,
        videoDirection: Int = 0,
        categoryId: String = "",
        priceFlag: Int = 0,
        activityId: String = "",
    ) {
        // Codes: "0" opens an article or a special page depending on objectType, "1" a video, "3"
        // a web link and "5" TsDetailActivity. Any other code is ignored.
        when (type) {
            "0" -> {
                // For example, activityId "" with reportId "42" opens special page "42".
                if (objectType == "2") {
                    SpecialActivity.start(
                        requireContext,
                        if (activityId.isNotEmpty()) activityId else reportId
                    )
                } else {
                    NewsDetailActivity.start(requireContext, reportId, objectType, priceFlag)
                }
            }

            "1" -> navToVideo(
                requireContext,
                reportId,
                videoDirection,
                objectType = objectType,
                categoryId = categoryId
            )

            "3" -> {
                WebActivity.start(requireContext, externalLink, reportId, objectType)
            }
            "5" -> {
                TsDetailActivity.start(requireContext, reportId, objectType)
            }

            else -> {
            }
        }
    }

    /**
     * 打开音频播放
     */
    fun openAudio(
        context: Context,
        dataList: MutableList<BaseMultiQuickItem>,
        clickPosition: Int,
        view: View? = null,
    ) {
        // Hands the list to the FloatPlayer instance, starting at clickPosition.
        FloatPlayer.getInstance().open(context, dataList, clickPosition, view)
    }

    /**
     * 跳转登录
     */
    fun navToLogin(requireContext: Context) {
        LoginActivity.start(requireContext)
    }

    /**
     * 跳转视频
     */
    fun navToVideo(
        context: Context,
        reportId: String,
        videoDirection: Int,
        objectType: String = "",
        videoList: List<RecordsBean>? = null,
        currentPosition: Int = 0,
        categoryId: String = "",
        fromVideoTab: Boolean = false,
    ) {
        // videoDirection 不为 0 时用竖屏播放页
        if (videoDirection != 0) {
            // Any non-zero videoDirection, not only one specific value, selects the portrait
            // player.
            VideoVerticalActivity.startActivity(context,
                if (!videoList.isNullOrEmpty()) videoList else {
                    // When no list is given, a one-item list is built from reportId, so the
                    // portrait player always gets at least one item. currentPosition is still
                    // passed as given.
                    mutableListOf(RecordsBean(reportId))
                },currentPosition,categoryId,fromVideoTab)
        } else {
            // 横向视频，用横屏播放页
            VideoPlayerDtsActivity.startActivity(context, reportId)
        }
    }
}
