/*
 * Shows and edits the user's profile: avatar, nickname, introduction, gender, birthday, address
 * and membership validity. On every resume it asks MineViewModel for the profile and fills the
 * views from myInfoLiveData. Each picker writes its choice into its view, then sends that field
 * through updateInfo with the other arguments left as empty strings. A new avatar goes from a
 * click through checkPermissions, the permission callback, SelectPhoneDialog and PhotoSelect's
 * upload. updateAccountHead then stores the returned URL and submits it as the image field.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.personal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.edit
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityPersonalBinding
import cn.com.peldetix.zgjyb.utils.DateUtils
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.utils.photo.PhotoSelect
import cn.com.peldetix.zgjyb.utils.photo.SelectPhoneDialog
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.CityListBean
import com.callenix.base.utils.AreaPickerUtils
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject

/**
 * 个人信息设置页面
 */
class PersonalActivity : BaseActivity<MineViewModel, ActivityPersonalBinding>() {
    /**
     * Resolved lazily from Koin on first access, so it is not touched before the base class uses
     * it.
     */
    override val mViewModel: MineViewModel by inject()

    override fun onResume() {
        // Re-fetches on every return to the page, including after the nickname and introduction
        // screens close, so their edits appear without a manual refresh.
        super.onResume()
        //更新个人信息
        mViewModel.getMyInfo()
    }

