/*
 * Receives WeChat payment results. onCreate and onNewIntent both pass the incoming intent to a
 * WeChat API object with this activity as handler, which leads to onResp. onResp shows a toast for
 * the pay outcome, posts an EventBus message on success, and finishes the activity.
 */
package cn.com.peldetix.zgjyb.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.com.peldetix.zgjyb.bean.MessageEvent
import com.callenix.base.utils.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this delivery rather than the
        // one that started the activity.
        setIntent(intent)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // A null response or a non-pay response type skips the toasts and goes straight to finish.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                0 -> {
                    ToastUtil.showToast("支付成功")
                    //post支付成功消息
                    EventBus.getDefault().post(MessageEvent("event_wx_pay_success"))

                }
                -2 -> {
                    ToastUtil.showToast("支付已取消")
                }
                else -> {
                    ToastUtil.showToast("支付失败")
                }
            }
        }
        // Runs for every response, so this screen closes after each callback.
        finish()
    }

}
