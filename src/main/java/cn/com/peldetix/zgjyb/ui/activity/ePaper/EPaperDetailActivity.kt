/*
 * Shows one digital newspaper issue as swipeable page images and turns taps on article regions
 * into article-detail navigation. initData requests the issue by date, and the response observer
 * fills mPageList, installs the pager adapter, derives ratio from the measured pager width,
 * resizes the pager and records its screen position. Each page selection rebuilds mRectList and
 * currentContentList from that page's article boxes, and MotionEvents delivered through onCallback
 * are hit-tested against those rects. Paid issues without membership or subscription show the
 * subscribe bar, and member-flag changes or a finished subscription trigger a reload. ratio relies
 * on mPaperWidth having been posted from onResume before the response arrives; while it is still
 * 0, ratio and the pager height are 0.
 */
package cn.com.peldetix.zgjyb.ui.activity.ePaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.PageBean
import cn.com.peldetix.zgjyb.bean.PageContentBean
import cn.com.peldetix.zgjyb.databinding.ActivityEPaperDetailBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.pageService.VoiceNewsActivity
import cn.com.peldetix.zgjyb.ui.activity.subscribe.SubscribeActivity
import cn.com.peldetix.zgjyb.utils.checkLogin
import cn.com.peldetix.zgjyb.utils.isLogin
import cn.com.peldetix.zgjyb.utils.isMember
import cn.com.peldetix.zgjyb.utils.isObjSubscribed
import cn.com.peldetix.zgjyb.utils.markObjSubscribed
import cn.com.peldetix.zgjyb.utils.LoadUtil
import cn.com.peldetix.zgjyb.viewmodel.EPaperViewModel
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.CallbackInterface
import com.callenix.base.utils.dp2px
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject

/**
 * 数字报纸详情
 */
