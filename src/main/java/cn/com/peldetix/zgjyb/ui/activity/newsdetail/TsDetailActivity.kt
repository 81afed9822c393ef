/*
 * Shows a gallery of images for one report in a ViewPager2, with a page counter and caption, plus
 * follow, like, collect, comment, share and image-saving actions. The report id and object type
 * arrive as intent extras set by start and are read in initData. They are then sent in the detail,
 * share-info, comment, like and collect requests made through HandViewModel. Responses come back
 * through the view model's LiveData observers, which update the toolbar state and refill mTsList
 * from the JSON in tsContent; the adapter holds that same list, so it must be changed in place and
 * then notified. Saving an image, either the current page loaded by Glide or a bitmap from the
 * share popup, goes through checkPermissions before the view model writes it, and the returned
 * path is scanned into the media store.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.bean.TsContentBean
import cn.com.peldetix.zgjyb.databinding.ActivityTsDetailBinding
import cn.com.peldetix.zgjyb.ui.activity.video.CommentShowActivity
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI

import java.lang.reflect.Type

import org.koin.android.ext.android.inject

/**
 * 图集详情页
 */
class TsDetailActivity : BaseActivity<HandViewModel, ActivityTsDetailBinding>() {

    companion object {
        /**
         * Starts the gallery screen; the extras stored under object1 and object2 are read back in
         * initData as the report id and the object type.
         */
        fun start(ctx: Context, reportId: String, objectType: String) {
            val intent = Intent(ctx, TsDetailActivity::class.java)
            intent.putExtra(BaseActivity.object1, reportId)
            intent.putExtra(BaseActivity.object2, objectType)
            ctx.startActivity(intent)
        }
    }

    /**
     * Resolved by Koin; every request and save on this screen goes through this one view model,
     * whose LiveData initData observes.
     */
    override val mViewModel: HandViewModel by inject()

    override fun getLayoutResId(): Int {
        return R.layout.activity_ts_detail
    }

    private lateinit var mPagerAdapter: TsDetailAdapter
    private var mReportId: String = ""
    private var mObjectType: String = ""
    private var mAuthorId: String = ""

    /**
     * Shared by reference with TsDetailAdapter, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing the old one.
     */
    private val mTsList = arrayListOf<TsContentBean>()

    /**
     * Passed as the action flag for like, collect and follow; the follow call sends it as the
     * string "1", the same value followUserLiveData compares against to hide the follow button.
     */
    private val mAddFlag: Int = 1
    private var mDeleteFlag: Int = 0                            //remove

    /**
     * Stays null until shareInfoLiveData delivers, and showShare refuses to open the popup while
     * it is null.
     */
    private var mShareInfo : ReportShareInfoBean? = null     //分享信息
    private var mPopShare : ReportSharePop? = null


