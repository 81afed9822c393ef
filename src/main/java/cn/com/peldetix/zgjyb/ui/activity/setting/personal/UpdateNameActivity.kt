/*
 * Lets the user change the nickname. start passes the old name as an intent extra so the field
 * opens pre-filled. Confirming checks the length and sends a valid name as the first argument of
 * MineViewModel.getUpdateInfo, and any emission of updateInfoLiveData closes the screen.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.personal

import android.content.Context
import android.content.Intent
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityUpdateNameBinding
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import org.koin.android.ext.android.inject

class UpdateNameActivity : BaseActivity<MineViewModel,ActivityUpdateNameBinding>() {


    companion object {
        fun start(ctx: Context, oldName: String) {
            Intent(ctx, UpdateNameActivity::class.java).let {
                // Stores the old name under the object1 key, which initData reads back from the
                // intent.
                it.putExtra(BaseActivity.object1, oldName)
                ctx.startActivity(it)
            }
        }
    }

    override val mViewModel: MineViewModel by inject()


    override fun initData() {
        var nickName = intent.getStringExtra(BaseActivity.object1)

        if (nickName.toString().isNotEmpty()) {
            mViewBinding.etNickName.setText(nickName.toString())
        }

        //更新昵称
        mViewModel.updateInfoLiveData.observe(this) {
            // Closes on any emitted value, since the value itself is not inspected.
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
            var nickName = mViewBinding.etNickName.text.toString()
            // Accepts 2 to 10 characters: "A" (length 1) or an 11-character name shows the hint
            // toast, while "Tom" (length 3) is sent.
            if (nickName.isEmpty() || nickName.length < 2 || nickName.length > 10) {

                // Uses an empty toast text when resources is null.
                var toastMsg = resources?.getString(R.string.str_nick_name_hint) ?: ""
                ToastUtil.showToast(toastMsg)
            } else {
                mViewModel.getUpdateInfo(nickName)
            }
        }
    }


    override fun getLayoutResId(): Int = R.layout.activity_update_name
}
