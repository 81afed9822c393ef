/*
 * Exercises the home tab through a Host: the channel strip, the channel manager screen and the
 * feed of each channel. The tests tap by text or by view id and wait with until, then assert on
 * texts, the current activity or adapter data. For the manager's drag-and-drop, callback pulls the
 * ItemTouchHelper.Callback out of the list by reflection. drag then calls that callback one
 * neighbour at a time and re-lays out the list after each move, so the next view holders exist.
 * tabs flattens the TextViews of the tab strip into the order the user sees.
 */
package cn.com.peldetix.zgjyb.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.host.scrollTo
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.homepage.TabAllActivity
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.BusinessSchoolActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.ColumnDetailsActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.HomePageMultiAdapter
import com.callenix.mall.ui.main.MallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** C1–C9. Home tab: channels, their management and the channel feeds, from the launcher against the backend stand-in. */
class HomeJobsTest : AppTest() {
    @Test
    fun c1_channelTabsAreTheServersShownChannels() {
        val host = Host().home()
        // The order is compared exactly, so any change the server makes to the shown channels or
        // their order breaks this.
        assertEquals(listOf("服务", "推荐", "关注", "快报", "热榜", "精读", "基础教育", "高等教育"), tabs(host))
    }

    @Test
    fun c2_reorderChannelsAndSave() {
        // The channel edit and save are done logged in, starting from Mine and returning to the
        // home tab.
        val host = Host().home().tap("我的").tap("#tv_to_login").login("13900000000").tap("首页")
        host.tap("#iv_more").until { activity is TabAllActivity && texts().contains("职业教育") }
        host.tap("编辑").tap("职业教育")                          // from "more" into my channels
        val list = host.find("#rcy_my_tab") as RecyclerView
        // Lets the list lay out after the tap into my channels, so the view holders that drag
        // looks up exist.
        host.idle(200)
        // The newly added channel is expected at the end of my channels, so dragging it from the
        // last position down to 2 makes it the third.
        drag(list, list.adapter!!.itemCount - 1, 2)               // 职业教育 to the third place
        host.idle(200)
        // Only attached child views are searched, so the row to delete must be laid out on screen;
        // first fails the test if it is not.
        val item = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == "高等教育" }
        item.findViewById<View>(R.id.iv_delete).performClick()   // 高等教育 out
        // until waits for the strip to show the new channel, because the main screen updates its
        // tabs only after coming back.
        host.idle(200).tap("完成").idle(300).back().until { activity is MainActivity && tabs(this).contains("职业教育") }
        // Expected order: the moved channel is in third place and the deleted one is gone from the
        // end.
        assertEquals(listOf("服务", "推荐", "职业教育", "关注", "快报", "热榜", "精读", "基础教育"), tabs(host))
    }

    @Test
    fun c2_fixedChannelsCannotBeDraggedNorPassed() {
        val host = Host().home().tap("#iv_more").until { activity is TabAllActivity && texts().contains("职业教育") }
        val list = host.find("#rcy_my_tab") as RecyclerView
        val callback = callback(list)
        val vh = { i: Int -> list.findViewHolderForAdapterPosition(i)!! }
        // Before 编辑 is tapped the callback gives zero movement flags even for a movable row.
        assertEquals(0, callback.getMovementFlags(list, vh(2)))     // not editing: nothing moves
        host.tap("编辑").idle(200)
        assertEquals(0, callback.getMovementFlags(list, vh(0)))     // 服务 is fixed
        assertTrue(callback.getMovementFlags(list, vh(2)) != 0)
        // onMove returning false means the adapter keeps its order, which the next line checks
        // from the on-screen text order.
        assertFalse(callback.onMove(list, vh(2), vh(1)))            // nor can 关注 pass 推荐
        assertEquals("关注", host.texts()[host.texts().indexOf("推荐") + 1])
    }

    @Test
    fun c3_serviceChannelShowsBannersTitlesBadgesAndOpensTheMall() {
        val host = Host().home()
        host.until { texts().containsAll(listOf("聚焦新学期", "新学期教育工作要点发布", "电子报", "上新", "优惠", "限免")) }
        assertTrue(host.texts().containsAll(listOf("聚焦新学期", "新学期教育工作要点发布", "上新", "优惠", "限免")))
        host.tap("商城").until { activity is MallActivity }
        assertTrue(host.activity is MallActivity)
        host.back().until { activity is MainActivity && !texts().contains("优惠") }
        // The wait on the line above already needs the badge to disappear; this assert states it
        // once more.
        assertFalse(host.texts().contains("优惠"))                // the badge is gone once tapped
    }

    @Test
    fun c3_serviceIconsRouteToTheirScreens() {
        val host = Host().home().until { texts().contains("电子报") }
        val routes = listOf("电子报" to EPaperDetailActivity::class.java, "商学院" to BusinessSchoolActivity::class.java,
            "听见" to VoiceNewsActivity::class.java, "高教专栏" to ColumnDetailsActivity::class.java, "新学期" to SpecialActivity::class.java)
        for ((name, screen) in routes) {
            val row = host.find("#rcy_service") as RecyclerView
            // The icon is looked up by serviceName in the adapter data rather than on screen,
            // because it may be scrolled out of view; first fails if no bean has that name.
            val at = (0 until row.adapter!!.itemCount).first { (row.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[it].let { b -> (b as cn.com.peldetix.zgjyb.bean.PageServiceBean).serviceName == name } }
            // Brings the icon into view so the tap by text can find it.
            row.scrollToPosition(at)
            host.idle(100).tap(name).until { screen.isInstance(activity) }
            assertTrue(name, screen.isInstance(host.activity))
            // Each pass ends back on the main screen, and the row is looked up again at the start
            // of the next pass.
            host.back().until { activity is MainActivity }
        }
    }

    @Test
    fun c3_mixedFeedHotBlockSwitchesToTheHotTab() {
        val host = Host().home()
        val feed = host.find("#recycleView") as RecyclerView
        val adapter = feed.adapter as HomePageMultiAdapter
        // Waits on adapter data, not on views, until the hot block (itemType 70) has loaded.
        host.until { adapter.data.any { it.itemType == 70 } }
        // Converts a data index into an adapter position by adding the header count; with one
        // header and the type at data index 3 the position is 4.
        val at = { type: Int -> adapter.headerLayoutCount + adapter.data.indexOfFirst { it.itemType == type } }
        (feed.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(at(40), 0)
        host.until { texts().contains("张教授") }                 // the experts strip (showType 40)
        assertTrue(host.texts().containsAll(listOf("张教授", "刘研究员")))
        val hot = at(70)
        feed.scrollToPosition(hot)
        host.idle(300)
        // Clicks the item view of the hot block directly; the switch to the hot tab then shows the
        // rank label checked below.
        feed.findViewHolderForAdapterPosition(hot)!!.itemView.performClick()
        host.until { texts().contains("N0.1") }
        assertTrue(host.texts().contains("N0.1"))
    }

    @Test
    fun c4_recommendFeedOpensAnArticle() {
        val host = Host().home().tap("推荐").until { texts().contains("政策解读") }   // the special block (showType 20) in the mix
        host.tap("新学期教育工作要点发布").until { activity is NewsDetailActivity }
        assertTrue(host.activity is NewsDetailActivity)
        // A thumbnail of the three-picture row (showType 13) names its report.
        val three = "研究生教育扩容背后的思考"                                       // on the feed's second page
        // scrollTo runs twice before find, since the wanted row is on the feed's second page;
        // find's result is asserted non-null.
        var row = host.back().scrollTo(three).scrollTo(three).find(three)!!
        // Climbs from the title view to the row that is a direct child of a RecyclerView, which is
        // the feed item holding the thumbnails.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The second thumbnail's click shows a toast whose text is the report title.
        row.findViewById<RecyclerView>(R.id.rcy_img).getChildAt(1).performClick()
        assertEquals(three, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun c5_categoryFeedListsItsChannelsReports() {
        val host = Host().home().scrollTo("基础教育").tap("基础教育").until { texts().contains("乡村学校迎来新教师：一线见闻") }
        // A report from another channel must not appear, so the feed is filtered by channel.
        assertFalse(host.texts().contains("高校科研评价改革进入深水区"))
        host.tap("乡村学校迎来新教师：一线见闻").until { activity is NewsDetailActivity }
        assertTrue(host.activity is NewsDetailActivity)
    }

    @Test
    fun c6_hotListIsRanked() {
        val host = Host().home().scrollTo("热榜").tap("热榜").until { texts().contains("N0.1") }
        val t = host.texts()
        // The text right after the first rank label is the title ranked first.
        assertEquals("新学期教育工作要点发布", t[t.indexOf("N0.1") + 1])
    }

    @Test
    fun c7_specialsListTheIntensiveReads() {
        val host = Host().home().scrollTo("精读").tap("精读").until { texts().contains("乡村学校迎来新教师：一线见闻") }
        assertFalse(host.texts().contains("开学季：多地推出课后服务新举措"))
        host.tap("乡村学校迎来新教师：一线见闻").until { activity is NewsDetailActivity }
        assertTrue(host.activity is NewsDetailActivity)
    }

    @Test
    fun c8_flashNewsShowsTheQuickTexts() {
        val host = Host().home().tap("快报").until { texts().any { it.startsWith("多地发布中考改革方案") } }
        assertTrue(host.texts().any { it.startsWith("新学期教育工作要点发布，") })
        (host.find("#rcy_flashNews") as RecyclerView).scrollToPosition(2)
        host.until { texts().any { it.startsWith("职业教育产教融合典型案例今日发布") } }    // the last page shows too
        assertTrue(host.texts().any { it.startsWith("职业教育产教融合典型案例今日发布") })
    }

    @Test
    fun c9_followFeedShowsTheFollowedAuthorsReports() {
        // Following an author needs a login, so the test logs in first and then opens a report
        // from the category feed.
        val host = Host().home().tap("我的").tap("#tv_to_login").login("13900000000").tap("首页").scrollTo("基础教育").tap("基础教育")
            .until { texts().contains("乡村学校迎来新教师：一线见闻") }
        host.tap("乡村学校迎来新教师：一线见闻").until { activity is NewsDetailActivity && find("#tv_follow") != null }
        // The button's text changes once the follow succeeds, which the wait uses.
        host.tap("#tv_follow").until { texts().contains("已关注") }
        host.back().until { activity is MainActivity }.scrollTo("关注").tap("关注").until { texts().contains("乡村学校迎来新教师：一线见闻") }
        assertTrue(host.texts().contains("乡村学校迎来新教师：一线见闻"))    // author 12's reports
        assertFalse(host.texts().contains("开学季：多地推出课后服务新举措"))
        host.tap("乡村学校迎来新教师：一线见闻").until { activity is NewsDetailActivity }
        assertTrue(host.activity is NewsDetailActivity)
    }

    /** The channel names on the home tab strip, in order. */
    private fun tabs(host: Host): List<String> {
        val strip = host.find("#tab_layout") as ViewGroup
        // Walks the view tree depth first and collects the text of each TextView, so nested tab
        // views still yield their labels in order.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
        // Blank labels, such as empty TextViews in a tab, are dropped.
        return texts(strip).filter { it.isNotBlank() }
    }

    /** The callback of the ItemTouchHelper attached to [list]. */
    private fun callback(list: RecyclerView): ItemTouchHelper.Callback {
        // ItemTouchHelper attaches itself as an item decoration, so it is found among the
        // decorations; first fails if the list has none.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // The callback is only held in ItemTouchHelper's private mCallback field, so it is read by
        // reflection.
        return ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
    }

    /** Drags item [from] of [list] over item [to] as the list's ItemTouchHelper does on a long press and move. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val callback = callback(list)
        var at = from
        // Moves one step at a time, as a real drag swaps neighbours; from 5 to 2 it moves 5 to 4,
        // 4 to 3 and 3 to 2.
        while (at != to) {
            val next = if (to < at) at - 1 else at + 1
            val vh = list.findViewHolderForAdapterPosition(at)!!
            val target = list.findViewHolderForAdapterPosition(next)!!
            assertTrue(callback.getMovementFlags(list, vh) != 0)
            assertTrue(callback.onMove(list, vh, target))
            // onMoved gets zero coordinates; only the positions matter for the adapter move.
            callback.onMoved(list, vh, at, target, next, 0, 0)
            // Measures and lays out the list with its current size, so the view holders at the new
            // positions are bound before the next step looks them up.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            at = next
        }
    }
}
