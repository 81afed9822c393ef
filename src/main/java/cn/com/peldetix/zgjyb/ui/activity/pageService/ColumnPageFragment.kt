/*
 * Pages through report records or topic records for one tab of ColumnDetailsActivity, using that
 * activity's HandViewModel instance. initView reads the tab and category from the arguments, picks
 * one of two adapters and wires the refresh, load-more and click handlers. lazyInitData subscribes
 * to one LiveData and starts the first load. loadData sends a paged JSON request whose type
 * depends on the tab, and each result comes back through the LiveData into appendRecords, which
 * fills the adapter and stops the spinners. The report tabs share one LiveData, so each report
 * fragment ignores results tagged with another tab.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.RecommendBean
import cn.com.peldetix.zgjyb.databinding.FragmentColumnListBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.SpecialActivity
import cn.com.peldetix.zgjyb.ui.adapter.homepage.HomePageMultiAdapter
import cn.com.peldetix.zgjyb.ui.adapter.pageService.ColumnTopicAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.ToastUtil
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 专栏页 Tab 子页面。
 *
 * 通过 [mTab] 字段区分数据来源与展示形式：
 *  - 0 / 1 走 catReportLiveData，分别配 type=0 / type=1 参数
 *  - 2（专题）走 catTopicLiveData，使用 ColumnTopicAdapter
 */
class ColumnPageFragment : ParentBaseFragment<HandViewModel, FragmentColumnListBinding>() {

    companion object {
        private const val KEY_TAB = "tab"
        private const val KEY_CATEGORY_ID = "categoryId"

        /**
         * @param tab 0、1 为列表页（type=0/1），2 为专题
         * @param categoryId 该 Tab 在专栏下对应的子栏目 ID（可能为空字符串）
         */
        fun newInstance(tab: Int, categoryId: String): ColumnPageFragment {
            return ColumnPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TAB, tab)
                    putString(KEY_CATEGORY_ID, categoryId)
                }
            }
        }
    }

    /** 与宿主 ColumnDetailsActivity 共用同一个 ViewModel */
    override val mViewModel: HandViewModel by lazy {
        (requireActivity() as ColumnDetailsActivity).mViewModel
    }

    /** Tab 索引：0、1 为列表页，2 为专题 */
    private var mTab: Int = 0
    /**
     * An empty category is still sent as the categoryId parameter.
     */
    private var mCategoryId: String = ""
    /**
     * Pages start at 1. Refresh resets the page to 1, load-more increments it before requesting,
     * and appendRecords clears the list only while it is 1.
     */
    private var mPageNumber = 1
    private val mPageSize = "10"

    /** 列表页用通用列表，专题用专题卡片列表 */
    private val mReportAdapter by lazy { HomePageMultiAdapter() }
    private val mTopicAdapter by lazy { ColumnTopicAdapter(R.layout.item_column_topic) }

    /**
     * Decides both the adapter and the LiveData observed, so mTab must be read from the arguments
     * before either is used.
     */
    private val isTopicTab: Boolean get() = mTab == ColumnDetailsActivity.TAB_TOPIC

    override fun getLayoutResId(): Int {
        return R.layout.fragment_column_list
    }

    override fun initView() {
        // getInt yields 0 when the key is missing.
        mTab = arguments?.getInt(KEY_TAB) ?: 0
        mCategoryId = arguments?.getString(KEY_CATEGORY_ID).orEmpty()

        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recycleView.adapter = if (isTopicTab) mTopicAdapter else mReportAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            loadData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            loadData()
        }

        if (isTopicTab) {
            mTopicAdapter.setOnItemClickListener { _, _, position ->
                SpecialActivity.start(
                    requireContext(),
                    mTopicAdapter.data[position].id,
                )
            }
        } else {
            mReportAdapter.setOnItemClickListener { _, _, position ->
                val item = mReportAdapter.data[position].data
                // Only records with type "1" and videoDirection 1 open the video player, with a
                // one-item list starting at index 0. Every other record goes through
                // homePageToActivity.
                if (item.type == "1" && item.videoDirection == 1) {
                    NavigationHelper.navToVideo(requireContext(), item.id, item.videoDirection, item.objectType, mutableListOf(item), 0, "2")
                } else {
                    NavigationHelper.homePageToActivity(requireContext(), item)
                }
            }

            mReportAdapter.addChildClickViewIds(R.id.iv_audio)
            mReportAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.iv_audio) {
                        // Taps on the audio icon of a record without aiAudio are ignored.
                        if (mReportAdapter.data[position].data.aiAudio.isEmpty()) return
                        NavigationHelper.openAudio(requireContext(), mReportAdapter.data, position, view)

                    }
                }
            })
        }
    }

    override fun lazyInitData() {
        if (isTopicTab) {
            // The fragment is the lifecycle owner, so updates stop once it is destroyed.
            mViewModel.catTopicLiveData.observe(this) { appendRecords(it) }
        } else {
            mViewModel.catReportLiveData.observe(this) { (type, data) ->
                if (type != mTab) return@observe
                appendRecords(data)
            }
        }
        loadData()
    }

    private fun loadData() {
        val params = hashMapOf<String, String>().apply {
            put("pageNum", mPageNumber.toString())
            put("pageSize", mPageSize)
            put("categoryId", mCategoryId)
        }
        // For example, TAB_VIDEO on page 2 sends pageNum "2", pageSize "10", the categoryId and
        // type "1". The topic tab sends no type key.
        when (mTab) {
            ColumnDetailsActivity.TAB_VIDEO -> {
                params["type"] = "1"
                mViewModel.getReportCatList(RetrofitUtil.createJsonRequest(params), mTab)
            }

            ColumnDetailsActivity.TAB_TOPIC -> mViewModel.getActivityList(RetrofitUtil.createJsonRequest(params))
            else -> {
                params["type"] = "0"
                mViewModel.getReportCatList(RetrofitUtil.createJsonRequest(params), mTab)
            }
        }
    }

    /** 通用：把回来的 RecommendBean 追加到对应 adapter 并收尾刷新 */
    private fun appendRecords(bean: RecommendBean) {
        // An empty page still continues below, so the spinners are finished.
        if (bean.records.isEmpty()) ToastUtil.showToast("没有更多数据了")
        // Clearing before adding makes a refresh replace the list instead of extending it.
        if (mPageNumber == 1) (if (isTopicTab) mTopicAdapter.data else mReportAdapter.data).clear()

        if (isTopicTab) {
            // 专题列表直接套卡片布局，无需 BaseMultiQuickItem 包装。
            mTopicAdapter.addData(bean.records)
        } else {
            for (record in bean.records) {
                val itemType =
                    if (record.showType > 0) record.showType else resolveShowType(record)
                mReportAdapter.addData(BaseMultiQuickItem(itemType, record))
            }
        }
        // Both are called because the same path serves refresh and load-more, and only the running
        // one needs finishing.
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

    /** 当后端没显式给 showType 时兜底：
     *  type=1 视频为 30；picType 1/2/3 分别为 11/12/13；其它为 10。
     */
    private fun resolveShowType(record: RecordsBean): Int = when {
        // Type is checked first, so a type "1" record with picType 1 still becomes 30.
        record.type == "1" -> 30
        record.picType == 1 -> 11
        record.picType == 2 -> 12
        record.picType == 3 -> 13
        else -> 10
    }
}
