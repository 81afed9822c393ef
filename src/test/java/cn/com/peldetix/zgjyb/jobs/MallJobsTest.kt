/*
 * Runs the mall purchase, order, address and coin flows through a Host, reached from the home
 * service channel and from Mine. user logs in only when the login entry shows, since a login may
 * carry over between tests. sees waits with until and then asserts the same condition, so each
 * step fails the test where it stalls. checkout chains mall, product detail, order submission,
 * newAddress and payment, and ends on the payment result. The tests then go on from there into the
 * order list, the order detail, refunds and the coin screens.
 */
package cn.com.peldetix.zgjyb.jobs

import backend.markPaid
import cn.com.peldetix.zgjyb.host.AppTest
import cn.com.peldetix.zgjyb.host.Backend
import cn.com.peldetix.zgjyb.host.Host
import cn.com.peldetix.zgjyb.host.home
import cn.com.peldetix.zgjyb.host.login
import cn.com.peldetix.zgjyb.host.scrollTo
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import com.callenix.mall.ui.info.AddressListActivity
import com.callenix.mall.ui.main.MallActivity
import com.callenix.mall.ui.main.ProductDetailActivity
import com.callenix.mall.ui.main.SubmitOrderActivity
import com.callenix.mall.ui.order.MyOrderActivity
import com.callenix.mall.ui.order.MyPaymentResultActivity
import com.callenix.mall.ui.order.OrderDetailActivity
import com.callenix.mall.ui.order.RefoundProgressActivity
import com.callenix.mall.ui.score.CoinExChangeDetailActivity
import com.callenix.mall.ui.score.CoinProductDetailActivity
import com.callenix.mall.ui.score.CoinSubmitOrderActivity
import com.callenix.mall.ui.score.GoldCoinActivity
import com.callenix.mall.ui.score.ScoreActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J. Mall: reached from the home service channel's mall entry and from Mine, against the backend stand-in. */
class MallJobsTest : AppTest() {

    /** The user of the job on Mine, logged in (a login may survive from an earlier test of the run). */
    private fun Host.user(mobile: String = "13800000000"): Host {
        tap("我的")
        // Logging in happens only when the login entry is on screen, so a session left by an
        // earlier test is reused.
        if (find("#tv_to_login") != null) tap("#tv_to_login").login(mobile)
        return idle(300)
    }

    /** Home -> service channel -> 商城. */
    private fun Host.mall(): Host =
        tap("首页").tap("服务").sees { texts().contains("商城") }.tap("商城").sees { activity is MallActivity && texts().contains("给教师的建议") }

    /** Waits until [done] holds, and fails the job when it never does. */
    private fun Host.sees(done: Host.() -> Boolean): Host {
        // Waits first, then checks the same condition once more, so a timeout fails here with the
        // current screen's class name and texts in the message.
        until(done = done)
        assertTrue("not reached on ${activity?.javaClass?.simpleName}: ${texts()}", done())
        return this
    }

    /** Back to the main screen, as the user presses back. */
    private fun Host.toMain(): Host { while (activity !is MainActivity) back(); return this }

    /**
     * Matches by substring, so a label counts even when it is part of a longer text.
     */
    private fun Host.has(text: String) = texts().any { it.contains(text) }

    /** On an order screen: address list -> a new default address (so it heads the list) with the city picker -> picked back. */
    private fun Host.newAddress(street: String): Host {
        tap("#lay_address").sees { activity is AddressListActivity }
        // The switch makes the new address the default, which puts it at the head of the list.
        tap("新增收货地址").type("张三", "#et_name").type("13800000000", "#et_mobile").type(street, "#et_address").tap("#switch_model")
        // The city picker is accepted with its preset choice, and the list must show the new
        // street before the address is picked.
        tap("#tv_city").tap("确定").tap("保存").sees { activity is AddressListActivity && has(street) }
        // Tapping the street selects it and returns to the order screen that opened the list.
        return tap(street).sees { activity !is AddressListActivity }
    }

    /** J2 -> J3: buys [count] of 《给教师的建议》 with a new address (then [pick]: another pick), the quantity and a personal invoice, up to the payment result. */
    private fun Host.checkout(street: String, count: Int = 1, pick: Host.() -> Unit = {}): Host {
        mall().tap("给教师的建议").sees { activity is ProductDetailActivity && has("¥45") }
        tap("立即购买").sees { activity is SubmitOrderActivity && has("共1件") }
        newAddress(street).pick()
        // it starts at 0, so each tap expects one item more; with count 3 the two taps expect 共2件
        // then 共3件.
        repeat(count - 1) { tap("+").sees { has("共${it + 2}件") } }
        tap("#tv_invoice").type("张三", "#et_person_name").type("13800000000", "#et_recipient_mobile").tap("确定")
        // Submits and confirms payment; the flow ends on the result screen whatever the payment
        // outcome.
        tap("提交订单").tap("确认支付")
        return sees { activity is MyPaymentResultActivity && has("为你推荐") }
    }

