/*
 * Shows a paged, pull-to-refresh list of videos for one category id passed in through the fragment
 * arguments, and lets the user open, share, like, collect, comment on, or follow the author of
 * each item. Pages are requested through HomePageViewModel.getRecommendData and arrive on
 * recommendLiveData, where each record is wrapped into dataList and pushed to the adapter. Like,
 * collect, follow, share and image-save requests go through HandViewModel, and its LiveData
 * callbacks patch the affected row in place. Sharing opens a popup whose image callback saves a
 * bitmap, asking for storage permission only below Android R.
 */
package cn.com.peldetix.zgjyb.ui.fragment.video

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.ReportShareInfoBean
import cn.com.peldetix.zgjyb.databinding.FragmentRecommendBinding
import cn.com.peldetix.zgjyb.ui.activity.video.CommentShowActivity
import cn.com.peldetix.zgjyb.ui.adapter.homevideo.VideoListAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.SaveBitmapUtils
import cn.com.peldetix.zgjyb.utils.SnackBarUtil
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.permission.RxPermissionsUtil
import cn.com.peldetix.zgjyb.view.pop.ReportSharePop
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject

//推荐视频
class VideoListFragment : ParentBaseFragment<HomePageViewModel,FragmentRecommendBinding> (){
    override val mViewModel: HomePageViewModel by  inject()

    val mHandViewModel : HandViewModel by  inject()