    override fun getLayoutResId() = R.layout.activity_personal

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The header row and the image itself both start the same permission check, which leads to
        // the photo dialog.
        mViewBinding.layHead.setOnClickListener {
            checkPermissions()
        }
        mViewBinding.hearImg.setOnClickListener {
            checkPermissions()
        }
        mViewBinding.tvNickName.setOnClickListener {
            // The text currently shown is handed over as the starting value for the edit screen.
            val nikeName = mViewBinding.tvNickName.text.toString()
            UpdateNameActivity.start(this, nikeName)
        }
        mViewBinding.tvProfile.setOnClickListener {
            val profile = mViewBinding.tvProfile.text.toString()
            ProfileActivity.start(this, profile)
        }
        mViewBinding.tvGender.setOnClickListener {
            showSelectGender()
        }
        mViewBinding.personTvBirth.setOnClickListener {
            showSelectBirthPick()
        }
        mViewBinding.tvAddress.setOnClickListener {
            showSelectCity()
        }
        //选择对话框
        selectPhoneDialog = SelectPhoneDialog(this, onClick = {
            selectPhoneDialog?.dismiss()
            if (it == SelectPhoneDialog.OnClickType.Take) {
                // selectUtils is assigned just below, still inside initView, so it is set before
                // any dialog button can be pressed.
                selectUtils?.takePhoto()
            } else {
                selectUtils?.selectPhoto()
            }
        })
        //照片工具类
        selectUtils = PhotoSelect(this, object : PhotoSelect.PhotoSelectListener {
            // Called once PhotoSelect has produced the image file; the uploaded URL comes back
            // later through updateAccountHead.
            override fun onFinish(outputFile: File, outputUri: Uri) {
                ToastUtil.showToast("开始上传头像")
                mViewModel.updateAccountImage(outputFile.absolutePath)
            }
        })
    }

    override fun initData() {
        // Index order matters: position 0 is male and 1 is female, the same codes the observer
        // maps and that showSelectGender sends.
        optionsGenderItems.add("男")
        optionsGenderItems.add("女")
        getCity()
        mViewModel.myInfoLiveData.observe(this) {
            //更新UI内容
            mViewBinding.hearImg.setImageURI(it.image,true)
            mViewBinding.tvNickName.text = it.nikeName
            // A false edit flag disables the view, so its click listener can no longer open the
            // edit screen.
            mViewBinding.tvNickName.isEnabled = it.nikeNameEdit
            mViewBinding.tvProfile.text = it.introduction
            mViewBinding.tvProfile.isEnabled = it.introductionEdit
            mViewBinding.tvGender.text = when (it.gender) {
                0 -> "男"
                1 -> "女"
                else -> "未设置"
            }
            mViewBinding.personTvBirth.text = it.birthday
            mViewBinding.tvAddress.text = it.address
            //会员有效期
            mViewBinding.tvMemberValidity.text =
                if (it.memberFlag != 1) "不是会员" else (if (it.validTime.isNullOrEmpty()) "已开通会员" else it.validTime)
        }
        mViewModel.updateInfoLiveData.observe(this) {
            ToastUtil.showToast("更新成功")
        }
        // The lists are cleared first so a repeated emission replaces the data instead of
        // appending to it.
        mViewModel.cityListLiveData.observe(this) {
            options1Items.clear()
            options2Items.clear()
            optionsTree3Items.clear()
            //添加省份地区
            options1Items.addAll(it)
            // The three lists stay index-aligned. For example, a province at index i with cities B
            // and C gives options2Items[i] = [B, C] and optionsTree3Items[i] = [B.children,
            // C.children].
            for (i in it.indices) {
                val options2ll: ArrayList<CityListBean> = ArrayList()
                val optionsTree3ll: ArrayList<ArrayList<CityListBean>> = ArrayList()
                for (j in it[i].children.indices) {
                    options2ll.add(it[i].children[j])
                }
                for (k in options2ll.indices) {
                    optionsTree3ll.add(options2ll[k].children)
                }
                options2Items.add(options2ll)
                optionsTree3Items.add(optionsTree3ll)
            }
        }
        // Shows the new avatar, saves it to the profile as the image field, and caches the URL
        // under "mUserHead".
        mViewModel.updateAccountHead.observe(this){
            mViewBinding.hearImg.setImageURI(it.url,true)
            updateInfo(image = it.url)
            mSharedPreferences.edit {
                putString("mUserHead", it.url)
            }
        }
    }

    /**
     *  @param nikeName 昵称
     *  @param image 头像
     *  @param gender 性别  0：男  1：女
     *  @param birthday 生日(字符串)
     *  @param introduction 简介
     *  @param address 地址
     */
    private fun updateInfo(
        nikeName: String = "", image: String = "",gender: String = "", birthday: String = "",
        introduction: String = "", address: String = ""
    ) {
        // Every field is always passed; unchanged fields go as empty strings, and gender is the
        // picker index as a string.
        mViewModel.getUpdateInfo(nikeName, image, gender, birthday, introduction, address)
    }

    companion object {
        /**
         * Needs no extras, because all data is loaded by the page itself.
         */
        fun start(ctx: Context) {
            val starter = Intent(ctx, PersonalActivity::class.java)
            ctx.startActivity(starter)
        }
    }

    //---------------------------城市选择----------------
    private val options1Items = ArrayList<CityListBean>()
    /**
     * Cities per province, indexed the same as options1Items.
     */
    private val options2Items = ArrayList<ArrayList<CityListBean>>()
    /**
     * Districts per city per province, indexed the same as options2Items.
     */
    private val optionsTree3Items = ArrayList<ArrayList<ArrayList<CityListBean>>>()
    private var optionsGenderItems = ArrayList<String>()

    private fun getCity() {
        mViewModel.getCityList()
    }

    private fun showSelectCity() {
        // The city list arrives asynchronously from initData, so the picker refuses to open until
        // it has filled options1Items.
        if (options1Items.isEmpty()) {
            ToastUtil.showToast("获取城市数据失败")
            return;
        }
        // On confirm the address is the names joined by "-", for example "A-B-C", or only two
        // parts when no third level is picked.
        AreaPickerUtils.showTreePickerView(
            this,
            options1Items,
            options2Items,
            optionsTree3Items,
            onConfirm = { options1, option2, options3 ->
                val tx = if (options3 != null)
                    "${options1?.name}-${option2?.name ?: null}-${options3?.name}"
                else
                    "${options1?.name}-${option2?.name ?: null}"
                mViewBinding.tvAddress.text = tx
                updateInfo(address = tx)
            }
        )
    }

    private fun showSelectGender() {
        // A new single-column picker is built on every click; the selected index indexes
        // optionsGenderItems directly.
        val pvOptions =
            OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                val tx = optionsGenderItems[options1]
                mViewBinding.tvGender.text = tx
                // Sends the index as text, "0" for male or "1" for female.
                updateInfo(gender = "$options1")
            }).build<String>()
        pvOptions.setPicker(optionsGenderItems, null, null)
        pvOptions.show()
    }

    /**
     * 展示选择日期
     */
    private fun showSelectBirthPick() {
        // Both the label and the update use the same DateUtils format for the picked date.
        val pvTime =
            TimePickerBuilder(this@PersonalActivity, OnTimeSelectListener { date, v ->
                mViewBinding.personTvBirth.text = DateUtils.dateToStr(date!!)
                updateInfo(birthday = DateUtils.dateToStr(date))
            })
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // This calls set(1900, 1, 1), and since Calendar months are zero-based, the range starts
        // on 1 February 1900.
        startDate[1900, 1] = 1
        // The upper bound is the current moment, so future birthdays cannot be picked.
        endDate.time = Date()
        pvTime.setRangDate(startDate, endDate).build().show()
    }
    //-----------------------------------权限申请----------------------------

    private var rxPermissions: RxPermissions? = null
    /**
     * Created on first use in checkPermissions and reused afterwards.
     */
    private var rxPermissionsUtil: RxPermissionsUtil? = null

    //选择对话框
    private var selectPhoneDialog: SelectPhoneDialog? = null

    //照片工具类
    private var selectUtils: PhotoSelect? = null


    /**
     * From Android 13 (TIRAMISU) on, image access is requested as READ_MEDIA_IMAGES; older
     * versions ask for READ_EXTERNAL_STORAGE. The camera permission is requested in both cases.
     */
    fun getMPermission(): Array<String> {
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        return permissions
    }

    private fun checkPermissions() {
        // A snackbar explains the requested permissions while the system prompt is shown, and it
        // is dismissed in the callback.
        SnackBarUtil.show(
            this, mViewBinding.toolbarTitle, getMPermission()
        )
        // Both helpers are built once and kept in fields, so repeated taps reuse the same
        // RxPermissions instance.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        if (rxPermissionsUtil == null) {
            rxPermissionsUtil = rxPermissions?.let {
                RxPermissionsUtil(
                    this, it
                )
            }
        }
        // The callback is set again on each tap, replacing the previous one before the check
        // starts.
        rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
            override fun onPermissionsResponse(state: Boolean) {
                SnackBarUtil.dismiss()
                // Only a granted result opens the photo dialog; a denial just closes the snackbar.
                if (state) {
                    selectPhoneDialog?.show()
                }
            }

            override fun intentAndroidSettings() {

            }
        })
        rxPermissionsUtil?.checkPermission(getMPermission())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and gallery results arrive here, and PhotoSelect needs them to call onFinish.
        selectUtils?.attachToActivityForResult(requestCode, resultCode, data)
    }
}