    /** Mine -> 我的订单, on tab [tab]. */
    private fun Host.orders(tab: String): Host =
        user().tap("#tv_my_order").sees { activity is MyOrderActivity }.tap(tab).idle(800)

    /** The order number as the order detail shows it. */
    private fun Host.orderNo(): String = texts().first { it.startsWith("订单编号:") }.substringAfter(":")

    @Test
    fun j1_productGroupsListAndSearch() {
        val host = Host().home().mall()
        assertTrue(host.texts().containsAll(listOf("教育图书", "期刊", "文创", "¥45")))
        // The search is done once a product outside the match is gone from the list.
        host.type("评价", "#et_search").enter().sees { !has("家庭教育指导手册") }
        assertTrue(host.has("教育评价改革读本"))
        assertFalse(host.has("给教师的建议"))
        // Clearing the search brings the full list back.
        host.tap("#iv_search_clear").sees { has("给教师的建议") }
        host.tap("期刊").sees { has("教育周刊（全年）") }
    }

    @Test
    fun j2_productDetailOpensCheckout() {
        val host = Host().home().user().mall().tap("家庭教育指导手册").sees { activity is ProductDetailActivity && has("¥38") }
        assertTrue(host.texts().containsAll(listOf("家庭教育指导手册", "1/1", "立即购买")))
        host.tap("立即购买").sees { activity is SubmitOrderActivity && has("共1件") }
        assertTrue(host.has("家庭教育指导手册"))
    }

    @Test
    fun j3_checkoutWithQuantityAddressInvoiceAndAlipayStaysUnpaid() {
        // The first address, picked again after a second (default) one, stays picked through the quantity changes.
        val host = Host().home().user("13700000051").checkout("学院路1号", count = 3) {
            // The pick adds a second default address and then selects the first one again from the
            // list.
            newAddress("学院路2号").tap("#lay_address").sees { has("学院路1号") }.tap("学院路1号").sees { activity is SubmitOrderActivity }
        }
        assertTrue(host.has("支付失败"))
        host.tap("查看订单").sees { activity is OrderDetailActivity && has("学院路1号") }
        // The total is 3 × ¥45 = ¥135.0, and the order is still awaiting payment.
        assertTrue(host.texts().containsAll(listOf("待付款", "共3件", "¥135.0", "去支付")))
    }

    @Test
    fun j4_paymentResultShowsRelatedProductsThatOpen() {
        val host = Host().home().user().checkout("学院路4号")
        assertTrue(host.has("家庭教育指导手册"))
        host.tap("家庭教育指导手册").sees { activity is ProductDetailActivity && has("¥38") }
    }

    @Test
    fun j5_myOrdersTabsSearchAndCancelThenDelete() {
        val host = Host().home().user().checkout("学院路5号")
        host.toMain().orders("待付款").sees { has("去支付") }
        host.type("帆布袋", "#et_search").enter().sees { !has("去支付") }
        host.tap("#iv_search_clear").tap("全部").sees { has("去支付") }
        // The toast count is taken first, so the wait needs a new toast and not one left from
        // checkout.
        val toasts = ShadowToast.shownToastCount()
        host.tap("去支付").sees { ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() == "支付失败" }
        host.tap("取消订单").tap("#tv_confirm").sees { has("已取消") }
        val cancelled = host.texts().count { it == "已取消" }
        // Deleting is confirmed by the count of cancelled rows going down, since the list can hold
        // other cancelled orders.
        host.tap("删除订单").tap("#tv_confirm").sees { texts().count { it == "已取消" } < cancelled }
    }

    @Test
    fun j6_orderDetailCancelsTheOrder() {
        val host = Host().home().user().checkout("学院路6号").tap("查看订单").sees { activity is OrderDetailActivity && has("取消订单") }
        host.tap("取消订单").tap("#tv_confirm").sees { has("已取消") }
        assertTrue(host.has("再次购买"))
    }

