/*
 * Shows the log-off notice. The next button opens LogOffActivity and finishes this screen, and the
 * toolbar arrow finishes it without going on.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.account

import android.content.Context
import android.content.Intent

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityLogoffRemarkBinding

import com.callenix.base.base.BaseViewDataActivity

class LogOffRemarkActivity : BaseViewDataActivity<ActivityLogoffRemarkBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, LogOffRemarkActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_logoff_remark

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        mViewBinding.btnNext.setOnClickListener {
            LogOffActivity.start(this)
            // Because this screen finishes here, backing out of the code screen returns to account
            // management rather than to this notice.
            finish()
        }
    }

    override fun initData() {}

}
