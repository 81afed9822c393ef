package cn.com.peldetix.zgjyb.host

import android.graphics.Rect
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import com.callenix.base.utils.mSharedPreferences

/** Steps that the job tests share: a user who agreed before reaches the main screen, and logs in. */

/**
 * Starts from the launcher as a returning user (consent given, guide and the stand-in's
 * digital-human video seen) and waits for the main screen with its service channel loaded.
 */
fun Host.home(): Host {
    Backend.url
    mSharedPreferences.edit().putInt("agreementDialog", 2)
        .putBoolean("is_Open_Guide", true).putString("Digital_Human_VideoId", "vid-dh-1").commit()
    return launch().until(15000) { activity is MainActivity && ((find("#rcy_service") as? RecyclerView)?.adapter?.itemCount ?: 0) > 0 }
}

/** Logs in on the login screen as the user would: image code, SMS code that the stand-in printed, agreement. */
fun Host.login(mobile: String = "13800000000"): Host {
    check(activity is LoginActivity) { "not on the login screen: $activity" }
    type(mobile, "#login_et_phone")
    // This screen's own image code has arrived once it shows; the stand-in's last code is then its code.
    until { (find("#login_iv_verify_code") as ImageView).drawable != null }
    type(Backend.server.lastCaptchaCode()!!, "#login_et_img_verify").idle(300)
    tap("#login_tv_obtain_code").until { Backend.server.smsCode(mobile) != null }
    type(Backend.server.smsCode(mobile)!!, "#login_et_sms_code")
    tap("#login_ck_agreement").tap("#login_btn_commit")
    return until { activity !is LoginActivity }
}

/**
 * Scrolls until [text] shows: a strip (a row of tabs) that holds it is swiped to it, else the lists on
 * the screen move down; a list at its end is pulled up to load more.
 */
fun Host.scrollTo(text: String): Host {
    repeat(12) {
        if (find(text) != null) return this
        val shown = views(activity!!.window.decorView).toList()
        val strip = shown.filterIsInstance<HorizontalScrollView>().flatMap { s -> ArrayList<View>().also { s.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.map { s to it } }
        strip.forEach { (s, v) -> s.scrollTo(Rect().also { v.getDrawingRect(it); s.offsetDescendantRectToMyCoords(v, it) }.left, 0) }
        if (strip.isEmpty()) shown.filter { it is RecyclerView || it is NestedScrollView }.forEach { list ->
            if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2)
            else refreshLayout(list)?.autoLoadMore()
        }
        idle(500)
    }
    return this
}
