/*
 * Lets the user pick day or night mode through DarkModeUtils, or use a system switch that hides
 * the manual choice. On start, the check icon matches DarkModeUtils.isDarkMode. Picking the other
 * mode sets the shared Constants.IS_CHANGE_Main flag, applies that mode and restarts this screen.
 * On leaving, goBack relaunches MainActivity on a cleared stack when the flag is set, as
 * SettingActivity also does.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Build
import android.view.KeyEvent
import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityDarkSettingBinding
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.utils.Constants
import cn.com.peldetix.zgjyb.utils.DarkModeUtils
import com.callenix.base.base.BaseViewDataActivity
import com.callenix.base.utils.log.GLog

class SettingDarkActivity:BaseViewDataActivity<ActivityDarkSettingBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_dark_setting
    }

    override fun initData() {

    }


    override fun initView() {
        whiteBar()
        setListener()
        val isDark = DarkModeUtils.isDarkMode(this)
        if(isDark){
            showArrow(true)
        }else{
            showArrow(false)
        }
    }
    /**
     * 设置是否跟随系统
     *
     * @param forceDarkAllowed
     */
    private fun setForceDarkAllowed(forceDarkAllowed: Boolean?) {
        GLog.d("数据--设置是否跟随系统"+forceDarkAllowed)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (forceDarkAllowed != null) {
                window.decorView.isForceDarkAllowed = forceDarkAllowed
            } else {
                window.decorView.isForceDarkAllowed = true
            }
        }
    }

    private fun setListener() {
        mViewBinding.toolbar.setNavigationOnClickListener {
            goBack()
        }
        // When the switch is checked, the manual day/night rows are hidden and AppTheme is set. In
        // either case, recreate() rebuilds the activity.
        mViewBinding.switchSystem.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                mViewBinding.laySelect.visibility=View.GONE
                setTheme(R.style.AppTheme)
            }else{
                mViewBinding.laySelect.visibility=View.VISIBLE
            }
            recreate()
        }
        mViewBinding.tvLight.setOnClickListener {
           // Tapping the mode already in effect returns early, so there is no flag change and no
           // restart. The night row follows the same rule.
           if(!DarkModeUtils.isDarkMode(this)){
               return@setOnClickListener
           }
            change()
            showArrow(false)
            DarkModeUtils.applyDayMode(this)
            restartSelf()
        }
        mViewBinding.tvNight.setOnClickListener {
            if(DarkModeUtils.isDarkMode(this)){
                return@setOnClickListener
            }
            change()
            showArrow(true)
            DarkModeUtils.applyNightMode(this)
            restartSelf()
        }

    }

    private fun change(){
        Constants.IS_CHANGE_Main=true
    }
    /**
     * Starts a new copy of this screen and finishes the old one. FLAG_ACTIVITY_NO_ANIMATION and a
     * zero transition keep the swap free of animation after a mode change.
     */
    private fun restartSelf() {
        val intent = Intent(this, SettingDarkActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun goBack() {
        // Follows the same rule as SettingActivity: a pending change relaunches MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, but here with no transition animation.
        if(Constants.IS_CHANGE_Main){

            startActivity(Intent(this, MainActivity::class.java).addFlags(FLAG_ACTIVITY_CLEAR_TOP))
            overridePendingTransition(0, 0)
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Sends the back key to goBack on press-down, so hardware back and the toolbar arrow
        // behave the same way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Exactly one check icon is visible at a time: the night icon when isNight is true, otherwise
     * the light icon.
     */
    private fun showArrow(isNight:Boolean) {
        if(isNight){
            mViewBinding.ivNightSelect.visibility = View.VISIBLE
            mViewBinding.ivLightSelect.visibility = View.GONE
        }else{
            mViewBinding.ivLightSelect.visibility = View.VISIBLE
            mViewBinding.ivNightSelect.visibility = View.GONE
        }
    }

    companion object{
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, SettingDarkActivity::class.java))
        }
    }
}
