/*
 * Shows the about screen. The toolbar arrow closes it, and the two agreement rows open WebActivity
 * with strings read from shared preferences. initData fills the version label with the app's
 * version name.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting

import android.content.Context
import android.content.Intent
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityAboutBinding
import cn.com.peldetix.zgjyb.ui.activity.web.WebActivity
import com.callenix.base.base.BaseViewDataActivity
import com.callenix.base.utils.DeviceToolUtil
import com.callenix.base.utils.mSharedPreferences

class AboutActivity:BaseViewDataActivity<ActivityAboutBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.tvUserAgreement.setOnClickListener {
            // Passes the value stored under the userAgreement key to WebActivity. The privacy row
            // below does the same with the privacyPolicy key.
            WebActivity.start(this,mSharedPreferences.getString("userAgreement","").toString())
        }
        mViewBinding.tvPrivacy.setOnClickListener {
            WebActivity.start(this,mSharedPreferences.getString("privacyPolicy","").toString())
        }
    }

    override fun initData() {
        // The installed version name is inserted as a format argument into the app_version_name
        // string resource.
        val str=resources.getString(R.string.app_version_name, DeviceToolUtil().getVersionName(this))
        mViewBinding.tvVersion.text = str
    }

    companion object{
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AboutActivity::class.java))
        }
    }
}
