/*
 * Lets the user move home-page tabs between two flex-wrapped lists: shown tabs, which have
 * defaultShow 1, and the remaining tabs. initData requests the tabs under fatherId 1 and splits
 * each observed result into the two lists. While in edit mode, a delete icon moves a tab to the
 * more list, and tapping a tab in the more list moves it back. Leaving edit mode sets
 * Constants.IS_CHANGE_TAB and sends the ids of the shown tabs, in list order, to be saved.
 */
package cn.com.peldetix.zgjyb.ui.activity.homepage

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.HomeTabBean
import cn.com.peldetix.zgjyb.databinding.ActivityFirstPageTabAllBinding
import cn.com.peldetix.zgjyb.ui.adapter.homepage.TabAllAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.utils.Constants

import com.callenix.base.base.BaseActivity
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import org.koin.android.ext.android.inject

class TabAllActivity : BaseActivity<HomePageViewModel, ActivityFirstPageTabAllBinding>() {
    companion object{
        fun start(ctx: Context){
            ctx.startActivity(Intent(ctx, TabAllActivity::class.java))
        }
    }

    override val mViewModel: HomePageViewModel by inject()

    /**
     * Starts false, so taps on the more list are ignored until the user enters edit mode; it also
     * decides which label the edit button shows.
     */
    private var mEditable = false

    override fun getLayoutResId(): Int = R.layout.activity_first_page_tab_all

    private lateinit var mMoreAdapter : TabAllAdapter
    private lateinit var mShowAdapter : TabAllAdapter
    /**
     * Both adapters are built from these lists, and the code edits the lists directly before
     * calling the matching notify method, so each change has to be paired with a notify call on
     * the right adapter.
     */
    private val dataShowList = mutableListOf<HomeTabBean>()
    private val dataMoreList = mutableListOf<HomeTabBean>()

    override fun initView() {
        whiteBar()


        val manager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        mViewBinding.rcyMyTab.layoutManager = manager
        mShowAdapter = TabAllAdapter(R.layout.item_all_tab,dataShowList)
        mViewBinding.rcyMyTab.adapter = mShowAdapter
        // Only the shown list gets an ItemTouchHelper, built with ItemTouchHelperCallback over
        // mShowAdapter.
        ItemTouchHelper(ItemTouchHelperCallback(mShowAdapter)).attachToRecyclerView(mViewBinding.rcyMyTab)


        val manager1 = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        mViewBinding.rcyMoreTab.layoutManager = manager1
        mMoreAdapter = TabAllAdapter(R.layout.item_all_tab,dataMoreList)
        mViewBinding.rcyMoreTab.adapter = mMoreAdapter

        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        // Saving happens only when switching from 完成 back to 编辑. notifyDataSetChanged then rebinds
        // every shown row so it picks up the new edit state.
        mViewBinding.tvEdit.setOnClickListener {
            if (!mEditable){
                mEditable = true
                mShowAdapter.setEditState(true)
                mViewBinding.tvEdit.text = "完成"
            }else{
                mEditable = false
                mViewBinding.tvEdit.text = "编辑"
                mShowAdapter.setEditState(false)
                done()
            }
            mShowAdapter.notifyDataSetChanged()
        }

        mShowAdapter.addChildClickViewIds(R.id.iv_delete)
        mShowAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    // The tab's defaultShow is reset to 0, the tab is appended to the more list
                    // and its insertion at the last index is notified, and only then is it removed
                    // from the shown list. For example, deleting position 1 of 4 shown tabs leaves
                    // 3 shown tabs and adds one tab at the end of the more list.
                    R.id.iv_delete->{
                        dataShowList[position].defaultShow = 0
                        dataMoreList.add(dataShowList[position])
                        mMoreAdapter.notifyItemInserted(dataMoreList.size-1)
                        dataShowList.remove(dataShowList[position])
                        mShowAdapter.notifyItemRemoved(position)
                    }
                }
            }

        })
        mMoreAdapter.setOnItemClickListener { _, _, i ->
            if (!mEditable)return@setOnItemClickListener
            // This mirrors the delete path: with 3 tabs in the more list, tapping index 0 sets the
            // tab's defaultShow to 1, appends it to the end of the shown list, and leaves 2 tabs
            // in the more list.
            dataMoreList[i].defaultShow = 1
            dataShowList.add(dataMoreList[i])
            mShowAdapter.notifyItemInserted(dataShowList.size-1)
            dataMoreList.removeAt(i)
            mMoreAdapter.notifyItemRemoved(i)
        }

    }

    private fun done() {
        Constants.IS_CHANGE_TAB = true
        val list = mutableListOf<String>()
        for (i in dataShowList.indices) {
            list.add(dataShowList[i].id)
        }
        saveData(list)
    }

    override fun initData() {
        getTabData()
        // The !! throws if the LiveData emits null.
        mViewModel.tabLiveData.observe(this, { list -> changeTabData(list!!) })
    }

    private fun changeTabData(beans: List<HomeTabBean>) {
        for (i in beans.indices) {
            // Tabs with defaultShow 1 go to the shown list; every other value sends the tab to the
            // more list.
            if (beans[i].defaultShow==1){
                dataShowList.add(beans[i])
            }else{
                dataMoreList.add(beans[i])
            }
        }
        mShowAdapter.notifyDataSetChanged()
        mMoreAdapter.notifyDataSetChanged()
    }

    private fun getTabData() {
        val map = hashMapOf<String,String>()
        map["fatherId"] = "1"
        mViewModel.getTab(RetrofitUtil.createJsonRequest(map))
    }

    private fun saveData(idList:MutableList<String>) {
        val map = hashMapOf<String,Any>()
        // The ids are sent as a JSON array through createObjectJsonRequest, whereas getTabData
        // sends a map of strings.
        map["categoryIds"] = idList
        mViewModel.getSaveTab(RetrofitUtil.createObjectJsonRequest(map))
    }
}
