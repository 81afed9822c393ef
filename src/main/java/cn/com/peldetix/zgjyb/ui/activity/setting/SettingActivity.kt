/*
 * Settings screen that routes users to the profile, account, about, dark-mode and font-size
 * screens, and runs logout and update checks through the injected LoginViewModel. The profile and
 * account rows send users who are not logged in to LoginActivity instead. Logout runs in order:
 * the confirm dialog, then getLogOut on the view model, then the logOutLiveData observer, which
 * logs out through the app object and closes the screen. A font or theme change sets the shared
 * Constants.IS_CHANGE_Main flag, and goBack reads that flag to relaunch MainActivity.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.app.CbjApp
import cn.com.peldetix.zgjyb.databinding.ActivitySettingBinding
import cn.com.peldetix.zgjyb.ui.activity.login.LoginActivity
import cn.com.peldetix.zgjyb.ui.activity.login.LoginViewModel
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.account.AccountManageActivity
import cn.com.peldetix.zgjyb.ui.activity.setting.personal.PersonalActivity
import cn.com.peldetix.zgjyb.utils.Constants
import cn.com.peldetix.zgjyb.utils.isLogin
import cn.com.peldetix.zgjyb.view.pop.ReportMorePop
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.view.TipsDialog
import org.koin.android.ext.android.inject

class SettingActivity : BaseActivity<LoginViewModel, ActivitySettingBinding>() {
    override val mViewModel: LoginViewModel by inject()

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Created once in initView. Its confirm callback only sends the logout request.
     */
    private var dialog: TipsDialog? = null
    private var mPopMore: ReportMorePop? = null
    override fun initView() {
        whiteBar()
        dialog = TipsDialog(this, { dialog, which ->
            getLogout()
        })
        // Login state is checked only here, so the button's visibility stays as set until the
        // activity is created again.
        if (!isLogin()) {
            mViewBinding.btnLogout.visibility = View.GONE
        }
        setListener()


    }

    override fun initData() {
        // Fires when the view model posts a logout result. It logs out through the app object
        // first and then closes this screen.
        mViewModel.logOutLiveData.observe(this){
            ToastUtil.showToast("退出成功")
            CbjApp.appContext.logOut()
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Catches the back key on press-down so hardware back takes the same path as the toolbar
        // arrow instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBack() {
        // A font-size or dark-mode change sets this flag. When it is set, MainActivity is started
        // with FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing
        // MainActivity in the task.
        if(Constants.IS_CHANGE_Main){
            this.startActivity(Intent(this, MainActivity::class.java).addFlags(
                FLAG_ACTIVITY_CLEAR_TOP))
            this.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        }
        finish()
    }

    private fun setListener() {
        mViewBinding.toolbar.setNavigationOnClickListener {
            goBack()
        }
        mViewBinding.tvMyHomePage.setOnClickListener {
            if (isLogin()) {
                PersonalActivity.start(this)
            } else {
                LoginActivity.start(this)
            }
        }
        mViewBinding.tvAccount.setOnClickListener {

            if (isLogin()) {
                AccountManageActivity.start(this)
            } else {
                LoginActivity.start(this)
            }
        }
        mViewBinding.tvAbout.setOnClickListener {
           AboutActivity.start(this)
        }
        mViewBinding.btnLogout.setOnClickListener {
            //弹出dialog
            dialog?.show("确定要退出登录吗？")

        }
        mViewBinding.tvFont.setOnClickListener {
            saveFontScale()
        }
        mViewBinding.tvVersionCheck.setOnClickListener {
            mViewModel.beginUpdate(this,true)
        }
        mViewBinding.tvDark.setOnClickListener {
            SettingDarkActivity.start(this)
        }
    }



        /**
     * 保存字体大小
     */
        private fun saveFontScale() {
            // The popup is built on the first click and reused afterwards, so its callback is
            // fixed when it is first created.
            if (mPopMore == null) {
                mPopMore = ReportMorePop(this) {
                    val editor: SharedPreferences.Editor = mSharedPreferences.edit()
                    // Stores the picked size relative to 16. A choice of 20 saves a font_scale of
                    // 1.25, and a choice of 16 saves 1.0.
                    val size = it / 16
                    editor.putFloat("font_scale", size)
                    editor.apply()
                    // After 500 ms the flag is raised, and this screen starts a new copy of itself
                    // with the enter/exit animation and finishes. The rebuilt screen is therefore
                    // created after the preference has been written.
                    Handler(Looper.getMainLooper()).postDelayed(
                    {
                        Constants.IS_CHANGE_Main=true
                           start(this)
                            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
                            finish()
                    },
                    500
                );
                }
            }
            mPopMore?.showPopupWindow(mViewBinding.tvFont)
        }
        private fun getLogout() {
            mViewModel.getLogOut()
        }



        companion object {
            fun start(ctx: Context) {
                ctx.startActivity(Intent(ctx, SettingActivity::class.java))
            }
        }
    }