class EPaperDetailActivity : BaseActivity<EPaperViewModel, ActivityEPaperDetailBinding>(),
    CallbackInterface {

    companion object {
        /**
         * 传入第一版的时期
         */
        fun start(ctx : Context,bookTime : String = "" ){
            // The date travels under BaseActivity.object1, which initData reads back as the
            // bookDate of the first request.
            val intent = Intent(ctx, EPaperDetailActivity::class.java)
            intent.putExtra(BaseActivity.object1,bookTime)
            ctx.startActivity(intent)
        }
    }

    /** 数字报 id */
    private var mBookId : Long = 0
    /** 收费标志：1 需订阅，0 可直接查看 */
    private var mPriceFlag : Int = 0

    /**
     * Supplied by Koin rather than created by the base class.
     */
    override val mViewModel : EPaperViewModel by inject()

    /*父View 宽*/
    private var mPaperWidth : Float = 0f

    /*缩放系数*/
    private var ratio = 0f

    /*屏幕X*/
    private var screenSpaceX = 0
    /*屏幕Y*/
    private var screenSpaceY = 0

    /*当前报纸是有几版*/
    private val mPageList = mutableListOf<PageBean>()

    /*跳转的快捷访问地址*/
    private val mRectList = mutableListOf<Rect>()

    /*当前版次含有的文章*/
    private val currentContentList = mutableListOf<PageContentBean>()

    /**
     * Reassigned each time the catalogue sheet opens, so it only exists after showReadPop has run
     * once.
     */
    private lateinit var mReadAdapter : ReadEPaperAdapter

    override fun getLayoutResId() = R.layout.activity_e_paper_detail

    override fun initView() {
        statusBarDarkFont()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewBinding.tvRead.setOnClickListener {
            showReadPop()
        }

        mViewBinding.tvListen.setOnClickListener {
            VoiceNewsActivity.start(this,mViewBinding.toolbarTitle.text.toString())
        }

        mViewBinding.toolbarTitle.setOnClickListener {
            showTimePop()
        }

        // 试读：打开目录
        mViewBinding.tvTryRead.setOnClickListener { showReadPop() }

        // 订阅
        mViewBinding.tvSubscribe.setOnClickListener { goSubscribe() }

        /*翻页监听*/
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Selecting a page is what rebuilds the tap targets, so the rects always belong to the
            // visible page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeData(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    /*拖动时隐藏高亮框*/
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // The rects describe the page being left, so the highlight is hidden as
                        // soon as a drag starts.
                        mViewBinding.dynamicRectView.visibility = View.GONE
                    }
                }
            }
        })

    }

    @SuppressLint("SetTextI18n")
    private fun changeData(position: Int) {
        // 最后一页
        if (position == mPageList.size - 1) {
            mViewBinding.tvNext.text = "当前已是最后一版"
        } else {
            mViewBinding.tvNext.text = "滑动查看下一版"
        }

        /*----整理当前版次的跳转文章-*/
        mRectList.clear()
        // Both lists are rebuilt together in the same order, so index i in mRectList always
        // matches currentContentList[i], which the click relies on.
        currentContentList.clear()

        // position must be a valid index of mPageList.
        val contentList = mPageList[position].contentList
        currentContentList.addAll(contentList)
        for (index in contentList.indices) {
            val width = contentList[index].width    // 文章的宽度
            val height = contentList[index].height     // 文章的高度
            val offSetX = contentList[index].x        // 文章X
            val offSetY = contentList[index].y        // 文章Y

            // Example: x=100, y=50, width=200, height=80, ratio=0.5, screenSpaceX=0,
            // screenSpaceY=200 gives Rect(50, 225, 150, 265), i.e. page-image coordinates scaled
            // and shifted to screen space.
            val rect = Rect(
                (offSetX * ratio + screenSpaceX).toInt(),
                (offSetY * ratio + screenSpaceY).toInt(),
                ((offSetX + width) * ratio + screenSpaceX).toInt(),
                (offSetY * ratio + screenSpaceY + height * ratio).toInt()
            )

            mRectList.add(rect)
        }
    }


    override fun onResume() {
        super.onResume()
        //记得重新设置
        CallBackUtil.setCallBack(this)
        // myEvent sets isNavigating and nothing else clears it, so coming back from the detail
        // page is what re-enables taps.
        isNavigating = false
        //获取父View宽
        viewWidth
    }


    // 获取布局的宽度
    private val viewWidth: Boolean
        get() = mViewBinding.viewPager.post {
            // Posted so the width is read after layout; the Boolean returned by post is never
            // used.
            mPaperWidth = mViewBinding.viewPager.width.toFloat()
        }


    override fun initData() {
        getData(intent.getStringExtra(BaseActivity.object1).toString())
        mViewModel.ePaperDetailLiveData.observe(this@EPaperDetailActivity) {
            LoadUtil.dismiss()

            mViewBinding.toolbarTitle.text = it.bookTime
            mBookId = it.id.toLong()
            // 期刊收费 + 无阅读权限 → 展示“去订阅/试读”栏，否则展示“去阅读”
            val hasAccess = !(it.priceFlag == 1 && !hasBookEntitlement())
            mPriceFlag = if (hasAccess) 0 else 1
            if (hasAccess) {
                mViewBinding.laySubscribe.visibility = View.GONE
                mViewBinding.tvNext.visibility = View.VISIBLE
                mViewBinding.tvBottomTip.visibility = View.VISIBLE
            } else {
                mViewBinding.laySubscribe.visibility = View.VISIBLE
                mViewBinding.tvNext.visibility = View.GONE
                mViewBinding.tvBottomTip.visibility = View.GONE
                // 收费期刊：向后台查询当前用户的会员状态
                if (!isMember() && isLogin()) {
                    // The answer arrives through memberFlagLiveData, observed below.
                    mViewModel.getMemberFlag("3".toInt(), 0, mBookId)
                }
            }

            // 数字期刊角标：无地址则不显示
            if (it.tagUrl.isNotEmpty()) {
                mViewBinding.ivTag.visibility = View.VISIBLE
                mViewBinding.ivTag.setImageURINormal(it.tagUrl)
            } else {
                mViewBinding.ivTag.visibility = View.GONE
            }

            mPageList.clear()
            mPageList.addAll(it.pageList)
            val imageSliderAdapter = ImageSliderAdapter(this@EPaperDetailActivity, it.pageList)
            // Once the page image's real size is known, the badge is realigned to the image's
            // displayed area.
            imageSliderAdapter.setOnImageRealSize { intW, intH -> updateBadgePosition(intW, intH) }
            // A new adapter is built for every response, replacing the previous pages.
            mViewBinding.viewPager.adapter = imageSliderAdapter

            // Example: pager width 1080 and issue width 2160 give ratio 0.5, so an issue height of
            // 3000 sets the pager to 1500 px.
            ratio  = mPaperWidth / it.width
            // 设置 ViewPager 的高度
            var mPaperHeight: Float = it.height * ratio
            val layoutParams = mViewBinding.viewPager.layoutParams
            layoutParams.height = mPaperHeight.toInt()
            mViewBinding.viewPager.layoutParams = layoutParams

            //获取屏幕X、Y
            val location = IntArray(2)
            // Taken right after the height change; the rect and touch coordinates are both
            // expressed relative to this screen origin.
            mViewBinding.viewPager.getLocationOnScreen(location)
            screenSpaceX = location[0]
            screenSpaceY = location[1]
        }

        // 会员状态：为会员或状态发生变化时重新加载
        mViewModel.memberFlagLiveData.observe(this) { flag ->
            if (flag < 0) return@observe
            // Negative flags are ignored, and a first reading never counts as a change: last 0
            // then 1 reloads, last -1 then 0 does not, and a flag of 1 always reloads.
            val flagChanged = mLastMemberFlag >= 0
                    && (flag == 1) != (mLastMemberFlag == 1)
            mLastMemberFlag = flag
            if (flag == 1 || flagChanged) {
                getData(mViewBinding.toolbarTitle.text.toString())
            }
        }
    }

    // 上次读取到的会员状态，用于识别“权益刚生效/已失效”的跃迁
    private var mLastMemberFlag = -1

    /** 当前用户是否可查看期刊内容：会员或已订阅该期刊 */
    private fun hasBookEntitlement(): Boolean {
        // Local subscription records are keyed by type "3" and the book id, matching
        // markObjSubscribed in onActivityResult.
        return isMember() || isObjSubscribed("3", mBookId.toString())
    }

    /**
     * 跳转订阅
     */
    private fun goSubscribe() {
        // Stops here when checkLogin returns false.
        if (!checkLogin(this)) return
        // onActivityResult treats request code 102 with RESULT_OK as a completed subscription.
        SubscribeActivity.startForResult(this,"3".toInt(),0,mBookId)
    }

    /**
     * Blocks further hit-testing while a tap is being turned into navigation, so repeated taps do
     * not open several detail pages.
     */
    private var isNavigating = false

    /**
     * 获取内容包括第一版是什么时候发布的。
     */
    private fun getData(bookDate: String= "") {
        // The loading indicator is dismissed in the ePaperDetailLiveData observer.
        LoadUtil.show(this@EPaperDetailActivity)
        val map = HashMap<String, String>()
        map["bookDate"] = bookDate
        map["ebookGroupId"] = "1"
        mViewModel.getEPaperDetail(RetrofitUtil.createJsonRequest(map))
    }

    override fun <T : Any?> onCallback(eventBean: T) {
        if (eventBean is MotionEvent){
            // Event coordinates are shifted by the pager's screen offset to match mRectList; e.g.
            // a touch at (50, 30) with offset (0, 200) is tested at (50, 230).
            myEvent(eventBean.x + screenSpaceX,eventBean.y + screenSpaceY)
        }
    }

    /**
     * 触摸事件
     */
    private fun myEvent(x:Float,y:Float) {
        if (!isNavigating) {
            //取到点击的坐标
            val clickPoint = Point(x.toInt(),y.toInt())
            // Only the first rect containing the point is used, because of the break below.
            for (i in mRectList.indices) {
                if (mRectList[i].contains(clickPoint.x, clickPoint.y)) {
                    isNavigating = true

                    /*移动位置*/
                    mViewBinding.dynamicRectView.visibility = View.VISIBLE
                    mViewBinding.dynamicRectView.setRect(
                        mRectList[i].left,
                        mRectList[i].top,
                        mRectList[i].right,
                        mRectList[i].bottom
                    )
                    mViewBinding.dynamicRectView.alpha = 0.2f

                    // The article is taken now: a swipe within the delay rebuilds currentContentList.
                    val bean = currentContentList.get(i)
                    /*跳转页面*/
                    mViewBinding.dynamicRectView.postDelayed({

                        // The 500 ms delay lets the highlight show before leaving.
                        // 有 quoteId 才是引用（跳转原文）
                        val id = if (bean.quoteId == 0) bean.id.toString() else bean.quoteId.toString()
                        // 把期刊 id 一并传给详情页
                        NewsDetailActivity.start(
                            this,
                            id,
                            bean.objectType.toString(),
                            bean.priceFlag,
                            mBookId
                        )

                        mViewBinding.dynamicRectView.visibility = View.GONE

                    }, 500)
                    break
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //选择日期
        if (requestCode == 101 && resultCode == RESULT_OK){
            // The chosen date becomes both the title and the bookDate of the next request.
            val name = data?.getStringExtra(BaseActivity.object5).toString()
            mViewBinding.toolbarTitle.text = name
            getData(name)
        }
        // 订阅成功返回：标记该期刊已订阅并刷新
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // Recording the subscription locally makes hasBookEntitlement true, so the reload
            // shows the issue as readable.
            markObjSubscribed("3", mBookId.toString())
            getData(mViewBinding.toolbarTitle.text.toString())
        }
    }

    /**
     * 按图片在 ViewPager2 中等比缩放后的实际显示区域调整角标位置。
     */
    private fun updateBadgePosition(intW: Int, intH: Int) {
        if (intW <= 0 || intH <= 0) return
        val vp = mViewBinding.viewPager
        vp.post {
            val containerW = vp.width.toFloat()
            val containerH = vp.height.toFloat()
            if (containerW <= 0 || containerH <= 0) return@post

            // Fit-inside scale: container 1000x1500 and image 2000x2000 give scale min(0.5,
            // 0.75)=0.5, a 1000x1000 image, offsetX 0 and offsetY 500.
            val scale = minOf(containerW / intW, containerH / intH)
            val realW = intW * scale
            val realH = intH * scale

            val offsetX = containerW - realW
            val offsetY = containerH - realH

            val margin = dp2px(this, 6)

            // Shifts the badge left by half the horizontal gap and down by half the vertical gap,
            // then 6 dp inward; with the example above, translationX is the margin and
            // translationY is 250 minus the margin.
            mViewBinding.ivTag.translationX = -(offsetX / 2f) + margin
            mViewBinding.ivTag.translationY = (offsetY / 2f) - margin
        }
    }

    /**
     * 选择日期
     */
    @SuppressLint("SetTextI18n")
    private fun showTimePop() {
        // The picked date returns through onActivityResult under request code 101.
        EPaperDateActivity.start(this,mViewBinding.toolbarTitle.text.toString())
    }

    /**
     * 阅读报纸
     */
    private fun showReadPop() {
        val dialog = BottomSheetDialog(this)
        val newsMoreView = layoutInflater.inflate(R.layout.layout_e_paper_read_list, null)
        dialog.setContentView(newsMoreView)
        dialog.show()

        val recyclerView = newsMoreView.findViewById<RecyclerView>(R.id.rcy_e_paper_read)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // mPriceFlag is read when the sheet opens, so it reflects the latest access decision.
        mReadAdapter = ReadEPaperAdapter(mPriceFlag)
        recyclerView.adapter = mReadAdapter
        mReadAdapter.setOnItemClickListener { _, _, position ->
            val bean = mReadAdapter.data[position].data
            if (bean is PageContentBean) {
                // Unlike a tap on the page image, the catalogue always opens bean.id and ignores
                // quoteId.
                NewsDetailActivity.start(this,bean.id.toString(),bean.objectType.toString(),bean.priceFlag, mBookId)
            }
        }

        // The list is flattened into one title row per page followed by type-0 rows for that
        // page's articles, and articles with an empty title are skipped.
        for (page in mPageList) {
            mReadAdapter.addData(BaseTitleMultiItem(BaseTitleMultiItem.TYPE_TITLE,page.name))
            for (index in page.contentList.indices) {
                if (TextUtils.isEmpty(page.contentList[index].title)){
                    continue
                }
                mReadAdapter.addData(BaseTitleMultiItem(0,page.contentList[index]))
            }
        }

    }

}
