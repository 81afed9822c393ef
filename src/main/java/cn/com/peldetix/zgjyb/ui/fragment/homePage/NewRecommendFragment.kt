/*
 * Shows a paged list of records in a multi-type RecyclerView and routes taps on its rows.
 * Pull-to-refresh resets the page to 1 and load-more advances it. Either way getData sends pageNum
 * and pageSize to HomePageViewModel. The observer registered in lazyInitData turns each returned
 * record into a BaseMultiQuickItem keyed by its showType. It clears the adapter first only when
 * the page is 1. While resumed, the fragment is the CallBackUtil target, so an ExpertInfoBean
 * passed back triggers a follow request on HandViewModel.
 */
package cn.com.peldetix.zgjyb.ui.fragment.homePage

import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.MessageEvent
import cn.com.peldetix.zgjyb.databinding.FragmentFirstPageServiceBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.BusinessSchoolActivity
import cn.com.peldetix.zgjyb.ui.activity.think.ThinkGroupExpertActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.HomePageMultiAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.NavigationHelper

import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.ExpertInfoBean
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.CallbackInterface
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class NewRecommendFragment : ParentBaseFragment<HomePageViewModel,
        FragmentFirstPageServiceBinding>(), CallbackInterface {
    /**
     * Both view models come from Koin's lazy inject(), resolved on first access; mViewModel hands
     * the injected instance to ParentBaseFragment.
     */
    private val viewModel: HomePageViewModel by inject()
    private val handViewModel: HandViewModel by inject()
    override val mViewModel: HomePageViewModel get() = viewModel

    fun getMHandViewModel(): HandViewModel {
        return handViewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_first_page_service
    }

    /**
     * 适配器
     */
    private lateinit var mAdapter: HomePageMultiAdapter
    /**
     * One-based page counter shared by the listeners, getData and the observer, which reads it to
     * choose between replacing and appending rows.
     */
    private var mPageNumber = 1
    /**
     * Kept as a String because the request map holds only String values.
     */
    private var mPageSize = "10"
    override fun initView() {
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        val decoration = InviteItemDecoration(
            requireContext(),
            LinearLayout.VERTICAL
        )
        decoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.recycleView.addItemDecoration(decoration)

        mAdapter = HomePageMultiAdapter()
        mViewBinding.recycleView.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getData()
        }
        // Both special types open SpecialActivity with the record id. TYPE_VIDEO_MANY and TYPE_HOT
        // post an EventBus event instead of navigating. Any other type passes its record to
        // NavigationHelper.
        mAdapter.setOnItemClickListener { _, _, position ->
            val itemType = mAdapter.data[position].itemType
            when (itemType) {
                BaseMultiQuickItem.TYPE_SPECIAL_IMG -> {
                    val data = mAdapter.data[position].data
                    SpecialActivity.start(requireContext(), data.id)
                }
                BaseMultiQuickItem.TYPE_SPECIAL_TAB -> {
                    val data = mAdapter.data[position].data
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
                    val data = mAdapter.data[position].data
                    NavigationHelper.homePageToActivity(requireContext(), data)

                }
            }
        }
        mAdapter.addChildClickViewIds(R.id.iv_audio, R.id.tv_time)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_audio -> {
                    val data = mAdapter.data[position].data
                    // A record without aiAudio ignores the tap; otherwise the whole list and the
                    // position go to openAudio.
                    if (data.aiAudio.isEmpty()) return@setOnItemChildClickListener
                    NavigationHelper.openAudio(
                        requireContext(), mAdapter.data, position, view
                    )
                }
            }
        }
    }

    /**
     * Posts on the default EventBus, carrying only the item type for subscribers to act on.
     */
    private fun sendEvent(type: Int) {
        EventBus.getDefault().post(
            MessageEvent(type)
        )
    }

    private fun toIntentSchool(type: String, serviceName: String) {
        BusinessSchoolActivity.start(requireContext(), type, serviceName)
    }

    override fun lazyInitData() {
        // The first request is sent before the observer is attached to pagerServiceLiveData.
        getData()
        mViewModel.pagerServiceLiveData
            .observe(this) {
                val bean = it
                // An empty page still runs the steps below, so on page 1 the list is left cleared.
                if (bean.records.isEmpty()) {
                    ToastUtil.showToast("没有更多数据了")
                }
                // For example, a refresh sets page 1, so old rows are dropped. Loading more sets
                // page 2, so the new records are appended after the existing ones.
                if (mPageNumber == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                for (i in 0 until bean.records.size) {

                    mAdapter.addData(
                        BaseMultiQuickItem(
                            bean.records[i].showType,
                            bean.records[i]
                        )
                    )
                }
                // Both indicators are stopped, whichever gesture started the request.
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.finishLoadMore()
            }
    }

    private fun getData() {
        val hashMap = HashMap<String, String>()
        // Page 2 yields {"pageNum":"2","pageSize":"10"}, which createJsonRequest turns into the
        // JSON request body.
        hashMap["pageNum"] = mPageNumber.toString()
        hashMap["pageSize"] = mPageSize
        mViewModel.getPagerService(
            RetrofitUtil.createJsonRequest(hashMap)
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so callbacks reach this fragment whenever it returns to the
        // foreground.
        CallBackUtil.setCallBack(this)
    }

    override fun <T> onCallback(bean: T) {
        // Only ExpertInfoBean is acted on, sending its id and followFlag as a string to
        // getFollowUser; other bean types are ignored.
        if (bean is ExpertInfoBean) {
            getMHandViewModel().getFollowUser(bean.id, bean.followFlag.toString())
        }
    }

}
