/*
 * Shows the think-tank home tab: a horizontal row of experts, a two-column grid of reports, a
 * horizontal row of stocks, and three AI chat entries. initView builds the three lists and their
 * adapters, then calls setListener to wire the clicks and initData to request data and observe the
 * ThinkViewModel results. Following an expert goes through HandViewModel, and personClickPoi
 * carries the tapped row from the click to the reply. Pull-to-refresh reloads only the expert and
 * report data.
 */
package cn.com.peldetix.zgjyb.ui.fragment.thinkTank

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentHomeThinkTankBinding
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.think.AiChatActivity
import cn.com.peldetix.zgjyb.ui.activity.think.ThinkGroupExpertActivity
import cn.com.peldetix.zgjyb.ui.activity.think.ThinkReportActivity
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.ThinkIndexExpertPersonAdapter
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.ThinkIndexExpertReportAdapter
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.ThinkIndexStockAdapter
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.ExpertInfoBean
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.mSharedPreferences
import org.koin.android.ext.android.inject

class HomeThinkTankFragment : ParentBaseFragment<ThinkViewModel, FragmentHomeThinkTankBinding>() {

    override val mViewModel: ThinkViewModel by inject()
    val mHandViewModel: HandViewModel by inject()
    private lateinit var mPersonAdapter: ThinkIndexExpertPersonAdapter
    private lateinit var mReportAdapter: ThinkIndexExpertReportAdapter
    private lateinit var mStockAdapter: ThinkIndexStockAdapter

    /**
     * Index of the expert row whose follow button was tapped last. The followUserLiveData observer
     * writes its result into this row, so a reply always lands on the most recently tapped row.
     */
    private var personClickPoi = 0

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_think_tank
    }

    override fun initView() {
        whiteBar()

        (mViewBinding.rcyExpertPerson.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off just above, so the notifyItemChanged after a follow
        // toggle redraws the row without a cross-fade.
        mViewBinding.rcyExpertPerson.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        mPersonAdapter = ThinkIndexExpertPersonAdapter(R.layout.item_think_index_person)
        mViewBinding.rcyExpertPerson.adapter = mPersonAdapter

        // Reports are laid out two per line and scroll vertically.
        val gridLayoutManager = GridLayoutManager(context, 2)
        mViewBinding.rcyExpertReport.layoutManager = gridLayoutManager
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        mReportAdapter = ThinkIndexExpertReportAdapter(R.layout.item_think_index_report)
        mViewBinding.rcyExpertReport.adapter = mReportAdapter

        mViewBinding.rcyStock.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mStockAdapter = ThinkIndexStockAdapter(R.layout.item_think_index_stock)
        mViewBinding.rcyStock.adapter = mStockAdapter


        setListener()
        initData()
    }

    /**
     * This must run after initView has created the adapters, because it uses the lateinit adapter
     * fields.
     */
    private fun setListener() {
        mViewBinding.tvMoreReport.setOnClickListener {
            ThinkReportActivity.start(requireContext())
        }
        mViewBinding.tvMoreExpert.setOnClickListener {
            ThinkGroupExpertActivity.start(requireContext())
        }

        mPersonAdapter.run {
            // Registering tv_follow as a child-click id sends taps on that button to the child
            // listener instead of the item-click listener.
            addChildClickViewIds(R.id.tv_follow)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_follow) {
                    val item = mPersonAdapter.data[position] as ExpertInfoBean
                    personClickPoi = position
                    // Toggle the follow state of the clicked expert
                    if (item.followFlag == 0) {
                        // A followFlag of 0 means the user does not follow this expert yet, so "1"
                        // asks to follow. Any other flag sends "0" to unfollow; for example, a
                        // flag of 1 sends "0".
                        mHandViewModel.getFollowUser(item.id, "1")
                    } else {
                        mHandViewModel.getFollowUser(item.id, "0")
                    }

                }
            }

            setOnItemClickListener { _, _, i ->
                val item = mPersonAdapter.data[i] as ExpertInfoBean
                // A tap anywhere else on the card opens that expert's detail page, using the
                // expert id.
                PersonDetailActivity.start(requireContext(), item.id, 0)
            }
        }

        mReportAdapter.run {
            setOnItemClickListener { _, _, i ->
                NavigationHelper.homePageToActivity(requireContext(),
                    mReportAdapter.data[i] as RecordsBean
                )
            }
        }

        // AI entries are disabled when "aiEnable" is "0"
        val aiEnable = mSharedPreferences.getString("aiEnable","")
        // Only the exact stored value "0" disables the three AI entries. Any other value, or a
        // missing key, leaves them enabled.
        mViewBinding.layAiAsk.isEnabled = aiEnable != "0"
        mViewBinding.layFinance.isEnabled = aiEnable != "0"
        mViewBinding.layBrand.isEnabled = aiEnable != "0"

        // Each AI entry checks login first and opens the chat with its own mode code. When
        // checkLogin returns false, nothing is started here.
        mViewBinding.layAiAsk.setOnClickListener {
            if (checkLogin(requireContext())) {
                AiChatActivity.start(requireContext(), "aiwd")
            }
        }
        mViewBinding.layFinance.setOnClickListener {
            if (checkLogin(requireContext())) {
                AiChatActivity.start(requireContext(), "cjsj")
            }
        }
        mViewBinding.layBrand.setOnClickListener {
            if (checkLogin(requireContext())) {
                AiChatActivity.start(requireContext(), "ppjz")
            }
        }

        // Load-more is off, and a refresh re-requests only the expert index, so the stock row is
        // not reloaded.
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        mViewBinding.refreshLayout.setOnRefreshListener {
            getExpertPersonList()
        }
    }

    private fun initData() {


        // Both requests start before the observers below are registered. Their results are still
        // delivered, because LiveData passes its current value to a new active observer.
        getExpertPersonList()
        getStock()


        mViewModel.apply {
            // One expert-index response fills both the expert row and the report grid, replacing
            // their contents completely.
            expertIndexLiveData.observe(this@HomeThinkTankFragment) {
                mPersonAdapter.data.clear()
                mPersonAdapter.addData(it.expertList)
                mPersonAdapter.notifyDataSetChanged()
                mReportAdapter.data.clear()
                mReportAdapter.addData(it.reportList)
                mReportAdapter.notifyDataSetChanged()
                // Both observers end the refresh, so the spinner stops on whichever reply comes
                // back.
                mViewBinding.refreshLayout.finishRefresh()
            }

            stockIndexLiveData.observe(this@HomeThinkTankFragment) {
                mStockAdapter.data.clear()
                mStockAdapter.addData(it)
                mStockAdapter.notifyDataSetChanged()
                mViewBinding.refreshLayout.finishRefresh()
            }
        }


        // The reply "0" marks the stored row as not followed, and any other reply marks it as
        // followed (1).
        mHandViewModel.followUserLiveData.observe(this) {
            if (it == "0") {
                (mPersonAdapter.data[personClickPoi] as ExpertInfoBean).followFlag = 0
            } else {
                (mPersonAdapter.data[personClickPoi] as ExpertInfoBean).followFlag = 1
            }

            // Only the tapped row is redrawn, not the whole list.
            mPersonAdapter.notifyItemChanged(personClickPoi)
        }
    }

    private fun getExpertPersonList() {
        mViewModel.getExpertIndex()
    }

    private fun getStock() {
        mViewModel.getStockIndex()
    }

    /**
     * Data loading happens in initView, so nothing is left for the lazy hook.
     */
    override fun lazyInitData() {
    }
}
