/*
 * Collects feedback text, up to three uploaded images and a phone number, and submits them through
 * MineViewModel. The photo grid holds the uploaded images (isPath true) followed by at most one
 * add cell (isPath false, empty path). Tapping the add cell requests camera and image permissions,
 * then shows the take-or-choose dialog, and each picture PhotoSelect returns is uploaded at once.
 * The upload result arrives in initData's observer, which inserts the image before the add cell;
 * the submit result closes the screen. The complain extra changes only the title and the hint.
 */
package cn.com.peldetix.zgjyb.ui.activity.setting.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.SelectPicBean
import cn.com.peldetix.zgjyb.databinding.ActivityFeedbackAddBinding
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.utils.photo.PhotoSelect
import cn.com.peldetix.zgjyb.utils.photo.SelectPhoneDialog
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences
import com.callenix.net.request.RetrofitUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import org.koin.android.ext.android.inject

/**
 * 意见反馈 / 投诉：填写内容、最多 3 张图片（选好即上传）和联系电话，提交到 suggestion/submit。
 * 标题栏右侧"我的反馈"进入反馈记录。
 */
class FeedBackAddActivity : BaseActivity<MineViewModel, ActivityFeedbackAddBinding>() {

    companion object {
        private const val COMPLAIN = "complain"
        private const val MAX_PIC = 3

        /**
         * @param complain true 为投诉（AI 问答中的投诉入口）
         */
        fun start(ctx: Context, complain: Boolean = false) {
            val intent = Intent(ctx, FeedBackAddActivity::class.java)
            intent.putExtra(COMPLAIN, complain)
            ctx.startActivity(intent)
        }
    }

    override val mViewModel: MineViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_feedback_add

    private lateinit var mPicAdapter: FeedBackPicAdapter
    /**
     * The dialog's callback uses selectUtils, which initView assigns right after creating the
     * dialog, so it is set by the time the dialog can be shown.
     */
    private var selectPhoneDialog: SelectPhoneDialog? = null
    private var selectUtils: PhotoSelect? = null
    /**
     * Created on the first permission check and reused after that.
     */
    private var rxPermissionsUtil: RxPermissionsUtil? = null

    override fun initView() {
        whiteBar()
        if (intent.getBooleanExtra(COMPLAIN, false)) {
            mViewBinding.toolbar.title = "投诉"
            mViewBinding.feedEtContent.hint = "请描述您要投诉的问题"
        }
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        mViewBinding.tvMyFeedback.setOnClickListener {
            if (checkLogin(this)) FeedBackListActivity.start(this)
        }
        mViewBinding.feedEtContent.doAfterTextChanged {
            mViewBinding.feedTvWords.text = "${it?.length ?: 0}/500"
        }
        // Pre-fills the phone field with the stored mobile number, or leaves it empty when none is
        // stored.
        mViewBinding.feedEtPhone.setText(mSharedPreferences.getString("mUserMobile", ""))

        // 末尾一格是"添加图片"，已上传的图片排在它前面
        mViewBinding.feedRecyclePhoto.layoutManager = GridLayoutManager(this, 4)
        mPicAdapter = FeedBackPicAdapter(R.layout.item_feedback_add_pic)
        mViewBinding.feedRecyclePhoto.adapter = mPicAdapter
        // The grid starts with only the add cell.
        mPicAdapter.addData(SelectPicBean(picPath = ""))
        // Only the add cell reacts to a tap; tapping an uploaded image does nothing.
        mPicAdapter.setOnItemClickListener { _, _, position ->
            if (!mPicAdapter.data[position].isPath) checkPermissions()
        }
        mPicAdapter.addChildClickViewIds(R.id.iv_delete)
        mPicAdapter.setOnItemChildClickListener { _, _, position ->
            mPicAdapter.removeAt(position)
            // Deleting an image from a full grid (three images, no add cell) puts the add cell
            // back at the end.
            if (mPicAdapter.data.none { !it.isPath }) {
                mPicAdapter.addData(SelectPicBean(picPath = ""))
            }
        }

        selectPhoneDialog = SelectPhoneDialog(this) {
            selectPhoneDialog?.dismiss()
            if (it == SelectPhoneDialog.OnClickType.Take) {
                selectUtils?.takePhoto()
            } else {
                selectUtils?.selectPhoto()
            }
        }
        selectUtils = PhotoSelect(this, object : PhotoSelect.PhotoSelectListener {
            override fun onFinish(outputFile: File, outputUri: Uri) {
                ToastUtil.showToast("图片上传中")
                // Each picture is uploaded as soon as it is picked; its URL comes back through
                // updateAccountHead in initData.
                mViewModel.updateAccountImage(outputFile.absolutePath)
            }
        }, false)

        mViewBinding.feedBtnCommit.setOnClickListener { submit() }
    }

    override fun initData() {
        // 图片上传完成：插到"添加图片"格之前，满 3 张时去掉添加格
        mViewModel.updateAccountHead.observe(this) {
            // A result that arrives when there is no add cell (the grid is already full) is
            // dropped.
            val addIndex = mPicAdapter.data.indexOfFirst { bean -> !bean.isPath }
            if (addIndex < 0) return@observe
            mPicAdapter.addData(addIndex, SelectPicBean(true, it.url))
            // Example: with two images and the add cell, a third upload is inserted at index 2.
            // The count reaches 3, and the add cell, now at index 3, is removed.
            if (mPicAdapter.data.count { bean -> bean.isPath } >= MAX_PIC) {
                mPicAdapter.removeAt(mPicAdapter.data.indexOfFirst { bean -> !bean.isPath })
            }
        }
        mViewModel.feedBackAddLiveData.observe(this) {
            ToastUtil.showToast("提交成功，感谢您的反馈")
            finish()
        }
    }

    private fun submit() {
        if (!checkLogin(this)) return
        val content = mViewBinding.feedEtContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtil.showToast("请填写反馈内容")
            return
        }
        val map = HashMap<String, Any>()
        map["userContent"] = content
        // Only uploaded URLs are sent; the add cell's empty path is filtered out by isPath.
        map["imgUrls"] = mPicAdapter.data.filter { it.isPath }.map { it.picPath }
        map["mobile"] = mViewBinding.feedEtPhone.text.toString().trim()
        mViewModel.getFeedBackAdd(RetrofitUtil.createObjectJsonRequest(map))
    }

    /**
     * From Android 13 (TIRAMISU) image access is requested as READ_MEDIA_IMAGES instead of
     * READ_EXTERNAL_STORAGE, so the permission list depends on the SDK level.
     */
    private fun getMPermission(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    private fun checkPermissions() {
        // The snackbar goes up before the request and is dismissed in the callback, whatever the
        // outcome.
        SnackBarUtil.show(this, mViewBinding.toolbar, getMPermission())
        if (rxPermissionsUtil == null) {
            rxPermissionsUtil = RxPermissionsUtil(this, RxPermissions(this))
        }
        // The callback is replaced on every check, so only the latest one runs; the dialog opens
        // only when state is true.
        rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
            override fun onPermissionsResponse(state: Boolean) {
                SnackBarUtil.dismiss()
                if (state) selectPhoneDialog?.show()
            }

            override fun intentAndroidSettings() {
            }
        })
        rxPermissionsUtil?.checkPermission(getMPermission())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to selectUtils without filtering by request code.
        selectUtils?.attachToActivityForResult(requestCode, resultCode, data)
    }
}
