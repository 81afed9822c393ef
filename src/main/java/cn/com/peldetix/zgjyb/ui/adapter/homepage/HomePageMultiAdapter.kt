/*
 * Binds a mixed home-page feed where each BaseMultiQuickItem's type picks a layout registered in
 * init and a branch in convert that fills it from the item's RecordsBean. Several branches build
 * nested lists with fresh child adapters on every bind and route taps to detail, video, person or
 * login screens through NavigationHelper and the activities' start methods. The digital-human row
 * owns an AliPlayer kept in its display view's tag: initPlayerResource creates it, and
 * releasePlayer, called on each rebind and from onViewRecycled, stops and frees it. The
 * special-tab row likewise keeps its TabLayoutMediator in a tag so a rebind detaches the old one
 * first.
 */
package cn.com.peldetix.zgjyb.ui.adapter.homepage

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.person.PersonDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.homevideo.VideoManyImageAdapter
import cn.com.peldetix.zgjyb.ui.adapter.thinktank.ThinkIndexExpertPersonAdapter
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import cn.com.peldetix.zgjyb.utils.isLogin

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.VidAuth
import com.aliyun.player.videoview.AliDisplayView
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.ExpertInfoBean
import com.callenix.base.bean.RecordsBean
import com.callenix.base.utils.CallBackUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.LImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomePageMultiAdapter : BaseMultiItemQuickAdapter<BaseMultiQuickItem, BaseViewHolder>() {
    init {
        addItemType(BaseMultiQuickItem.TYPE_REPORT_TEXT, R.layout.item_news_only_txt)
        addItemType(BaseMultiQuickItem.TYPE_REPORT_IMG_SMALL, R.layout.item_news_right_img)//右侧图片
        addItemType(BaseMultiQuickItem.TYPE_REPORT_IMG_BIG, R.layout.item_news_big_img)
        addItemType(BaseMultiQuickItem.TYPE_REPORT_IMG_MANY, R.layout.item_news_many_img)
        addItemType(BaseMultiQuickItem.TYPE_SPECIAL_IMG, R.layout.item_service_special_img)
        addItemType(BaseMultiQuickItem.TYPE_SPECIAL_TAB, R.layout.item_service_special_tab)
        addItemType(BaseMultiQuickItem.TYPE_FLASH, R.layout.item_service_flash)
        addItemType(BaseMultiQuickItem.TYPE_EXPERT, R.layout.item_service_expert)
        // TYPE_VIDEO_SINGLE reuses the big-image layout, so its branch in convert fills the same
        // views as TYPE_REPORT_IMG_BIG plus the special marker.
        addItemType(BaseMultiQuickItem.TYPE_VIDEO_SINGLE, R.layout.item_news_big_img)
        addItemType(BaseMultiQuickItem.TYPE_VIDEO_MANY, R.layout.item_video_many)
        addItemType(BaseMultiQuickItem.TYPE_DIGITAL_HUMAN, R.layout.item_service_digital)
        addItemType(BaseMultiQuickItem.TYPE_ADVERT, R.layout.item_service_advert)
        addItemType(BaseMultiQuickItem.TYPE_HOT, R.layout.item_service_hot)
    }

    /**
     * The branch is chosen by the holder's view type, which the base adapter takes from the item's
     * type, so each branch can rely on the views of the layout mapped to that type in init.
     */
    override fun convert(holder: BaseViewHolder, item: BaseMultiQuickItem) {
        when (holder.itemViewType) {
            BaseMultiQuickItem.TYPE_REPORT_TEXT -> {
                showBase(holder, item.data)
            }

            BaseMultiQuickItem.TYPE_REPORT_IMG_SMALL -> {
                showBase(holder, item.data)
                holder.getView<LImageView>(R.id.iv_single_img).setImageURI(item.data.picList[0])
            }

            BaseMultiQuickItem.TYPE_REPORT_IMG_BIG -> {
                showBase(holder, item.data)
                // Rows are reused, so an empty or null picList clears the image instead of leaving
                // the previous row's picture in place.
                if (!item.data.picList.isNullOrEmpty()) holder.getView<LImageView>(R.id.iv_single_img).setImageURI(item.data.picList[0])
                else holder.getView<LImageView>(R.id.iv_single_img).setImageDrawable(null)
            }

            BaseMultiQuickItem.TYPE_REPORT_IMG_MANY -> {
                showBase(holder, item.data)

                // A new layout manager and RecommendImageAdapter are attached on every bind,
                // replacing whatever the reused holder's list held before.
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL

                holder.getView<RecyclerView>(R.id.rcy_img).layoutManager = linearLayoutManager
                val adapter = RecommendImageAdapter(R.layout.item_many_img_show, item.data.picList)
                holder.getView<RecyclerView>(R.id.rcy_img).adapter = adapter

                // The tap names the child at the picture's position; a picture without one shows
                // nothing.
                adapter.setOnItemClickListener { adapter, view, position ->
                    item.data.children.getOrNull(position)?.let { ToastUtil.showToast(it.title) }
                }
            }
            BaseMultiQuickItem.TYPE_HOT -> {
                val rvHot = holder.getView<RecyclerView>(R.id.service_rcy_hot)
                rvHot.layoutManager = LinearLayoutManager(context)
                // The hot list is the item's children; a tap passes the tapped RecordsBean to
                // NavigationHelper.homePageToActivity.
                val adapter = ServiceHotAdapter(R.layout.item_service_hot_item)
                rvHot.adapter = adapter

                adapter.addData(item.data.children)

                adapter.setOnItemClickListener { adapter, view, position ->
                    val dataTemp = adapter.data[position] as RecordsBean
                    NavigationHelper.homePageToActivity(context, dataTemp)
                }
            }
            BaseMultiQuickItem.TYPE_SPECIAL_IMG -> {
                holder.getView<LImageView>(R.id.iv_single_img).setImageURI(item.data.picList[0])
            }
            BaseMultiQuickItem.TYPE_SPECIAL_TAB -> {
                holder.setText(R.id.tv_title, item.data.title)
                initTab(holder, item.data)
            }
            BaseMultiQuickItem.TYPE_EXPERT -> {
                val rvExpertPerson = holder.getView<RecyclerView>(R.id.rcy_expert_person)
                (rvExpertPerson.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                rvExpertPerson.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val expertAdapter = ThinkIndexExpertPersonAdapter(R.layout.item_think_index_person)
                rvExpertPerson.adapter = expertAdapter

                // The experts reach the adapter 500 ms after binding rather than at once, while
                // the click listeners below are set right away.
                rvExpertPerson.postDelayed({
                    expertAdapter.addData(item.data.experts)
                }, 500)
                expertAdapter.addChildClickViewIds(R.id.tv_follow)
                expertAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // Following needs a login: a logged-out tap only opens the login screen
                        // and leaves followFlag as it was.
                        if (view.id == R.id.tv_follow) {
                            //关注
                            if (!isLogin()) {
                                NavigationHelper.navToLogin(context)
                                return
                            }

                            // followFlag flips: 0 becomes 1, and any other value, not only 1,
                            // becomes 0; the row is then redrawn and the changed bean is handed to
                            // CallBackUtil.doCallBack.
                            if ((expertAdapter.data[position] as ExpertInfoBean).followFlag == 0) {
                                (expertAdapter.data[position] as ExpertInfoBean).followFlag = 1
                            } else {
                                (expertAdapter.data[position] as ExpertInfoBean).followFlag = 0
                            }
                            expertAdapter.notifyItemChanged(position)

                            CallBackUtil.doCallBack(expertAdapter.data[position])
                        }
                    }
                })

                expertAdapter.setOnItemClickListener { adapter, view, position ->
                    val dataTemp = adapter.data[position]
                    // A tap elsewhere on an expert card opens that expert's detail screen with the
                    // expert's id and 0.
                    PersonDetailActivity.start(context, (dataTemp as ExpertInfoBean).id, 0)
                }
            }
            BaseMultiQuickItem.TYPE_FLASH -> {
                holder.setText(R.id.tv_title, item.data.title)
            }
            BaseMultiQuickItem.TYPE_ADVERT -> {
                holder.getView<LImageView>(R.id.iv_single_img).setImageURI(item.data.picList[0])
            }
            BaseMultiQuickItem.TYPE_DIGITAL_HUMAN -> {
                //播放视频
                initPlayerResource(holder, item.data)
                // The detail link opens the item by its id and objectType, separately from
                // playback.
                holder.getView<TextView>(R.id.tv_digital_detail).setOnClickListener {
                    //跳转详情
                    NewsDetailActivity.start(context, item.data.id, item.data.objectType)
                }
            }
            BaseMultiQuickItem.TYPE_VIDEO_SINGLE -> {
                showBase(holder, item.data)
                if (!item.data.picList.isNullOrEmpty()) holder.getView<LImageView>(R.id.iv_single_img).setImageURI(item.data.picList[0])
                else holder.getView<LImageView>(R.id.iv_single_img).setImageDrawable(null)

                // Only objectType "2" shows the big_tv_special marker, since setGone with false
                // makes it visible; any other value hides it.
                if (item.data.objectType == "2") {
                    holder.setGone(R.id.big_tv_special, false)
                } else {
                    holder.setGone(R.id.big_tv_special, true)
                }
            }
            BaseMultiQuickItem.TYPE_VIDEO_MANY -> {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL

                holder.getView<RecyclerView>(R.id.rcy_img).layoutManager = linearLayoutManager

                // The child adapter is built and attached 500 ms after binding, so until then the
                // list shows whatever adapter it held before, or nothing.
                holder.getView<RecyclerView>(R.id.rcy_img).postDelayed({
                    val adapter = VideoManyImageAdapter(R.layout.item_video_many_img, item.data.children)
                    holder.getView<RecyclerView>(R.id.rcy_img).adapter = adapter

                    adapter.setOnItemClickListener { adapter, view, position ->
                        val dataTemp = item.data.children[position]
                        // dataList copies the children in order, and newIndex ends as the index of
                        // the last child whose id equals the tapped one: with ids a, b, c and b
                        // tapped, newIndex is 1, so the video screen opens at that entry within
                        // the full list.
                        val dataList = arrayListOf<RecordsBean>()
                        var newIndex = 0
                        item.data.children.forEach {
                            if (it.id == dataTemp.id) {
                                newIndex = dataList.size
                            }
                            dataList.add(it)
                        }
                        // An empty categoryId falls back to "2" for the video screen.
                        NavigationHelper.navToVideo(
                            context,
                            dataTemp.id,
                            dataTemp.videoDirection,
                            videoList = dataList,
                            currentPosition = newIndex,
                            categoryId = if (item.data.categoryId.isEmpty()) "2" else item.data.categoryId,
                        )
                    }
                }, 500)
            }
        }
    }


    /**
     * Fills the special-topic row: the top image from the first picture, one ViewPager2 page per
     * directoryList entry, and one tab per page titled with that entry's name.
     */
    private fun initTab(holder: BaseViewHolder, data: RecordsBean) {
        val ivTop: LImageView = holder.getView(R.id.iv_top)
        val tabLayout: TabLayout = holder.getView(R.id.tab_layout)
        val viewPage: ViewPager2 = holder.getView(R.id.view_pager)
        // An empty or null picList clears the top image.
        if (!data.picList.isNullOrEmpty()) ivTop.setImageURI(data.picList[0]) else ivTop.setImageDrawable(null)

        //设置ViewPager
        val viewPageAdapter = ServiceSpecialTabAdapter(R.layout.item_service_special_viewpager)
        viewPage.adapter = viewPageAdapter
        viewPageAdapter.addData(data.directoryList)

        //关联TabLayout和ViewPager
        (tabLayout.getTag(R.id.tab_layout) as? TabLayoutMediator)?.detach()
        // A reused tab layout may still carry the mediator from an earlier bind in its tag; it is
        // detached just before this one is built so the tabs are not wired twice, and the new
        // mediator is saved under the same key once attached.
        val mediator = TabLayoutMediator(tabLayout, viewPage) { tab, position ->
            tab.setCustomView(R.layout.layout_service_special_tab_txt)
            val customView = tab.customView
            customView?.let {
                val tabTxt = it.findViewById<TextView>(R.id.tv_top_item)
                // Titles are read as each tab is built, so directoryList must hold an entry for
                // every pager position.
                tabTxt?.text = data.directoryList[position].name
            }
        }
        mediator.attach()
        tabLayout.setTag(R.id.tab_layout, mediator)
    }

    /**
     * Fills the views shared by the report and video layouts: the title, a byline of authorName
     * and releaseTime joined by one space, a lock icon shown only when priceFlag is 1, and an
     * audio icon shown only when aiAudio is non-empty.
     */
    private fun showBase(holder: BaseViewHolder, data: RecordsBean) {
        holder.setText(R.id.tv_content, data.title)
        holder.setText(R.id.tv_time, data.authorName + " " + data.releaseTime)

        if (data.priceFlag == 1) {
            holder.setGone(R.id.iv_lock, false)
        } else {
            holder.setGone(R.id.iv_lock, true)
        }

        if (data.aiAudio.isNullOrEmpty()) {
            holder.setGone(R.id.iv_audio, true)
        } else {
            holder.setGone(R.id.iv_audio, false)
        }
    }

    /**
     * Builds a fresh player on every bind: releasePlayer first stops and frees any player already
     * stored on this display view, and the new one is then stored in the view's tag so later
     * releases can find it.
     */
    private fun initPlayerResource(holder: BaseViewHolder, item: RecordsBean) {
        val displayView: AliDisplayView = holder.getView(R.id.ali_display_view)
        releasePlayer(holder)

        //初始化播放器
        //创建播放器对象
        val mAliPlayer = AliPlayerFactory.createAliPlayer(context)
        displayView.setTag(R.id.ali_display_view, mAliPlayer)
        mAliPlayer.setTraceId("traceId")

        //设置播放器渲染模式，默认为SurfaceView
        displayView.setPreferDisplayView(AliDisplayView.DisplayViewType.SurfaceView)
        //设置显示View到播放器
        mAliPlayer.setDisplayView(displayView)
        // The VidAuth is filled only when the cover is tapped, so nothing loads or plays until
        // then; the tap hides the cover, sets the source, and calls prepare() before start().
        val vidAuth = VidAuth()

//封面
        val ivCover = holder.getView<LImageView>(R.id.iv_cover)
        ivCover.setImageURI(item.picList[0])
        ivCover.setOnClickListener {
            ivCover.visibility = View.GONE

            vidAuth.setVid(item.videoId)
            vidAuth.setPlayAuth(item.videoAuth)
            mAliPlayer.setDataSource(vidAuth)

            //调用prepare方法后开始播放
            mAliPlayer.prepare()
            mAliPlayer.start()
        }


        //设置监听事件返回的接口
        mAliPlayer.setOnCompletionListener {
            //播放完成事件

            holder.getView<View>(R.id.iv_cover).visibility = View.VISIBLE
        }

        // A playback error only shows a toast; unlike completion, it does not bring the cover
        // back.
        mAliPlayer.setOnErrorListener {
            //播放失败

            ToastUtil.showToast("播放失败")
        }
    }

    /**
     * Only digital-human rows hold a player, so only they are released when their view is
     * recycled.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType == BaseMultiQuickItem.TYPE_DIGITAL_HUMAN) releasePlayer(holder)
    }

    /**
     * Stops and releases the player kept in the display view's tag, clears the tag so a second
     * call does nothing, and shows the cover again so a reused row starts from its still image.
     */
    private fun releasePlayer(holder: BaseViewHolder) {
        val displayView: AliDisplayView = holder.getView(R.id.ali_display_view)
        (displayView.getTag(R.id.ali_display_view) as? AliPlayer)?.let {
            it.stop()
            it.release()
        }
        displayView.setTag(R.id.ali_display_view, null)
        holder.getView<View>(R.id.iv_cover).visibility = View.VISIBLE
    }
}
