/*
 * Shows a special-topic screen with a cover image, title, intro and a swipeable pager of directory
 * tabs linked to a TabLayout. initView wires up the pager, the tab styling and the share button.
 * initData sends two requests keyed by the id from the intent extra and observes the view model's
 * LiveData. When the topic arrives, its directories are appended to tabList and the adapter is
 * refreshed; when share info arrives, it is cached for the share popup. Saving the popup's QR
 * bitmap goes straight to MediaStore on Android 11 and above, and otherwise asks for write-storage
 * permission through RxPermissions first.
 */
package cn.com.peldetix.zgjyb.ui.activity.newsdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.databinding.ActivitySpecialBinding
import cn.com.peldetix.zgjyb.ui.adapter.newsdetails.SpecialViewPagerAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.SaveBitmapUtils
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.DirectoryBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject

class SpecialActivity : BaseActivity<HandViewModel, ActivitySpecialBinding>() {
    override val mViewModel: HandViewModel by inject()
    override fun getLayoutResId(): Int = R.layout.activity_special

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        //滑动页面
        mViewPagerAdapter = SpecialViewPagerAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        //选中的tab文字加粗
        mViewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Selected and unselected tabs both use 16sp, so only the bold typeface and the
            // selected state mark the active tab.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_top_item)?.apply {
                    isSelected = true
                    typeface = Typeface.DEFAULT_BOLD
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_top_item)?.apply {
                    isSelected = false
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        //tab和viewPager关联
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_txt)
            // Each tab's text is read from tabList at the pager position, so the tab names stay in
            // line with the adapter's pages only while both use the same list order.
            tab.customView?.findViewById<TextView>(R.id.tv_top_item)?.text =
                tabList[position].name
        }.attach()
        mViewBinding.ivShare.setOnClickListener {
            showShare()
        }
    }

    private fun showShare() {
        // mShareInfo stays null until shareInfoLiveData emits, so a tap before that request
        // completes only shows a toast.
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        if (mPopShare == null) {
            // The popup is built once with the share info current at that moment and reused on
            // later taps; its callback gets the QR bitmap, starts the save path and then dismisses
            // the popup.
            mPopShare = ReportSharePop(this, mShareInfo) {
                //保存二维码
                checkPermissions(it)
                mPopShare?.dismiss()
            }
        }
        mPopShare?.showPopupWindow(mViewBinding.ivShare)
    }

    override fun initData() {
        // If the extra is absent, the string template turns the null into the text "null" rather
        // than passing a Kotlin null.
        getData("${intent.getStringExtra(BaseActivity.object1)}")
        getShareInfo()
        mViewModel.specialLiveData.observe(this) {
            if (!it.picWap.isNullOrEmpty()) {
                mViewBinding.ivCover.setImageURI(it.picWap)
            } else {
                mViewBinding.ivCover.visibility = View.GONE
            }
            mViewBinding.tvTitle.text = it.title
            mViewBinding.tvIntro.text = it.intro
            // Directories are appended without clearing the list, so every emission adds its
            // directoryList to the tabs already present.
            tabList.addAll(it.directoryList)
            mViewPagerAdapter.notifyDataSetChanged()
        }
        mViewModel.shareInfoLiveData.observe(this) {
            mShareInfo = it
        }
    }



    private fun getShareInfo() {
        // Uses the same intent id as getData, sent as a JSON request body built from the map.
        val id = "${intent.getStringExtra(BaseActivity.object1)}"
        val map = HashMap<String, String>()
        map["objectId"] = id
        map["objectType"] = "2"
        mViewModel.getShareInfo(RetrofitUtil.createJsonRequest(map))
    }

    private fun getData(mReportId: String) {
        val map = HashMap<String, String>()
        map["id"] = mReportId
        mViewModel.getSpecial(RetrofitUtil.createJsonRequest(map))
    }

    private var mShareInfo: ReportShareInfoBean? = null
    private var mPopShare: ReportSharePop? = null

    //RxPermission
    var rxPermissions: RxPermissions? = null
    var rxPermissionsUtil: RxPermissionsUtil? = null
    private var tabList: ArrayList<DirectoryBean> = ArrayList()
    var per = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * On older versions a snackbar about the permission is shown first and dismissed in the
     * callback whatever the result; the bitmap is saved through the view model only when the
     * permission is granted. The RxPermissions helpers are created lazily once, but the callback
     * is re-registered on every call.
     */
    fun checkPermissions(bitmap: Bitmap) {
        //Android 11 及以上使用MediaStore保存图片，无需存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SaveBitmapUtils.saveImageToMediaStore(this, bitmap)
        } else {
            SnackBarUtil.show(this, mViewBinding.tvTitle, per)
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
                    if (state) {
                        mViewModel.saveQRCodeBitmap(bitmap)
                    }
                }

                override fun intentAndroidSettings() {

                }
            })
            rxPermissionsUtil?.checkPermission(per)
        }
    }


    /**
     * Assigned in initView; the specialLiveData observer calls notifyDataSetChanged on it, so
     * initView must run before that observer fires.
     */
    private lateinit var mViewPagerAdapter: SpecialViewPagerAdapter

    companion object {
        /**
         * The given id becomes the object1 extra, which both getData and getShareInfo read.
         */
        fun start(ctx: Context, reportId: String) {
            ctx.startActivity(Intent(ctx, SpecialActivity::class.java).apply {
                putExtra(BaseActivity.object1, reportId)
            })
        }
    }
}
