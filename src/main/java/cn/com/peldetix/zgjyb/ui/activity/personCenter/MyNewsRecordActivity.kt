/*
 * Shows the user's records in three pager tabs (articles, videos, e-papers) and adds an edit mode
 * for selecting and deleting entries. The launch type from the intent goes into every tab bean and
 * into each delete request. The view model's delete-list updates are stored by the pager's current
 * index and drive the delete-count label. Pressing clear sets a flag, so the next delete-list
 * update opens a confirmation dialog instead of refreshing the count. A delete response resets all
 * selections, leaves edit mode and reports success back to the view model.
 */
package cn.com.peldetix.zgjyb.ui.activity.personCenter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.SearchTabBean
import cn.com.peldetix.zgjyb.databinding.ActivityMyNewsRecordBinding
import cn.com.peldetix.zgjyb.ui.adapter.personCenter.MyLikeViewPagerAdapter
import cn.com.peldetix.zgjyb.viewmodel.PersonCenterViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.TipsDialog
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.getDefaultScope

class MyNewsRecordActivity : BaseActivity<PersonCenterViewModel, ActivityMyNewsRecordBinding>() {
    /**
     * The view model is resolved lazily from the Koin default scope, with synchronized
     * initialization.
     */
    override val mViewModel: PersonCenterViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get(
            PersonCenterViewModel::class, null, null
        )
    }

    /**
     * The launch type read from the intent, defaulting to 0; it is passed to each tab bean and to
     * every delete request.
     */
    private var mActivityType: Int = 0
    private val tabList = mutableListOf<SearchTabBean>()
    override fun getLayoutResId(): Int {
        return R.layout.activity_my_news_record
    }

    override fun initView() {
        whiteBar()

        mActivityType = intent.getIntExtra(ACTIVITY_TYPE, 0)
        // Tab order is load-bearing: positions 0, 1 and 2 map to the text, video and e-paper
        // selection lists in changeCount, initData and getDeleteLike. The third tab's search type
        // is "3", so a tab's position and its type code differ.
        tabList.add(
            SearchTabBean(
                "文章", "0",mActivityType
            )
        )
        tabList.add(
            SearchTabBean(
                "视频", "1",mActivityType
            )
        )
        tabList.add(
            SearchTabBean(
                "电子报", "3",mActivityType
            )
        )
        mViewPagerAdapter = MyLikeViewPagerAdapter(this, tabList)
        mViewBinding.viewPager.adapter = mViewPagerAdapter
        // A limit equal to the tab count (3) keeps every page alive while switching.
        mViewBinding.viewPager.offscreenPageLimit = tabList.size
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // Only the font weight changes between the selected and unselected states, since
                // both use 16sp. The null checks cover tabs whose custom view has not been set
                // yet.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    //tab选择时改变tab的样式
                    val view = tab?.customView
                    val tabTv: TextView? = view?.findViewById(R.id.tv_top_item)
                    if (tabTv != null) {
                        tabTv.isSelected = true
                        tabTv.setTypeface(Typeface.DEFAULT_BOLD)
                        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tabTv.invalidate()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val view: View? = tab?.customView
                    val tabTv = view?.findViewById<TextView>(R.id.tv_top_item)
                    if (tabTv != null) {
                        tabTv.isSelected = false
                        tabTv.setTypeface(Typeface.DEFAULT)
                        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tabTv.invalidate()
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        //viewPage切换时候改变tab
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.viewPager
        ) { tab, position -> tab.setCustomView(R.layout.layout_tab_txt);(tab.customView?.findViewById<TextView>(R.id.tv_top_item))?.text = tabList[position].name }.attach()

        // Each page switch refreshes the delete label with the size of the newly shown tab's
        // selection list.
        mViewBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    changeCount(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }
            })

        mViewBinding.tvEdit.setOnClickListener {
            changeTitle()
        }
        mViewBinding.tvDelete.setOnClickListener {
            getDeleteLike()
        }
        // This only raises the flag; the dialog appears on the next delete-list update.
        mViewBinding.tvClear.setOnClickListener {
            setClearAll(true)
        }
    }

   /**
    * When true, the delete-list observer opens the confirm dialog instead of updating the count;
    * both dialog buttons set it back to false.
    */
   private var isClearAll = false
    private fun setClearAll(isSelectAll: Boolean) {
        isClearAll = isSelectAll
        mViewModel.setClearAll(isSelectAll)
    }
    /**
     * 清空弹窗
     */
    private fun showClearAllDialog(){
        // Confirming sends clearAll = 1, which skips the empty-selection check in getDeleteLike.
        TipsDialog(this, { i, _ ->
            getDeleteLike(1)
            setClearAll(false)
        }, {
            setClearAll(false)
        }).show("确认清空当前页面数据吗？")
    }

    /**
     * The toggle works by comparing the button's literal label, so any other text does nothing.
     * Leaving edit mode also clears all three selection lists.
     */
    private fun changeTitle() {
        val title = mViewBinding.tvEdit.text.toString()
        if (title == "编辑") {
            mViewBinding.tvEdit.text = "取消"
            mViewBinding.layDelete.visibility = View.VISIBLE
            mViewModel.setShowEdit(true)
        } else if (title == "取消") {
            mViewBinding.tvEdit.text = "编辑"
            mViewBinding.layDelete.visibility = View.GONE
            mViewModel.setShowEdit(false)
            resetData()
        }
    }

    /**
     * For example, two ids selected on the video tab (position 1) put "(2)" into str_delete_count.
     * A position outside 0 to 2 leaves the label unchanged.
     */
    private fun changeCount(position: Int) {
        when (position) {
            0 ->  mViewBinding.tvDelete.text = getString(R.string.str_delete_count,"(${txtSelectList.size})")
            1 ->   mViewBinding.tvDelete.text = getString(R.string.str_delete_count,"(${videoSelectList.size})")
            2 ->  mViewBinding.tvDelete.text = getString(R.string.str_delete_count,"(${bookSelectList.size})")
        }
    }

    override fun initData() {
        // The emitted list is stored as is in the field for the tab showing at the time of
        // emission, not copied.
        mViewModel.deleteListLiveData.observe(this, { deleteList ->
            val currentPosition = mViewBinding.viewPager.currentItem
            when (currentPosition) {
                0 -> {
                    txtSelectList = deleteList
                }
                1 -> {
                    videoSelectList = deleteList
                }
                2 -> {
                    bookSelectList = deleteList
                }
            }
            if(isClearAll){
                showClearAllDialog()
            }else{
                changeCount(currentPosition)
            }

        })
        // Any delete response returns the screen to non-edit mode before success is reported to
        // the view model.
        mViewModel.deleteLikeLiveData.observe(this, {
            mViewBinding.tvEdit.text = "编辑"
            mViewBinding.layDelete.visibility = View.GONE
            resetData()
            mViewModel.setDeleteSuccess(true)
        })
        // The edit button appears only when the view model reports a count above zero.
        mViewModel.dataCountLiveData.observe(this, {
            mViewBinding.tvEdit.visibility = if (it > 0) View.VISIBLE else View.GONE
        })
    }

    /**
     * 删除当前页选中的数据
     */
    private fun getDeleteLike(mClearAll:Int = 0) {
        // mClearAll is 0 for deleting the selected items and 1 for clearing the current tab.
        val currentPosition = mViewBinding.viewPager.currentItem
        when (currentPosition) {
            0 -> {
                // The tab's own selection list is assigned, not a copy, so it is not cleared here.
                checkList = txtSelectList
            }
            1 -> {
                checkList = videoSelectList
            }
            2 -> {
                checkList = bookSelectList
            }
        }
        // An empty selection is rejected only for a normal delete; a clear-all request goes
        // through with an empty id list.
        if (checkList.isEmpty() && mClearAll == 0) {
            ToastUtil.showToast("请选择要删除的数据")
            return
        }

        // The type comes from the current tab's bean; on the e-paper tab, for example, it sends
        // "3".
        val type = tabList[mViewBinding.viewPager.currentItem].searchType
        val params = HashMap<String, Any>()
        params["reportIds"] = checkList
        params["clearAll"] = mClearAll
        params["type"] = type
        // The parameters are serialized into a JSON body, and the launch type is passed to the
        // view model separately.
        mViewModel.getDeleteLike(
            RetrofitUtil.createObjectJsonRequest(params),
            mActivityType
        )
    }
    /**
     * Clears the selections of every tab, not just the current one, and resets the label to "(0)".
     */
    private fun resetData(){
        txtSelectList.clear()
        videoSelectList.clear()
        bookSelectList.clear()
        mViewBinding.tvDelete.text = getString(R.string.str_delete_count,"(0)")
    }
    private lateinit var mViewPagerAdapter: MyLikeViewPagerAdapter
    /**
     * Holds the current tab's selection list itself, set on each call to getDeleteLike.
     */
    private var checkList = mutableListOf<String>()
    private var txtSelectList = mutableListOf<String>()
    private var videoSelectList = mutableListOf<String>()
    private var bookSelectList = mutableListOf<String>()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the lists here also empties any list objects that the view model handed over
        // through deleteListLiveData.
        resetData()
    }

    companion object {
        const val ACTIVITY_TYPE = "activityType"

        /**
         * Entry point: the activityType extra is what initView reads back as mActivityType.
         */
        fun start(ctx: Context,activityType:Int){
            val intent = Intent(ctx,MyNewsRecordActivity::class.java).also {
                it.putExtra(ACTIVITY_TYPE,activityType)
            }
            ctx.startActivity(intent)
        }
    }
}