    override fun initView() {
        statusBarColor(android.R.color.black, false)
        mPagerAdapter = TsDetailAdapter(mTsList)
        mViewBinding.viewPager.adapter = mPagerAdapter
        // Every swipe refreshes the "n / total" indicator and the caption for the newly selected
        // page.
        mViewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePage(position)
            }
        })

        setListener()
    }

    private fun setListener() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        mViewBinding.tvComment.setOnClickListener {
            showCreateComment()
        }

        mViewBinding.ivComment.setOnClickListener {
            CommentShowActivity.start(this, mReportId, mObjectType)
        }

        mViewBinding.ivFollow.setOnClickListener {
            // The author id is only known after the detail response arrives, so taps before then
            // send nothing.
            if (mAuthorId.isNotEmpty()) {
                mViewModel.getFollowUser(mAuthorId, "$mAddFlag")
            }
        }

        mViewBinding.ivDownload.setOnClickListener {
            downloadCurrentImage()
        }

        mViewBinding.tvNewsLike.setOnClickListener {
            if (it.isSelected) {
                mViewModel.getLikeAddOrRemove(
                    mReportId,
                    mObjectType,
                    mAddFlag
                )
            } else {
                mViewModel.getLikeAddOrRemove(
                    mReportId,
                    mObjectType,
                    mDeleteFlag
                )
            }
        }

        mViewBinding.tvNewsCollect.setOnClickListener {
            if (it.isSelected) {
                mViewModel.getCollectAddOrRemove(
                    mReportId, mObjectType,
                    mAddFlag
                )
            } else {
                mViewModel.getCollectAddOrRemove(
                    mReportId, mObjectType,
                    mDeleteFlag
                )
            }
        }

        mViewBinding.ivNewsShare.setOnClickListener {
            showShare()
        }
    }

    override fun initData() {
        // Kotlin's toString on a null String? yields the text "null", so a missing extra becomes
        // that string rather than an empty one.
        mReportId = intent.getStringExtra(object1).toString()
        mObjectType = intent.getStringExtra(object2).toString()

        // Both requests go out before the observers below are attached; LiveData hands its latest
        // value to an observer when it becomes active, so a reply that lands first is not lost.
        getData()
        getShareInfo()                  //获取分享信息

        mViewModel.newsDetailLiveData.observe(this) { mNewsDetailInfo ->
            mViewBinding.tvTitle.text = mNewsDetailInfo.title
            mViewBinding.ivAuthor.setImageURI(mNewsDetailInfo.authorImg, true)
            mViewBinding.tvAuthorName.text = mNewsDetailInfo.authorName
            mViewBinding.tvReleaseTime.text = mNewsDetailInfo.releaseTime
            mAuthorId = mNewsDetailInfo.authorId


            // The button is shown only when followFlag is 0; any other value hides it.
            mViewBinding.ivFollow.isVisible =
                mNewsDetailInfo.followFlag == 0     //0 未关注，1 已关注

            // Like and collect are only switched on here, never off, so a later response with flag
            // 0 leaves an earlier selection in place.
            if (mNewsDetailInfo.likeFlag == 1) {
                //0 未点赞，1已点赞
                mViewBinding.tvNewsLike.isSelected = true
            }

            if (mNewsDetailInfo.favoritesFlag == 1) {
                //0未收藏，1 已收藏
                mViewBinding.tvNewsCollect.isSelected = true
            }

            //加载图集
            if (!mNewsDetailInfo.tsContent.isNullOrEmpty()) {
                // A parse failure returns null and an empty JSON array gives an empty list; in
                // both cases the current pages are kept. After a refill, updatePage runs for the
                // current item because onPageSelected may not fire when the position stays at,
                // say, 0.
                parseTsContent(mNewsDetailInfo.tsContent)?.let {
                    if (it.isNotEmpty()) {
                        mTsList.clear()
                        mTsList.addAll(it)
                        mPagerAdapter.notifyDataSetChanged()
                        updatePage(mViewBinding.viewPager.currentItem)
                    }
                }
            }
        }

        // These four observers set the selected state from the server result instead of toggling
        // on tap, so the views only change once a response arrives.
        mViewModel.infoAddLikeLiveData.observe(this){
            mViewBinding.tvNewsLike.isSelected = true
        }

        mViewModel.infoRemoveLikeLiveData.observe(this){
            mViewBinding.tvNewsLike.isSelected = false
        }

        mViewModel.infoAddCollectLiveData.observe(this){
            mViewBinding.tvNewsCollect.isSelected = true
        }

        mViewModel.infoRemoveCollectLiveData.observe(this){
            mViewBinding.tvNewsCollect.isSelected = false
        }

        mViewModel.followUserLiveData.observe(this) {
            // Only a "1" result hides the button; any other value leaves it as it is.
            if (it == "1") {
                //没关注改成已关注的
                mViewBinding.ivFollow.isVisible = false
            }
        }


        //初始化分享信息
        mViewModel.shareInfoLiveData.observe(this) {
            mShareInfo = it
        }

        //评论成功
        mViewModel.addCommentLiveData.observe(this) {
            ToastUtil.showToast("评论成功")
        }

        //保存图片后事件回调
        mViewModel.bitmapPath.observe(this) {
            // Asks the media scanner to index the saved file at this path so it appears in gallery
            // apps.
            MediaScannerConnection.scanFile(
                this, arrayOf(it),
                null, null
            )
            ToastUtil.showToast("图片保存成功:$it")
        }
    }

    private fun downloadCurrentImage() {
        val currentItem = mViewBinding.viewPager.currentItem
        // Guards against an index outside the list, for example before the detail arrives, when
        // mTsList is empty and currentItem is 0; then nothing happens.
        if (currentItem in 0 until mTsList.size) {
            val pic = mTsList[currentItem].pic
            if (pic.isEmpty()) {
                ToastUtil.showToast("图片地址为空")
                return
            }
            // Loads the full bitmap asynchronously; once it is ready it takes the same permission
            // path as a bitmap from the share popup.
            Glide.with(this).asBitmap().load(pic).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    checkPermissions(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    private fun parseTsContent(tsContent: String?): List<TsContentBean>? {
        return try {
            // The TypeToken keeps the generic list type that erasure would drop from a plain class
            // literal, so Gson builds TsContentBean elements.
            val type: Type = object : TypeToken<List<TsContentBean?>?>() {}.type
            Gson().fromJson(tsContent, type)
        } catch (_: Exception) {
            ToastUtil.showToast("图集内容解析失败")
            null
        }
    }

    private fun updatePage(position: Int) {
        // Skips the update while no pages are loaded, which also avoids indexing into an empty
        // list.
        if (mTsList.isEmpty()) {
            return
        }
        // Position is zero-based, so the third of eight images shows "3 / 8".
        mViewBinding.tvIndicator.text = "${position + 1} / ${mTsList.size}"
        mViewBinding.tvTsText.text = mTsList[position].text
    }

    private fun getData() {
        val parametersMap = HashMap<String, String>()
        parametersMap["reportId"] = mReportId
        parametersMap["objectType"] = mObjectType
        parametersMap["deviceType"] = ""

        // RetrofitUtil wraps the map into a JSON request body; the reply arrives through
        // newsDetailLiveData.
        mViewModel.getNewsDetail(RetrofitUtil.createJsonRequest(parametersMap))
    }

    private fun getShareInfo() {
        val map = HashMap<String, String>()
        map["objectId"] = mReportId
        map["objectType"] = mObjectType
        // This request keys the id as objectId, unlike the reportId key of the detail request; its
        // result arrives through shareInfoLiveData.
        mViewModel.getShareInfo(RetrofitUtil.createJsonRequest(map))
    }

    /*
  显示评论弹出框
   */
    private fun showCreateComment() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(
            R.layout.layout_create_comment, null
        )
        dialog.setContentView(view)
        dialog.show()

        //取消
        view.findViewById<TextView>(R.id.comment_tv_cancel).setOnClickListener {
            dialog.cancel()
        }

        //确定
        view.findViewById<TextView>(R.id.comment_tv_confirm).setOnClickListener {
            val strContent: String = view.findViewById<EditText>(R.id.comment_et_content).text.toString()
            // Empty input keeps the dialog open and sends nothing; whitespace-only text is not
            // empty and is sent.
            if (strContent.isEmpty()) {
                ToastUtil.showToast("内容不可为空")
                return@setOnClickListener
            }

            // The dialog closes before the request is made; success is shown by the toast in the
            // addCommentLiveData observer.
            dialog.cancel()

            getSendComment(strContent)
        }
    }

    //发布评论
    private fun getSendComment(strContent: String) {
        val map = HashMap<String, String>()
        map["reportId"] = mReportId
        map["objectType"] = mObjectType
        map["parentId"] = ""
        map["content"] = strContent

        mViewModel.getAddComment(RetrofitUtil.createJsonRequest(map))
    }

    private fun showShare() {
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        // The popup is built once with the share info present at that moment and reused on later
        // taps.
        if (mPopShare == null) {
            // The popup hands back a bitmap to save; it goes through the permission check and the
            // popup is then dismissed.
            mPopShare = ReportSharePop(this, mShareInfo) { bitmap ->
                checkPermissions(bitmap)
                mPopShare?.dismiss()
            }
        }
        mPopShare?.showPopupWindow(mViewBinding.ivNewsShare)
    }

    var rxPermissionsUtil: RxPermissionsUtil? = null
    var rxPermissions: RxPermissions? = null
    var per: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun checkPermissions(bitmap: Bitmap) {
        // From Android 11 (API 30) no storage permission is requested and the bitmap is saved at
        // once; on older versions saving waits for the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mViewModel.saveQRCodeBitmap(bitmap)
            return
        }
        // Shows an explanatory snackbar anchored to the caption while the request runs; the
        // callback dismisses it whatever the result.
        SnackBarUtil.show(this, mViewBinding.tvTsText, per)
        // Both helpers are created on first use and reused; the callback is set again on every
        // call so it captures the current bitmap.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        if (rxPermissionsUtil == null && rxPermissions != null) {
            rxPermissionsUtil = RxPermissionsUtil(this, rxPermissions!!)
        }
        rxPermissionsUtil?.setRxPermissionsCallBack(object :
            RxPermissionsUtil.RxPermissionsCallBack {
            override fun onPermissionsResponse(state: Boolean) {
                SnackBarUtil.dismiss()
                // A denial only dismisses the snackbar; the bitmap is not saved and no message is
                // shown.
                if (state) {
                    mViewModel.saveQRCodeBitmap(bitmap)
                }
            }

            override fun intentAndroidSettings() {
            }
        })

        rxPermissionsUtil?.checkPermission(per)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so UMShareAPI receives the outcome of activities it started, such as
        // share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
