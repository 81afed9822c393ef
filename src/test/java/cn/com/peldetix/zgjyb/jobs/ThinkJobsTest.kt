/*
 * Tests the think-tank tab: expert and report lists, expert groups, search, profiles, following,
 * private messages and AI chat. Each test starts from Host().home(), logs in first when it needs
 * an account, and opens the tab with thinkTank(), which waits for the first expert's name.
 * Following is checked by reading the follow label before and after a tap and again on a reopened
 * screen, so the tests pass from either starting state the server holds. loggedIn waits for a new
 * image code first, since the server keeps its last code across tests.
 */
package cn.com.peldetix.zgjyb.jobs

import android.widget.TextView
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.person.PersonChatActivity
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.think.AiChatActivity
import cn.com.peldetix.zgjyb.ui.activity.think.SearchExpertActivity
import cn.com.peldetix.zgjyb.ui.activity.think.ThinkGroupExpertActivity
import cn.com.peldetix.zgjyb.ui.activity.think.ThinkReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** G. Think tank: from the 智库 tab, against the backend stand-in. */
class ThinkJobsTest : AppTest() {

    @Test
    fun g1_thinkTankHomeShowsExpertsAndReportsAndFollows() {
        // The expert and report titles come with the tab; the index row arrives later, so it has
        // its own wait.
        val host = Host().home().loggedIn().thinkTank()
        assertTrue(host.texts().containsAll(listOf("刘研究员", "高校科研评价改革进入深水区")))
        assertTrue(host.until { texts().contains("教育指数") }.texts().contains("教育指数"))   // the stock index row
        val was = host.followLabel()                                                  // 张教授, the first expert
        // find returns the first follow label, the first expert's, and the wait ends once its text
        // changes.
        host.tap("#tv_follow").until { followLabel() != was }
        val now = host.followLabel()
        assertTrue(now != was)
        host.tap("张教授").until { activity is PersonDetailActivity && texts().contains("教育政策研究专家，长期研究教育评价改革") }
        // The profile screen shows the changed label, so the server stored the follow.
        assertEquals(now, host.followLabel())                                        // the server kept it
    }

    @Test
    fun g2_expertsByGroup() {
        val host = Host().home().thinkTank().tap("#tv_more_expert")
            .until { activity is ThinkGroupExpertActivity && texts().contains("张教授") }
        assertTrue(host.texts().containsAll(listOf("教育政策", "家庭教育", "刘研究员")))
        // Choosing a group filters the list, so an expert from another group must disappear.
        host.tap("家庭教育").until { texts().contains("陈老师") }
        assertTrue(!host.texts().contains("张教授"))
        host.tap("陈老师").until { activity is PersonDetailActivity && texts().contains("家庭教育指导师，二十年一线经验") }
        assertTrue(host.activity is PersonDetailActivity)
    }

    @Test
    fun g3_searchExperts() {
        val host = Host().home().thinkTank().tap("#tv_more_expert").until { activity is ThinkGroupExpertActivity }
            .tap("#tv_search").until { activity is SearchExpertActivity }
        // The search runs on the typed word, and a non-matching expert must be absent from the
        // results.
        host.type("校长", "#et_search").tap("#tv_search").until { texts().contains("赵校长") }
        assertTrue(!host.texts().contains("张教授"))
        host.tap("赵校长").until { activity is PersonDetailActivity && texts().contains("特级教师，中学校长") }
        assertTrue(host.activity is PersonDetailActivity)
    }

    @Test
    fun g4_expertReports() {
        val host = Host().home().thinkTank().tap("#tv_more_report")
            .until { activity is ThinkReportActivity && texts().contains("新学期教育工作要点发布") }
        host.tap("新学期教育工作要点发布").until { activity is NewsDetailActivity }
        assertTrue(host.activity is NewsDetailActivity)
    }

    @Test
    fun g5_authorProfileTabsAndFollow() {
        val host = Host().home().loggedIn().thinkTank().tap("张教授")
            .until { activity is PersonDetailActivity && texts().contains("高校科研评价改革进入深水区") }
        assertTrue(host.texts().containsAll(listOf("张教授", "教育政策研究专家，长期研究教育评价改革", "文章", "视频")))
        // The profile's video tab lists the expert's videos.
        host.tap("视频").until { texts().contains("名师微课：如何读懂教育政策") }
        val was = host.followLabel()
        host.tap("#tv_follow").until { followLabel() != was }
        val now = host.followLabel()
        // Backing out and reopening the profile must show the label from after the tap.
        host.back().until { activity is MainActivity }.tap("张教授").until { activity is PersonDetailActivity && texts().contains("文章") }
        assertEquals(now, host.followLabel())
    }

    @Test
    fun g6_privateMessageToAnAuthor() {
        val host = Host().home().loggedIn().thinkTank().tap("张教授")
            .until { activity is PersonDetailActivity && texts().contains("私信") }
        host.tap("私信").until { activity is PersonChatActivity }
        assertTrue(host.texts().contains("张教授"))
        // Each reply quotes the message sent, so the second send is told apart from the first by
        // its quoted text.
        host.type("想请教评价改革", "#et_comment").tap("发送").until { texts().any { it.contains("已收到您的私信") } }
        assertTrue(host.texts().contains("想请教评价改革"))
        assertTrue(host.texts().any { it.contains("已收到您的私信“想请教评价改革”") })
        host.type("再问一个问题", "#et_comment").tap("发送").until { texts().any { it.contains("已收到您的私信“再问一个问题”") } }
        assertTrue(host.texts().any { it.contains("已收到您的私信“再问一个问题”") })
    }

    @Test
    fun g7_aiChatRobotAnswers() {
        val host = Host().home().loggedIn().thinkTank().tap("AI问答").until { activity is AiChatActivity }
        host.idle(500)                                                          // the robot's chat info arrives
        // The wait ends when a reply containing "为您找到" arrives; the question itself must also be
        // listed.
        host.type("课后服务有什么新举措", "#et_comment").tap("发送").until { texts().any { it.contains("为您找到") } }
        assertTrue(host.texts().contains("课后服务有什么新举措"))
        assertTrue(host.texts().any { it.contains("AI问答为您找到") })
    }

    /** Logs in once this login screen has its own image code (the stand-in's last code may be an earlier test's). */
    private fun Host.loggedIn(): Host {
        val old = Backend.server.lastCaptchaCode()
        tap("我的").tap("#tv_to_login").until { Backend.server.lastCaptchaCode() != old }.idle(200)
        // login() uses Host's default account; class equality requires landing on main itself.
        return login().also { assertEquals(MainActivity::class.java, it.activity?.javaClass) }
    }

    /**
     * The cast fails the test if the follow label is missing or not a TextView.
     */
    private fun Host.followLabel(): String = (find("#tv_follow") as TextView).text.toString()

    private fun Host.thinkTank(): Host = tap("智库").until { texts().contains("张教授") }
}
