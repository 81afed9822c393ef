/*
 * Runs a home-page service tab: a refreshable, paged list of mixed recommendation items under a
 * header that holds a top-title list, an auto-looping banner, a horizontal row of service entries
 * and a scrolling quick-news switcher. lazyInitData first shows page one from a file cache, then
 * asks HomePageViewModel for header data, service entries and the first page, and observes three
 * LiveData streams that fill the adapters. The header's service list and the index service list
 * arrive independently, so both observers call mergeServiceObjectId to copy object ids onto
 * matching entries. Clicks open activities by item type or service code, or post a MessageEvent
 * through EventBus.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.BannerBean
import cn.com.peldetix.zgjyb.bean.MessageEvent
import cn.com.peldetix.zgjyb.bean.PageServiceBean
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.databinding.FragmentFirstPageServiceBinding
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.BusinessSchoolActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.ColumnDetailsActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.think.ThinkGroupExpertActivity
import cn.com.peldetix.zgjyb.ui.adapter.banner.BannerAdapter
import cn.com.peldetix.zgjyb.ui.adapter.homepage.HomePageMultiAdapter
import cn.com.peldetix.zgjyb.ui.adapter.homepage.PageServiceAdapter
import cn.com.peldetix.zgjyb.ui.adapter.homepage.ServiceTopTitleAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.FileCacheUtils
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.view.GalleryTransformer
import cn.com.peldetix.zgjyb.view.MyTextSwitcher
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.ExpertInfoBean
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.CallbackInterface
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.BannerViewPager
import com.callenix.mall.ui.main.MallActivity
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/**
 * Implements CallbackInterface because onResume registers this fragment with CallBackUtil, so
 * ExpertInfoBean callbacks reach onCallback.
 */
class ServiceFragment : ParentBaseFragment<HomePageViewModel, FragmentFirstPageServiceBinding>(), CallbackInterface {

    override val mViewModel: HomePageViewModel by inject()
    /**
     * Used only by onCallback to send follow requests.
     */
    val mHandViewModel: HandViewModel by inject()

    private lateinit var mTextSwitcher: MyTextSwitcher
    private lateinit var mAdapter: HomePageMultiAdapter

    /**
     * One-based page index: refresh resets it to 1 and load-more raises it before the request, and
     * setListData reads it when a response arrives to choose between replacing and appending.
     */
    private var mPageNumber = 1
    /**
     * Kept as a String because the request body map in getData is HashMap<String, String>.
     */
    private var mPageSize = "10"

    private lateinit var rcyService: RecyclerView
    private lateinit var mServiceAdapter: PageServiceAdapter

    private lateinit var viewPager2: BannerViewPager<Int>

    private lateinit var mTopTitleAdapter: ServiceTopTitleAdapter

    /**
     * Cache file name under which FileCacheUtils stores the serialized RecommendBean of the latest
     * first page.
     */
    private val cacheServiceListFile = "Data_ServiceList"

    /**
     * Service list from the header response, kept so mergeServiceObjectId can run again when the
     * index service list arrives later.
     */
    private var mHeadServiceList: List<PageServiceBean> = emptyList()

    /**
     * Set when a service badge is cleared locally; onResume consumes it and reloads the service
     * entries.
     */
    private var mNeedRefreshServiceBadge = false


    override fun getLayoutResId() = R.layout.fragment_first_page_service

    override fun initView() {

        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = InviteItemDecoration(requireContext(), 1)
        /**分割线颜色*/
        itemDecoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.recycleView.addItemDecoration(itemDecoration)

        mAdapter = HomePageMultiAdapter()
        mViewBinding.recycleView.adapter = mAdapter

        val headLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_service_head, null)
        // Index 0 with orientation 1 (vertical) puts the inflated layout at the top; its views are
        // then looked up through mAdapter.headerLayout.
        mAdapter.addHeaderView(headLayout, 0, 1)

        val headerLayout = mAdapter.headerLayout
        if (headerLayout != null) {
            rcyService = headerLayout.findViewById(R.id.rcy_service)
            viewPager2 = headerLayout.findViewById(R.id.viewpager2)

            // This local BannerAdapter shadows the field mAdapter inside the block and feeds only
            // the banner.
            val mAdapter = BannerAdapter()
            // Binding the pager to this fragment's lifecycle lets its auto-play follow the
            // fragment's state.
            viewPager2.setLifecycleRegistry(lifecycle)
            viewPager2.setAutoPlay(true)
            viewPager2.setCanLoop(true)
            viewPager2.setInterval(3)
            viewPager2.setCanShowIndicator(true)
            viewPager2.setPageTransformer(GalleryTransformer())
            viewPager2.setRevealWidth(50)
            viewPager2.setPageMargin(0)
            viewPager2.setAdapter(mAdapter)

            val rcyTopTitle: RecyclerView = headerLayout.findViewById(R.id.rcy_top_title)
            rcyTopTitle.layoutManager = LinearLayoutManager(requireContext())
            mTopTitleAdapter = ServiceTopTitleAdapter(R.layout.item_service_top_title)
            rcyTopTitle.adapter = mTopTitleAdapter

            mTextSwitcher = headerLayout.findViewById(R.id.tv_title)
            // Tapping the quick-news switcher posts a TYPE_FLASH event for an EventBus subscriber
            // to act on.
            mTextSwitcher.setOnClickListener { sendEvent(BaseMultiQuickItem.TYPE_FLASH) }
        }