    @Test
    fun j7_refundProgressAfterApplyingOnAPaidOrder() {
        val host = Host().home().user().checkout("学院路7号").tap("查看订单").sees { activity is OrderDetailActivity && has("订单编号") }
        val no = host.orderNo()
        // Marks the order paid on the server side, so it moves into the tab for orders awaiting
        // shipment.
        assertTrue(Backend.server.markPaid(no))
        host.toMain().orders("待发货").sees { has("申请退款") }.tap("申请退款").tap("#tv_confirm").sees { has("退款中") }
        // The refund number is expected to be R followed by the order number.
        host.tap("退款").sees { has("退款进度") }.tap("退款进度").sees { activity is RefoundProgressActivity && has("R$no") }
        assertTrue(host.has("退款中"))
    }

    @Test
    fun j8_addressBookAddEditSelectDelete() {
        val host = Host().home().user().mall().tap("给教师的建议").tap("立即购买").sees { activity is SubmitOrderActivity }
        host.newAddress("学院路8号")
        assertTrue(host.activity is SubmitOrderActivity && host.has("学院路8号"))
        host.tap("#lay_address").sees { activity is AddressListActivity && has("学院路8号") }
        // The first row's pen opens the form filled in; saving changes the row, deleting removes it.
        host.tap("#iv_edit").sees { has("删除") && has("13800000000") }
        host.type("学院路88号", "#et_address").tap("#btn_edit_commit").sees { activity is AddressListActivity && has("学院路88号") }
        host.tap("#iv_edit").sees { has("删除") }.tap("删除").sees { activity is AddressListActivity && !has("学院路88号") }
        // Another address row with a city prefix stays after the edited one is deleted.
        assertTrue(host.has("北京市-"))
    }

    @Test
    fun j9_dailyCheckInAddsCoinsAndCoinMallOpensGoods() {
        val host = Host().home().user().tap("#tv_my_score").sees { activity is ScoreActivity && has("定制笔记本") }
        // The coin total is read before any check-in; toInt fails the test if the text is not a
        // plain number.
        val before = host.find("#tv_total_coins").let { (it as android.widget.TextView).text.toString().toInt() }
        // Check-in happens only if it has not been done today, since the same user may already
        // have checked in during the run.
        if (host.has("立即签到")) {
            host.tap("立即签到").sees { has("今日已签到") }
            assertTrue((host.find("#tv_total_coins") as android.widget.TextView).text.toString().toInt() > before)
        }
        assertTrue(host.has("今日已签到"))
        host.scrollTo("纪念书签").tap("纪念书签").sees { activity is CoinProductDetailActivity && has("偏远地区除外") }
    }

    @Test
    fun j10_coinLedgerExchangeHistoryAndRules() {
        val host = Host().home().user().tap("#tv_my_score").sees { activity is ScoreActivity && has("金币商城") }
        // The ledger must show at least one row that starts with a date and time.
        host.tap("金币明细 >").sees { activity is GoldCoinActivity && texts().any { it.matches(Regex("\\d{4}-\\d{2}-\\d{2} .*")) } }
        host.tap("#iv_rule").sees { has("新用户注册赠送 100 金币") }
        // The rules text must be rendered, so raw paragraph tags must not show.
        assertFalse(host.has("<p>"))
        // The history is either empty or grouped under year-and-month headers.
        host.back().tap("兑换记录").sees { has("暂无数据") || texts().any { it.matches(Regex("\\d{4}年\\d{2}月")) } }
    }

    @Test
    fun j11_j12_exchangeGoodsWithCoinsThenOpenTheExchangeFromHistory() {
        val host = Host().home().user().tap("#tv_my_score").sees { activity is ScoreActivity && has("定制笔记本") }
        host.scrollTo("纪念书签").tap("纪念书签").sees { activity is CoinProductDetailActivity && has("偏远地区除外") }
        host.tap("立即兑换").sees { activity is CoinSubmitOrderActivity }
        // Submitting opens a confirmation that states the coin cost before the exchange is made.
        host.newAddress("学院路11号").tap("#btn_commit").sees { has("金币消耗30个") }
        host.tap("#tv_confirm").sees { activity is CoinExChangeDetailActivity && has("学院路11号") }
        assertTrue(host.has("兑换成功"))
        // Three backs return to Mine, where the ledger then lists the exchange.
        host.back().back().back().tap("#tv_my_score").tap("金币明细 >").sees { activity is GoldCoinActivity && has("兑换纪念书签") }
        host.tap("兑换记录").sees { has("年") && texts().count { it == "纪念书签" } > 0 }
        host.tap("纪念书签").sees { activity is CoinExChangeDetailActivity && has("订单编号") }
        host.tap("#lay_product").sees { activity is CoinProductDetailActivity }
    }
}