    var rxPermissionsUtil: RxPermissionsUtil? = null
    /**
     * Row of the last follow click. The follow result observer reads this rather than a position
     * carried in the result, so a second follow click before the first result arrives makes that
     * result update the later row.
     */
    private var followClickPoi: Int = 0
    var rxPermissions: RxPermissions? = null
    private lateinit var mAdapter: VideoListAdapter
    /**
     * Wrapped records, where type 2 holds a record without children and type 3 one with children.
     * Click handlers index into it by adapter position, so it must stay in step with the adapter's
     * data.
     */
    private val dataList: MutableList<BaseMultiQuickItem> = arrayListOf()
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before getData
     * reads it; the page observer clears the list only when it is 1.
     */
    private var mPageNumber: Int = 1
    private var mPageSize = "10"
    /**
     * Filled from the arguments in lazyInitData and sent as categoryId on every page request and
     * on video navigation.
     */
    private var mFatherId: String = ""
    /**
     * Sent as the object type with like, collect, share and comment requests.
     */
    private val mObjectType = "1"
    /**
     * Permission requested before saving a share image on versions below Android R.
     */
    val per: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    companion object {
        private const val keyFatherId = "fatherId"
        // Stores the category id under keyFatherId so lazyInitData can read it back after the
        // fragment is created.
        fun getInstance(id: String): Fragment {
            return VideoListFragment().apply {
                arguments = Bundle().apply {
                    putString(keyFatherId, id)
                }
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView() {
        mViewBinding.rcyRecommend.layoutManager = LinearLayoutManager( requireContext() )
        val itemDecorationBackground = InviteItemDecoration( requireContext(), LinearLayoutManager.VERTICAL)
        itemDecorationBackground.setDrawable(resources.getColor(R.color.cl_F2F2F2),1)
        mViewBinding.rcyRecommend.addItemDecoration(itemDecorationBackground)

        mAdapter = VideoListAdapter()
        mViewBinding.rcyRecommend.adapter = mAdapter
        // Must run after mAdapter is assigned, because it registers listeners on the adapter.
        setListener()
    }

    private fun setListener() {
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getData()
        }
        // Builds a flat list of every parent followed by its children, so the player can page
        // through all loaded videos. selectedIndex is the first flat position whose id matches the
        // tapped record. Example: with parents A (children a1, a2) and B, tapping B gives [A, a1,
        // a2, B] and index 3.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val firstItem = dataList[i].data

            // 构建展开后的平铺列表（父 + 由二级， 保持父前子后）
            val flatList: MutableList<RecordsBean> = mutableListOf()
            // -1 means no match yet; the guards below keep only the first match when ids repeat.
            var selectedIndex = -1
            dataList.forEachIndexed { _, item ->
                val parent = item.data
                // 命中父
                if (parent.id == firstItem.id && selectedIndex == -1) selectedIndex = flatList.size
                flatList += parent
                parent.children.forEach { child ->
                    if (child.id == firstItem.id && selectedIndex == -1) selectedIndex = flatList.size
                    flatList += child
                }
            }
            // If nothing matched, the player gets only the tapped record, at position 0.
            val finalList = if (flatList.isEmpty() || selectedIndex < 0) mutableListOf(firstItem) else flatList
            val finalPosition = if (selectedIndex >= 0) selectedIndex else 0

            NavigationHelper.navToVideo(
                requireContext(),
                reportId = firstItem.id,
                videoDirection = firstItem.videoDirection,
                objectType = firstItem.objectType,
                videoList = finalList,
                currentPosition = finalPosition,
                categoryId = mFatherId,
                fromVideoTab = true,
            )
        }

        // Only views registered here are delivered to the child click listener below.
        mAdapter.addChildClickViewIds(
            R.id.video_list_tv_share,
            R.id.video_list_tv_collect,
            R.id.video_list_tv_comment,
            R.id.video_list_tv_like,
            R.id.video_list_tv_follow
        )
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // Share and comment need no login, while collect, like and follow first pass
                // checkLogin.
                if (view.id == R.id.video_list_tv_share) {
                    getShareInfo(dataList[position].data.id)
                } else if (view.id == R.id.video_list_tv_collect) {
                    if (checkLogin(requireContext())) {
                        getInfoAddOrRemoveCollect(
                            dataList[position].data.id, position, dataList[position].data.favoritesFlag
                        )
                    }
                } else if (view.id == R.id.video_list_tv_comment) {
                    CommentShowActivity.start(requireContext(), dataList[position].data.id, mObjectType)
                } else if (view.id == R.id.video_list_tv_like) {
                    if (checkLogin(requireContext())) {
                        getInfoAddOrRemoveLike(dataList[position].data.id, position, dataList[position].data.likeFlag)
                    }
                } else if (view.id == R.id.video_list_tv_follow) {
                    if (checkLogin(requireContext())) {
                        followClickPoi = position
                        // followFlag 0 sends "1" to follow; any other flag sends "0" to unfollow.
                        // The follow observer then sets the flag from the result.
                        if (dataList[position].data.followFlag == 0) {
                            mHandViewModel.getFollowUser(dataList[position].data.authorId, "1")
                        } else {
                            mHandViewModel.getFollowUser(dataList[position].data.authorId, "0")
                        }
                    }
                }
            }
        })
    }

    override fun lazyInitData() {
        mFatherId = arguments?.getString(keyFatherId, "").toString()
        // The category id must be set before this first request, because getData sends it.
        getData()
        mViewModel.recommendLiveData.observe(this){
            // Each response stops both the refresh and the load-more spinner, whichever one
            // started the request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            // An empty page or a zero total leaves the list unchanged and only shows a toast,
            // while mPageNumber keeps its incremented value.
            if (it.total!=0 && it.records!=null && it.records.isNotEmpty()){
                if (mPageNumber == 1) {
                    mAdapter.data.clear()
                    dataList.clear()
                }
                for (i in 0 until  it.records.size) {
                    // A null or empty children list selects item type 2, otherwise type 3.
                    if (it.records[i].children.isNullOrEmpty()){
                        dataList.add(BaseMultiQuickItem(2, it.records[i]))
                    }else{
                        dataList.add(BaseMultiQuickItem(3, it.records[i]))
                    }
                }
                mAdapter.setList(dataList)
            }else{
                ToastUtil.showToast("没有更多数据了")
            }
        }
        // Like and collect results carry the row index sent with the request. Add raises the count
        // by one and sets the flag to 1; remove lowers it by one and sets the flag to 0.
        mHandViewModel.infoAddLikeLiveData.observe(this) {
            dataList[it].data.likeCount += 1
            dataList[it].data.likeFlag = 1
            mAdapter.notifyItemChanged(it)
        }
        mHandViewModel.infoRemoveLikeLiveData.observe(this) {
            dataList[it].data.likeCount -= 1
            dataList[it].data.likeFlag = 0
            mAdapter.notifyItemChanged(it)
        }
        mHandViewModel.infoAddCollectLiveData.observe(this) {
            dataList[it].data.favoritesCount += 1
            dataList[it].data.favoritesFlag = 1
            mAdapter.notifyItemChanged(it)
        }
        mHandViewModel.infoRemoveCollectLiveData.observe(this) {
            dataList[it].data.favoritesCount -= 1
            dataList[it].data.favoritesFlag = 0
            mAdapter.notifyItemChanged(it)
        }

        mHandViewModel.followUserLiveData.observe(this) {
            // "0" marks the author as not followed and any other result as followed (1).
            if (it == "0") {
                (mAdapter.data[followClickPoi] as BaseMultiQuickItem).data.followFlag = 0//未关注
            } else {
                (mAdapter.data[followClickPoi] as BaseMultiQuickItem).data.followFlag = 1//已关注
            }
            mAdapter.notifyItemChanged(followClickPoi)
        }

        mHandViewModel.shareInfoLiveData.observe(this) {
            showShare(it)
        }

        // After a save, the media scanner indexes the new file so gallery apps can find it.
        mHandViewModel.bitmapPath.observe(this) {
            MediaScannerConnection.scanFile(requireContext(), arrayOf(it), null, null)
            ToastUtil.showToast("图片保存成功:${it}")
        }
    }

    private fun getData() {
        // Page request body built from the current page number, page size and category id.
        val param: HashMap<String, String> = HashMap()
        param["pageNum"] = mPageNumber.toString()
        param["pageSize"] = mPageSize
        param["categoryId"] = "${mFatherId}"
        mViewModel.getRecommendData(RetrofitUtil.createJsonRequest(param))
    }

    /** 点赞 */
    private fun getInfoAddOrRemoveLike(reportId: String, clickPoi: Int, isHasFlag: Int) {
        val param: HashMap<String, String> = HashMap()
        param["reportId"] = reportId
        param["objectType"] = mObjectType
        param["deviceType"] = ""
        // A flag of 0 means the item is not liked yet, so an add is sent; otherwise a remove. The
        // row index travels with the request so the result observer updates that row.
        if (isHasFlag == 0) {
            mHandViewModel.getInfoAddLike(RetrofitUtil.createJsonRequest(param), clickPoi)
        } else {
            mHandViewModel.getInfoRemoveLike(RetrofitUtil.createJsonRequest(param), clickPoi)
        }
    }

    /** 收藏 取消收藏 */
    private fun getInfoAddOrRemoveCollect(reportId: String, clickPoi: Int, isHasFlag: Int) {
        val param: HashMap<String, String> = HashMap()
        param["reportId"] = reportId
        param["objectType"] = mObjectType
        param["deviceType"] = ""
        // Same choice as for likes, using favoritesFlag: 0 adds the item to favorites, anything
        // else removes it.
        if (isHasFlag == 0) {
            mHandViewModel.getInfoAddCollect(RetrofitUtil.createJsonRequest(param), clickPoi)
        } else {
            mHandViewModel.getInfoRemoveCollect(RetrofitUtil.createJsonRequest(param), clickPoi)
        }
    }

    /** 获取分享信息 */
    private fun getShareInfo(mReportId: String) {
        val param: HashMap<String, String> = HashMap()
        param["objectId"] = mReportId//对象ID
        param["objectType"] = mObjectType //对象类型
        mHandViewModel.getShareInfo(RetrofitUtil.createJsonRequest(param))
    }

    private fun showShare(mShareInfo: ReportShareInfoBean?) {
        // A null share payload shows a toast and opens no popup.
        if (mShareInfo == null) {
            ToastUtil.showToast("没有获取到分享信息")
            return
        }
        // Nothing is shown if the fragment has no activity. The popup's callback hands a Bitmap to
        // checkPermissions, and the popup is anchored on refreshLayout.
        activity?.let {
            ReportSharePop(it, mShareInfo){
                checkPermissions(it)
            }.showPopupWindow( mViewBinding.refreshLayout)
        }
    }

    fun checkPermissions(bitmap: Bitmap) {
        // From Android R upward, the image is written through MediaStore with no permission
        // request. Older versions need WRITE_EXTERNAL_STORAGE first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SaveBitmapUtils.saveImageToMediaStore(requireContext(),bitmap)
        } else {
            // The snackbar stays visible while the request is pending and is dismissed in the
            // callback.
            SnackBarUtil.show(activity, mViewBinding.rcyRecommend, per)
            // RxPermissions and its wrapper are created once and reused on later saves.
            if (rxPermissions == null) {
                rxPermissions = RxPermissions(this)
            }

            if (rxPermissionsUtil == null && rxPermissions != null) {
                rxPermissionsUtil = RxPermissionsUtil(requireContext(), rxPermissions!!)
            }

            // The callback is replaced on every call so it uses the current bitmap.
            rxPermissionsUtil?.setRxPermissionsCallBack(object : RxPermissionsUtil.RxPermissionsCallBack {
                override fun onPermissionsResponse(state: Boolean) {
                    SnackBarUtil.dismiss()
                    // If permission is denied, nothing is saved.
                    if (state) {
                        mHandViewModel.saveQRCodeBitmap(bitmap)
                    }
                }

                override fun intentAndroidSettings() {
                }
            })
            rxPermissionsUtil?.checkPermission(per)
        }
    }
}
