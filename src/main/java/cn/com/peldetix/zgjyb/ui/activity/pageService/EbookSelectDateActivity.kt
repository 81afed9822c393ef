/*
 * Lets the user pick a date from two linked lists: year groups on the left and that group's dates
 * on the right, loaded for a group id passed in the intent. initView sets up both adapters and
 * their click handlers. initData reads the preselected date, asks the view model for the dates,
 * and on each LiveData result highlights the matching year and date. mOldSelectPoi is shared by
 * the observer and the left click handler to track which year is highlighted. Tapping a date
 * returns its bookTime as the activity result and closes the screen.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityEbookSelectDateBinding
import cn.com.peldetix.zgjyb.ui.adapter.pageService.EbookDateLeftAdapter
import cn.com.peldetix.zgjyb.ui.adapter.pageService.EbookDateRightAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class EbookSelectDateActivity : BaseActivity<HomePageViewModel, ActivityEbookSelectDateBinding>() {
    override val mViewModel: HomePageViewModel by inject()
    override fun getLayoutResId() = R.layout.activity_ebook_select_date

    private lateinit var mLeftAdapter: EbookDateLeftAdapter
    private lateinit var mRightAdapter: EbookDateRightAdapter
    /**
     * Index of the highlighted left item; starts at 0, so the first group is the fallback.
     */
    private var mOldSelectPoi = 0
    /**
     * Year taken from the preselected date, compared with each group's year.
     */
    private var strYear = ""
    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBinding.rcyLeft.layoutManager = LinearLayoutManager(this)
        mLeftAdapter = EbookDateLeftAdapter(R.layout.item_think_expert_group_left)
        mViewBinding.rcyLeft.adapter = mLeftAdapter

        mViewBinding.rcyRight.layoutManager = LinearLayoutManager(this)
        mRightAdapter = EbookDateRightAdapter(R.layout.item_think_expert_group_left)
        mViewBinding.rcyRight.adapter = mRightAdapter


        // Clears the old highlight before moving it so only one year stays marked, then replaces
        // the right list with the tapped year's dates.
        mLeftAdapter.setOnItemClickListener { _, _, position ->
            mLeftAdapter.data[mOldSelectPoi].isSelect = false
            mLeftAdapter.notifyItemChanged(mOldSelectPoi)
            mOldSelectPoi = position
            mLeftAdapter.data[position].isSelect = true
            mLeftAdapter.notifyItemChanged(position)

            mRightAdapter.data.clear()
            mRightAdapter.notifyDataSetChanged()
            mRightAdapter.addData(mLeftAdapter.data[position].dateList)
        }

        mRightAdapter.setOnItemClickListener { _, _, position ->
            intent.putExtra(object5, mRightAdapter.data[position].bookTime)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        val strBookDate = intent.getStringExtra(object2).toString()
        if (strBookDate.isNotEmpty()) {
            // The year is the first four characters, e.g. "2021-05-01" gives "2021".
            strYear = strBookDate.substring(0, 4)
        }
        getData(intent.getStringExtra(object1).toString())
        // addData appends, so every emission adds groups to those already shown.
        mViewModel.ebookDateLiveData.observe(this, { listData ->
            mLeftAdapter.addData(listData)
            if (mLeftAdapter.data.isEmpty()) return@observe
            if (strBookDate.isNotEmpty()) {
                for (i in 0 until mLeftAdapter.data.size) {
                    if (mLeftAdapter.data[i].year == strYear) {
                        mOldSelectPoi = i
                        break
                    }
                }
            }
            // If no year matched, mOldSelectPoi keeps its previous value (0 at first), so that
            // group is shown. An empty list leaves both lists empty.
            if (mLeftAdapter.data[mOldSelectPoi].dateList.isNotEmpty()) {
                mRightAdapter.addData(mLeftAdapter.data[mOldSelectPoi].dateList)
            }
            mLeftAdapter.data[mOldSelectPoi].isSelect = true
            mLeftAdapter.notifyItemChanged(mOldSelectPoi)
            // Marks only the first date whose bookTime equals the preselected string.
            for (i in 0 until mRightAdapter.data.size) {
                if (mRightAdapter.data[i].bookTime == strBookDate) {
                    mRightAdapter.data[i].isSelect = true
                    mRightAdapter.notifyItemChanged(i)
                    break
                }
            }
        })
    }

    /**
     * Sends groupId as a JSON body; the response arrives through ebookDateLiveData.
     */
    private fun getData(groupId: String) {
        val map: HashMap<String, String> = HashMap()
        map["groupId"] = groupId
        mViewModel.getEbookDate(RetrofitUtil.createJsonRequest(map))
    }

    companion object {
        /**
         * Starts for result with request code 101; an empty strBookDate means nothing is
         * preselected, and a null ctx starts nothing.
         */
        fun start(ctx: FragmentActivity?, groupId: String, strBookDate: String = "") {
            val intent = Intent(ctx, EbookSelectDateActivity::class.java)
            intent.putExtra(BaseActivity.object1, groupId)
            intent.putExtra(BaseActivity.object2, strBookDate)
            ctx?.startActivityForResult(intent, 101)
        }
    }
}
