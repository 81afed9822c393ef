/*
 * Shows a business-school page made of an optional ebook card and a list of catalog headers, each
 * followed by its records. The page is fed by a LiveData on the host activity's view model. Each
 * emission rebuilds two lists: dataList holds headers and records in adapter order, and audioList
 * holds records only. Tapping a row opens its news detail, and tapping an audio icon opens the
 * audio player over audioList. mAdapter must be assigned in initView before the observer first
 * fires, or the lateinit access throws.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentBusinessSchoolBinding
import cn.com.peldetix.zgjyb.ui.activity.newsdetail.NewsDetailActivity
import cn.com.peldetix.zgjyb.ui.adapter.pageService.SchoolAdapter
import cn.com.peldetix.zgjyb.ui.fragment.homePage.InviteItemDecoration
import cn.com.peldetix.zgjyb.utils.NavigationHelper
import com.callenix.base.base.BaseViewDataFragment
import com.callenix.base.bean.BaseMultiQuickItem
import com.callenix.base.bean.BaseTitleMultiItem
import com.callenix.base.bean.RecordsBean

class BusinessSchoolFragment : BaseViewDataFragment<FragmentBusinessSchoolBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_business_school

    private lateinit var mAdapter: SchoolAdapter

    /**
     * Holds rows in the same order as the adapter after addData, so a click position indexes
     * straight into it.
     */
    private val dataList = mutableListOf<BaseTitleMultiItem>()

    private var mPdfUrl = ""

    /**
     * Holds the group id from the last emission that had an ebook, and stays empty until one
     * arrives. It is not reset when a later emission has no ebook.
     */
    private var mGroupId = ""

    override fun initData() {
        // The fragment must be hosted by BusinessSchoolActivity; the cast here throws otherwise.
        (activity as BusinessSchoolActivity).mViewModel.pageSchoolLiveData.observe(this) {
            if (it.ebook != null) {
                mViewBinding.layEbook.visibility = View.VISIBLE
                mViewBinding.ivBookCover.setImageURI(it.ebook.image)
                mViewBinding.tvBookName.text = it.ebook.name
                mViewBinding.tvBookIntro.text = it.ebook.intro
                mViewBinding.tvBookTime.text = resources.getString(R.string.str_ebook_time_arrow, it.ebook.showBookTime)
                mPdfUrl = it.ebook.pdfUrl
                mGroupId = it.ebook.ebookGroupId.toString()
            } else {
                mViewBinding.layEbook.visibility = View.GONE
            }
            // The lists are cleared so each new emission replaces the rows instead of appending
            // to them.
            dataList.clear()
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            audioList.clear()
            if (it.reportList == null || it.reportList.isEmpty()) {
                // Null and empty report lists are treated alike: the adapter was just cleared, so
                // only the empty layout shows.
                mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
            } else {
                // For example, two catalogs with 2 and 1 records give 5 rows (header, record,
                // record, header, record) but only 3 audio entries. So the last record is adapter
                // position 4 and audio index 2.
                for (item in it.reportList.indices) {
                    // item type 88 is the catalog header row
                    dataList.add(BaseTitleMultiItem(BaseTitleMultiItem.TYPE_TITLE, it.reportList[item].catalog))
                    for (i in it.reportList[item].contentList.indices) {
                        dataList.add(
                            BaseTitleMultiItem(
                                (it.reportList[item].contentList[i] as RecordsBean).picType,
                                it.reportList[item].contentList[i]
                            )
                        )
                        // Each audio entry wraps the very record object that was put into
                        // dataList, which the child-click lookup depends on.
                        audioList.add((BaseMultiQuickItem(
                            (it.reportList[item].contentList[i]as RecordsBean).picType,
                            it.reportList[item].contentList[i]as RecordsBean
                        )))
                    }
                }
                mAdapter.addData(dataList)
            }
        }
    }

    /**
     * Holds records only, never headers, in display order, and is passed whole to the player
     * together with a start index.
     */
    private val audioList: MutableList<BaseMultiQuickItem> = mutableListOf()
    override fun initView() {

        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = InviteItemDecoration(requireContext(), 1)
        itemDecoration.setDrawable(resources.getColor(R.color.cl_F2F2F2), 1)
        mViewBinding.recycleView.addItemDecoration(itemDecoration)
        mAdapter = SchoolAdapter()
        mViewBinding.recycleView.adapter = mAdapter
        // Header rows carry a non-RecordsBean payload, so clicking them does nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = dataList[position].data
            if (item is RecordsBean) {
                NewsDetailActivity.start(requireContext(), item.id, item.objectType)
            }
        }
        mViewBinding.tvBookTime.setOnClickListener {
            // Passes an empty group id if no ebook has been received yet.
            EbookSelectDateActivity.start(activity, mGroupId)
        }
        mAdapter.addChildClickViewIds(R.id.iv_audio)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_audio){
                val item = mAdapter.getItem(position).data
                if (item is RecordsBean) {
                    // Positions cannot be reused across lists, so the track is found by the same
                    // record instance.
                    for (i in audioList.indices) {
                        if (audioList[i].data === item) {
                            // i counts records only, so it is the track index within audioList
                            // rather than the adapter position.
                            NavigationHelper.openAudio(requireContext(), audioList, i)
                            break
                        }
                    }
                }
            }

        }
    }

}
