/*
 * Shows one tab of a paged news-record list in a RecyclerView. Pages are requested through the
 * injected PersonCenterViewModel and appended to MyLikeTabAdapter as they arrive. The fragment
 * also joins the host MyNewsRecordActivity's edit mode through that activity's own view model: it
 * observes the edit, select-all and delete-success signals, and pushes back its checked ids and
 * item count. Responses arrive asynchronously on userLikeLiveData, so the value of mPageNumber
 * when getData runs decides whether the observer replaces or appends rows. The observers use
 * mAdapter, which initView creates.
 */
package cn.com.peldetix.zgjyb.ui.activity.personCenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentMyNewsRecordBinding
import cn.com.peldetix.zgjyb.ui.adapter.personCenter.MyLikeTabAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.viewmodel.PersonCenterViewModel
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.utils.log.GLog
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class MyNewsRecordFragment :
    ParentBaseFragment<PersonCenterViewModel, FragmentMyNewsRecordBinding>() {
    private lateinit var mAdapter: MyLikeTabAdapter
    /**
     * The page number sent as pageNum starts at 1. Resetting it to 1 makes the list observer clear
     * the adapter before adding the response.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"
    private var mType = ""
    private var mActivityType = 0 //记录来自于哪个Activity
    /**
     * Ids of the checked items. The whole list is pushed to the activity's view model after each
     * change, and it is cleared when edit mode ends, after a delete, or on deselect-all.
     */
    private var checkList: ArrayList<String> = ArrayList()
    override val mViewModel: PersonCenterViewModel by inject()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_news_record
    }

    override fun initView() {
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = MyLikeTabAdapter()
        mViewBinding.recycleView.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts from the first page, so the next response replaces the
            // rows.
            mPageNumber = 1
            getData()
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, so the response for, say, page 2 is
            // appended after the ten rows of page 1.
            mPageNumber += 1
            getData()
        }

        //勾选框
        mAdapter.addChildClickViewIds(R.id.ck_item)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ck_item -> {
                    view.isSelected = !view.isSelected
                    // The toggled checkbox state is copied onto the item's isSelect, and its id is
                    // added to or removed from checkList to match.
                    mAdapter.data[position].data.isSelect = view.isSelected
                    if (view.isSelected) {
                        checkList.add(mAdapter.data[position].data.id)
                    } else {
                        checkList.remove(mAdapter.data[position].data.id)
                    }
                    (activity as MyNewsRecordActivity).mViewModel
                        .setDeleteList(checkList)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = (adapter.data[position] as BaseMultiQuickItem).data
            NavigationHelper.homePageToActivity(requireContext(), data) //单条新闻跳转
        }
    }

    override fun lazyInitData() {
        // The type filter is sent with every request.
        mType = arguments?.getString(keyFatherId, "").toString()
        // Falls back to 0 without arguments. The value picks the empty view and is passed on to
        // getUserLike.
        mActivityType = arguments?.getInt(ParentBaseFragment.object1) ?: 0
        getData()

        //是否显示多选框
        (activity as MyNewsRecordActivity).mViewModel
            .showEditLiveData.observe(this) {
                mAdapter.setEditState(it)
                if (!it) {
                    //清除已选中数据
                    checkList.clear()
                }
            }
        //删除成功
        (activity as MyNewsRecordActivity).mViewModel
            .deleteSuccessLiveData.observe(this) {
                mAdapter.setEditState(false)
                //成功后刷新
                checkList.clear()
                mPageNumber = 1
                getData()
            }
        //获取列表数据
        mViewModel.userLikeLiveData.observe(this) {
            // Page 1 means a fresh load, so old rows go first. An empty view is set only when that
            // first page has no records: type 1 gets layout_empty_collect, types 0 and 2 get the
            // base layout_empty_data, and any other type sets none.
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                //设置数据为空的时候的页面
                if (it.records.isEmpty()) {
                    when (mActivityType) {
                        0 -> {
                            mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                        }
                        1 -> {
                            mAdapter.setEmptyView(R.layout.layout_empty_collect)
                        }
                        2 -> {
                            mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                        }
                    }
                }
            }
            if (it.records.isNotEmpty()) {
                for (i in 0 until it.records.size) {
                    // Each record is wrapped with its picType as the item type the adapter uses.
                    mAdapter.addData(BaseMultiQuickItem(it.records[i].picType, it.records[i]))
                }
            }
            // Only the shown tab sets the count; a tab kept alive beside it sets its own on resume.
            if (isResumed) (activity as MyNewsRecordActivity).mViewModel
                .setDataCount(mAdapter.data.size)

            // Both the refresh and load-more spinners are stopped, whichever one started the
            // request.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
        //全选or取消全选
        (activity as MyNewsRecordActivity).mViewModel
            .clearAllLiveData.observe(this) {
                // Only the shown tab answers: the activity stores the list it gets under the
                // current page, and the tabs kept alive beside it are started but not resumed.
                if (!isResumed) return@observe
                //全选状态更新
                for (i in 0 until mAdapter.data.size) {
                    // A true flag marks every row selected and appends each id to checkList. A
                    // false flag clears the selection and empties the list.
                    mAdapter.data[i].data.isSelect = it
                    mAdapter.notifyItemRangeChanged(
                        0, mAdapter.data.size
                    )
                    if (it) {
                        checkList.add(mAdapter.data[i].data.id)
                    } else {
                        checkList.clear()
                    }
                }
                // Pushed after the loop too when the tab is empty, so the confirm dialog still
                // opens and the pending clear-all ends there.
                (activity as MyNewsRecordActivity).mViewModel
                    .setDeleteList(checkList)
            }
    }


    private fun getData() {
        // The request body is a JSON object with pageNum, pageSize "10", type and an empty
        // authorId.
        val map = HashMap<String, String>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        map["type"] = mType
        map["authorId"] = ""
        mViewModel.getUserLike(RetrofitUtil.createJsonRequest(map), mActivityType)
    }

    override fun onResume() {
        // The adapter size is reported on each resume, so the activity's count follows the tab
        // being shown.
        super.onResume()
        (activity as MyNewsRecordActivity).mViewModel
            .setDataCount(mAdapter.data.size)
        GLog.d("数据--" + mAdapter.data.size)
    }

    companion object {
        private const val keyFatherId = "searchType"
        /**
         * The arguments stored here are the ones lazyInitData reads back for the type filter and
         * the activity type.
         */
        fun getInstance(id: String, activityType: Int): Fragment {
            val fragment = MyNewsRecordFragment()
            val bundle = Bundle()
            bundle.putString(keyFatherId, id)
            bundle.putInt(ParentBaseFragment.object1, activityType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
