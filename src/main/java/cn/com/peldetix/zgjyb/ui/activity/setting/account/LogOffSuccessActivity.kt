/*
 * Final screen of the log-off flow, reached from LogOffActivity after the delete call emits. Its
 * next button only finishes it, and since nothing is loaded, initData is empty.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.account

import android.content.Context
import android.content.Intent

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityLogoffSuccessBinding

import com.callenix.base.base.BaseViewDataActivity

class LogOffSuccessActivity : BaseViewDataActivity<ActivityLogoffSuccessBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, LogOffSuccessActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_logoff_success

    override fun initView() {
        whiteBar()
        mViewBinding.btnNext.setOnClickListener { finish() }
    }

    override fun initData() {}
}
