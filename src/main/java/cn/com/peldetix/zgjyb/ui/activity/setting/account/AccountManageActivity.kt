/*
 * Shows the stored mobile number on the account screen and opens the log-off notice screen, while
 * the toolbar arrow only finishes this screen.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.account

import android.content.Context
import android.content.Intent

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityAccountManageBinding

import com.callenix.base.base.BaseViewDataActivity
import com.callenix.base.utils.mSharedPreferences

class AccountManageActivity : BaseViewDataActivity<ActivityAccountManageBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AccountManageActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_account_manage

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        // The log-off flow continues in LogOffRemarkActivity, and this screen stays on the back
        // stack beneath it.
        mViewBinding.tvLogoff.setOnClickListener { LogOffRemarkActivity.start(this) }
    }

    override fun initData() {
        // Reads the "mUserMobile" preference, so the field shows an empty string when nothing is
        // stored.
        mViewBinding.tvPhone.text =
            mSharedPreferences.getString("mUserMobile", "")
    }

}
