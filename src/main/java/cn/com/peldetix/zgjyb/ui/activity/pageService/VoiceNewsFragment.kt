/*
 * Shows a voice-news ebook for one group: a horizontal strip of group titles on top, with the
 * ebook cover block and a list of catalog headers and report items below. It is driven by the
 * hosting VoiceNewsActivity's view model. When the group list arrives, the title at the remembered
 * position is selected and an ebook is requested. A date change requests again with that date, and
 * each ebook result rebuilds the cover block and the list. The selected position, group id and
 * audioList are shared between the observers and the click handlers, and tapping a report opens
 * either a news detail page or an audio player over audioList.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.bean.EbookGroupBean
import cn.com.peldetix.zgjyb.databinding.FragmentVoiceNewsBinding
import cn.com.peldetix.zgjyb.ui.activity.ePaper.EPaperDetailActivity
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.pageService.SchoolAdapter
import cn.com.peldetix.zgjyb.ui.adapter.pageService.VoiceNewsEbookTitleAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.BaseViewDataFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.bean.RecordsBean
import com.callenix.net.request.RetrofitUtil
import java.util.HashMap

class VoiceNewsFragment : BaseViewDataFragment<FragmentVoiceNewsBinding>() {
    override fun getLayoutResId() = R.layout.fragment_voice_news
    private lateinit var mTitleAdapter: VoiceNewsEbookTitleAdapter
    private lateinit var mAdapter: SchoolAdapter
    /**
     * Index of the selected title in mTitleAdapter. It starts at 0, so the first group is selected
     * by default.
     */
    private var mOldSelectPoi = 0
    /**
     * Sent as groupId in every request. It stays empty until the group list arrives.
     */
    private var mGroupId = ""
    /**
     * Holds only the report rows, without catalog headers, in list order. It serves as the
     * playlist handed to the audio player.
     */
    private val audioList = ArrayList<BaseMultiQuickItem>()
    /**
     * Every cast here requires the host activity to be a VoiceNewsActivity; any other host throws
     * ClassCastException.
     */
    override fun initData() {
        (activity as VoiceNewsActivity).mViewModel.strDate.observe(this) {
            // Requests with the picked date and whatever group id is current, which is still empty
            // if the groups have not arrived yet.
            getData(it)
        }
        (activity as VoiceNewsActivity).mViewModel.voiceNewsLiveData.observe(this) {
            if (it.ebookGroupList.isNullOrEmpty()) return@observe
            mTitleAdapter.addData(it.ebookGroupList)
            (mTitleAdapter.data[mOldSelectPoi] as EbookGroupBean).isSelect = true
            mGroupId = it.ebookGroupList[mOldSelectPoi].id.toString()
            // Called without a date, so the first request carries an empty bookDate.
            getData()
        }
        (activity as VoiceNewsActivity).mViewModel.voiceEbookLiveData.observe(this) {
            if (it.ebook != null) {
                mViewBinding.layEPaper.visibility = View.VISIBLE
                mViewBinding.ivBookCover.setImageURI(it.ebook?.image)
                mViewBinding.tvBookName.text = it.ebook?.name
                mViewBinding.tvBookIntro.text = it.ebook?.intro
                mViewBinding.tvBookTime.text =
                    resources.getString(R.string.str_ebook_time_arrow, it.ebook?.showBookTime)
            } else {
                mViewBinding.layEPaper.visibility = View.GONE
            }
            // The previous group's or date's rows are dropped before the new result is added.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            audioList.clear()
            if (it.reportList.isNullOrEmpty()) {
                mAdapter.addData(mAdapter.data)
            }
            if (!it.reportList.isNullOrEmpty()) {
                // Each catalog adds one header row and then one row per content item. With
                // catalogs of 3 and 2 items the list holds 7 rows but audioList holds 5, so list
                // positions and audioList indices differ.
                for (i in it.reportList!!.indices) {
                    // catalog header row
                    mAdapter.addData(BaseTitleMultiItem(BaseTitleMultiItem.TYPE_TITLE, it.reportList[i].catalog))
                    for (j in it.reportList[i].contentList.indices) {
                        mAdapter.addData(
                            BaseTitleMultiItem(
                                it.reportList[i].contentList[j].picType,
                                it.reportList[i].contentList[j]
                            )
                        )
                        audioList.add(
                            BaseMultiQuickItem(
                                it.reportList[i].contentList[j].picType,
                                it.reportList[i].contentList[j]
                            )
                        )
                    }
                }
            } else {
                mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
            }
        }
    }

    var strBookDate = ""
    /**
     * strBookDate keeps the last date sent so the date picker can open on it. A call with no
     * argument sends an empty date.
     */
    private fun getData(strDate: String = "") {
        strBookDate = strDate
        val map = HashMap<String, String>()
        map["groupId"] = mGroupId
        map["bookDate"] = strDate
        (activity as VoiceNewsActivity).mViewModel.getVoiceEbook(
            RetrofitUtil.createJsonRequest(map)
        )
    }

    override fun initView() {
        mViewBinding.rcyEbook.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mTitleAdapter = VoiceNewsEbookTitleAdapter(R.layout.item_vocie_news_ebook_title)
        mViewBinding.rcyEbook.adapter = mTitleAdapter
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        val decoration = InviteItemDecoration(requireContext(), 1)
        decoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.recycleView.addItemDecoration(decoration)
        mAdapter = SchoolAdapter()
        mViewBinding.recycleView.adapter = mAdapter
        // Clears the old flag, sets the new one and redraws both rows. It then switches the group
        // and requests without a date.
        mTitleAdapter.setOnItemClickListener { adapter, view, position ->
            (mTitleAdapter.data[mOldSelectPoi] as EbookGroupBean).isSelect = false
            mTitleAdapter.notifyItemChanged(mOldSelectPoi)
            mOldSelectPoi = position
            (mTitleAdapter.data[mOldSelectPoi] as EbookGroupBean).isSelect = true
            mTitleAdapter.notifyItemChanged(mOldSelectPoi)
            mGroupId = (mTitleAdapter.data[mOldSelectPoi] as EbookGroupBean).id.toString()
            getData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val multiQuickItem = mAdapter.data[position] as BaseTitleMultiItem
            // Rows whose data is not a RecordsBean, such as catalog headers, do nothing when
            // tapped.
            if (multiQuickItem.data is RecordsBean) {
                val recordsBean = multiQuickItem.data as RecordsBean
                // Reports with no aiAudio open the news detail page instead of the player.
                if (recordsBean.aiAudio.isEmpty()) {
                    NewsDetailActivity.start(
                        requireContext(),
                        recordsBean.id,
                        recordsBean.objectType
                    )
                    return@setOnItemClickListener
                }
                // The tapped report is found in audioList by title, because its list position
                // counts header rows. When titles repeat, the first match is played.
                for (i in audioList.indices) {
                    if (audioList[i].data.title == recordsBean.title) {
                        NavigationHelper.openAudio(
                            requireContext(),
                            audioList,
                            i
                        )
                        return@setOnItemClickListener
                    }
                }
            }
        }
        mViewBinding.tvBookTime.setOnClickListener {
            // Opens the date picker for the current group, starting from the last requested date.
            EbookSelectDateActivity.start(
                activity,
                mGroupId, strBookDate
            )
        }
        mViewBinding.layEPaper.setOnClickListener {
            // Uses the latest ebook result and opens the e-paper detail only when both the ebook
            // and its bookTime are present.
            val value = (activity as VoiceNewsActivity).mViewModel.voiceEbookLiveData.value
            if (value != null) {
                val ebook = value.ebook
                if (ebook != null) {
                    val bookTime = ebook.bookTime
                    if (bookTime != null) {
                        EPaperDetailActivity.start(requireContext(), bookTime)
                    }
                }
            }
        }
    }
}