        rcyService.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mServiceAdapter = PageServiceAdapter(R.layout.item_page_service)
        rcyService.adapter = mServiceAdapter

        // Pull-to-refresh resets to page 1 and reloads all three sources; because the page is 1,
        // setListData then replaces the list.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
            getHeadList()
            mViewModel.getIndexService()
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, so the response is appended rather
            // than replacing the list.
            mPageNumber++
            getData()
        }

        mTopTitleAdapter.setOnItemClickListener { _, _, position ->
            val bean = mTopTitleAdapter.data[position] as BannerBean
            NavigationHelper.homePageToActivity(requireContext(), bean)
        }

        // Routes by the item type that setListData took from each record's showType; the else
        // branch assumes the item data is a RecordsBean.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (mAdapter.data[position].itemType) {
                BaseMultiQuickItem.TYPE_SPECIAL_IMG -> {
                    val data = mAdapter.data[position].data as RecordsBean
                    SpecialActivity.start(requireContext(), data.id)
                }
                BaseMultiQuickItem.TYPE_SPECIAL_TAB -> {
                    val data = mAdapter.data[position].data as RecordsBean
                    SpecialActivity.start(requireContext(), data.id)
                }
                BaseMultiQuickItem.TYPE_VIDEO_MANY -> {
                    sendEvent(BaseMultiQuickItem.TYPE_VIDEO_MANY)
                }
                BaseMultiQuickItem.TYPE_EXPERT -> {
                    ThinkGroupExpertActivity.start(requireContext())
                }
                BaseMultiQuickItem.TYPE_HOT -> {
                    sendEvent(BaseMultiQuickItem.TYPE_HOT)
                }
                else -> {
                    val data = mAdapter.data[position].data as RecordsBean
                    // Only records with type "1" and videoDirection 1 open the video player, given
                    // a one-item list at index 0; all other records go to homePageToActivity.
                    if (data.type == "1" && data.videoDirection == 1) {
                        NavigationHelper.navToVideo(
                            requireContext(), data.id, data.videoDirection, data.objectType,
                            mutableListOf(data), 0, "2"
                        )
                    } else {
                        NavigationHelper.homePageToActivity(requireContext(), data)
                    }
                }
            }
        }

        mServiceAdapter.setOnItemClickListener { _, _, position ->
            val bean = mServiceAdapter.data[position]
            // The click is reported before navigating, so service codes not matched below are
            // still reported but open nothing.
            reportServiceClick(position, bean)
            when (bean.serviceCode) {
                //获取专刊详情
                "topicDetails" -> {
                    SpecialActivity.start(requireContext(), bean.objectId)
                }
                //电子报刊
                "ebook" -> {
                    EPaperDetailActivity.start(requireContext())
                }
                //商城
                "emall" -> {
                    MallActivity.start(requireContext())
                }
                //商学院
                "school" -> {
                    // school, family, research and live all open BusinessSchoolActivity, differing
                    // only in the fromType string "2", "3", "4" or "5".
                    toIntentSchool("2", bean.serviceName)
                }
                "family" -> {
                    toIntentSchool("3", bean.serviceName)
                }
                "live" -> {
                    toIntentSchool("5", bean.serviceName)
                }
                "research" -> {
                    toIntentSchool("4", bean.serviceName)
                }

                "eaudio" -> {
                    VoiceNewsActivity.start(requireContext())
                }
                //服务专栏详情
                "columnDetails" -> {
                    ColumnDetailsActivity.start(requireContext(), bean.objectId, bean.serviceName)
                }
            }
        }

        // The child view id must be registered for onItemChildClick to fire for it.
        mAdapter.addChildClickViewIds(R.id.iv_audio)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.iv_audio -> {
                        val data = mAdapter.data[position].data as RecordsBean
                        // Items without aiAudio ignore the tap; otherwise the whole item list and
                        // the tapped position go to openAudio.
                        if (data.aiAudio.isEmpty()) {
                            return
                        }
                        NavigationHelper.openAudio(requireContext(), mAdapter.data as MutableList<BaseMultiQuickItem>, position, view)
                    }
                }
            }
        })
    }

    private fun sendEvent(type: Int) {
        EventBus.getDefault().post(MessageEvent(type))
    }

    private fun toIntentSchool(fromType: String, serviceName: String) {
        BusinessSchoolActivity.start(requireContext(), fromType, serviceName)
    }

    /**
     * If the id does not parse as a Long, the method returns early, skipping both the report and
     * the badge clearing; an id of "12" sends a body {"id": 12}.
     */
    private fun reportServiceClick(position: Int, bean: PageServiceBean) {
        val id = bean.id.toLongOrNull() ?: return
        val jsonBody: HashMap<String, Any> = hashMapOf()
        jsonBody["id"] = id
        mViewModel.serviceClick(RetrofitUtil.createObjectJsonRequest(jsonBody))
        // A non-zero bubble type is cleared on the local bean and the row redrawn at once, while
        // the reload in onResume brings in the server's state.
        if (bean.imageBubbleType != 0) {
            bean.imageBubbleType = 0
            bean.imageBubble = ""
            mServiceAdapter.notifyItemChanged(position)
            mNeedRefreshServiceBadge = true
        }
    }

    override fun lazyInitData() {
        val cacheBean = FileCacheUtils.readData(cacheServiceListFile)
        // The cached page is shown before any request returns; mPageNumber is still 1 here, so it
        // replaces the list and is written back to the cache.
        if (!cacheBean.isNullOrEmpty()) {
            val data = Gson().fromJson<RecommendBean>(cacheBean, object : TypeToken<RecommendBean>() {}.type)
            setListData(data)
        }

        getHeadList()
        mViewModel.getIndexService()
        getData()

        // LiveData delivers the latest value to an observer once it becomes active, so responses
        // to the requests issued above still reach these observers.
        mViewModel.headListLiveData.observe(this) {
            // A null header response leaves the previous header content in place.
            if (it == null) {
                return@observe
            }
            // Clearing then adding replaces the top titles instead of appending to them.
            mTopTitleAdapter.data.clear()
            mTopTitleAdapter.notifyDataSetChanged()
            mTopTitleAdapter.addData(it.topList)
            viewPager2.create(it.bannerList)
            // Stored before merging so a later index service response can merge against it too.
            mHeadServiceList = it.serviceList
            mergeServiceObjectId()
        }

        mViewModel.indexServiceLiveData.observe(this) {
            mServiceAdapter.data.clear()
            mServiceAdapter.notifyDataSetChanged()
            // A null service list is shown as empty.
            mServiceAdapter.addData(it ?: emptyList())
            mergeServiceObjectId()
        }

        mViewModel.pagerServiceLiveData.observe(this) {
            setListData(it!!)
        }
    }

    private fun setListData(it: RecommendBean) {
        // The quick-news switcher is only refreshed from the first page.
        if (mPageNumber == 1 && it.quickList != null) {
            mTextSwitcher.setDataList(it.quickList)
            mTextSwitcher.startScroll()
        }

        // An empty page shows the toast, also on page 1, where the list is still cleared below.
        if (it.records.isEmpty()) {
            ToastUtil.showToast("没有更多数据了")
        }
        // Page 1 clears the list before adding; later pages only append.
        if (mPageNumber == 1) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        }
        for (i in it.records.indices) {
            mAdapter.addData(BaseMultiQuickItem(it.records[i].showType, it.records[i]))
        }
        // Only the first page received is written to the cache file.
        if (mPageNumber == 1) {
            FileCacheUtils.saveRequestData(it, cacheServiceListFile)
        }
        // Both finishes are called whichever action started the load, stopping either indicator.
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

    private fun getHeadList() {
        mViewModel.getHeadList()
    }

    /**
     * For each header entry, the first service item with the same id gets the header's objectId
     * and objectType, but only when that objectId is non-empty; a header {id "5", objectId "88"}
     * updates the service item with id "5". Either list being empty makes it a no-op, which is why
     * both observers call it.
     */
    private fun mergeServiceObjectId() {
        for (head in mHeadServiceList) {
            val index = mServiceAdapter.data.indexOfFirst { it.id == head.id }
            if (index >= 0 && !head.objectId.isNullOrEmpty()) {
                mServiceAdapter.data[index].objectId = head.objectId
                mServiceAdapter.data[index].objectType = head.objectType
            }
        }
    }

    private fun getData() {

        val map: HashMap<String, String> = hashMapOf()
        // Page 3 produces the body {"pageNum": "3", "pageSize": "10"}.
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        mViewModel.getPagerService(RetrofitUtil.createJsonRequest(map))
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume, making this fragment the current CallBackUtil receiver.
        CallBackUtil.setCallBack(this)
        if (mNeedRefreshServiceBadge) {
            // The flag is reset before reloading so the reload happens once per badge change.
            mNeedRefreshServiceBadge = false
            mViewModel.getIndexService()
        }
    }

    override fun <T> onCallback(bean: T) {
        // Only ExpertInfoBean is handled, sending its id and followFlag as a string to
        // getFollowUser; other types are ignored.
        when (bean) {
            is ExpertInfoBean -> {
                mHandViewModel.getFollowUser(bean.id, bean.followFlag.toString())
            }
        }
    }
}
