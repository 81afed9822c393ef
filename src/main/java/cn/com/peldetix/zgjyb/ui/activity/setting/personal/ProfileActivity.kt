/*
 * Lets the user edit a free-text introduction. The caller passes the current text as an intent
 * extra, and initData uses it to pre-fill the input. Confirming sends the new text through
 * MineViewModel.getUpdateInfo, and the screen closes when updateInfoLiveData emits. A counter
 * below the input shows the typed length as it changes.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.personal

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityProfileBinding
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import org.koin.android.ext.android.inject

class ProfileActivity : BaseActivity<MineViewModel, ActivityProfileBinding>() {

    companion object {
        /**
         * Stores the current introduction under the object1 key, which initData reads back from
         * the intent.
         */
        fun start(ctx: Context, mIntro: String) {
            Intent(ctx, ProfileActivity::class.java).let {
                it.putExtra(BaseActivity.object1, mIntro)
                ctx.startActivity(it)
            }
        }
    }

    override val mViewModel: MineViewModel by inject()


    override fun initData() {
        var introduction = intent.getStringExtra(BaseActivity.object1)

        if (introduction.toString().isNotEmpty()) {
            mViewBinding.etProfile.setText(introduction)
        }

        //更新个人简介
        mViewModel.updateInfoLiveData.observe(this) {
            // Any emitted value closes the screen, since the value itself is not inspected; the
            // observer stops with this activity's lifecycle.
            finish()
        }
    }

    override fun initView() {
        whiteBar()
        //返回
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        //确认修改
        mViewBinding.tvConfirm.setOnClickListener {
            var introduction = mViewBinding.etProfile.text.toString()
            // Only an empty field is blocked here; text made only of spaces has a length above
            // zero and is still sent.
            if (introduction.isNotEmpty()) {
               // Only the fifth argument, the intro, is filled; the other fields are sent as empty strings.
               mViewModel.getUpdateInfo(introduction = introduction)
            } else {
                ToastUtil.showToast("请先写点什么吧")
            }
        }

        mViewBinding.etProfile.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes the current character count into the word-count string resource, e.g.
                // typing "hello" puts "5" into its placeholder; it runs after every edit,
                // including deletions.
                mViewBinding.profileTxtNumber.setText(resources?.getString(R.string.str_profile_word_count,s.toString().length.toString()))
            }

        })
    }


    override fun getLayoutResId(): Int = R.layout.activity_profile
}
