/*
 * Shows a paged list of service reports inside BusinessSchoolActivity. Refresh and load-more
 * gestures set the page number and ask the host activity's view model for that page. An observer
 * on the view model's list LiveData merges each result into the adapter and ends both indicators.
 * Tapping a row opens its PDF.
 */
package cn.com.peldetix.zgjyb.ui.activity.pageService

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.FragmentServiceReportResearchBinding
import cn.com.peldetix.zgjyb.ui.activity.pdf.PdfReaderActivity
import cn.com.peldetix.zgjyb.ui.adapter.pageService.ServiceReportResearchAdapter

import com.callenix.base.base.BaseViewDataFragment
import com.callenix.net.request.RetrofitUtil

class ReportResearchFragment : BaseViewDataFragment<FragmentServiceReportResearchBinding>(){

    private lateinit var mAdapter: ServiceReportResearchAdapter

    /**
     * One-based page to request next. Refresh resets it to 1, and the observer checks for 1 to
     * decide whether to clear the list first.
     */
    private var mPageNumber: Int = 1
    private var mPageSize: String = "10"

    override fun getLayoutResId(): Int = R.layout.fragment_service_report_research

    override fun initView() {
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ServiceReportResearchAdapter(R.layout.item_service_report_research)
        mViewBinding.recycleView.adapter = mAdapter

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber += 1
            getData()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            PdfReaderActivity.startActivity(requireContext(),mAdapter.data[position].pdfUrl)
        }
    }

    override fun initData() {
        getData()
        // The host must be BusinessSchoolActivity; any other host makes this cast throw.
        val serviceReportListLiveData = (activity as BusinessSchoolActivity).mViewModel.serviceReportListLiveData
        serviceReportListLiveData.observe(this) {
            // The first page replaces whatever the list showed before
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            when {
                it.records.isNotEmpty() -> {
                    mAdapter.addData(it.records)
                }
                // An empty later page adds nothing, so only an empty first page shows the empty
                // view.
                mPageNumber == 1 -> {
                    mAdapter.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                }
            }

            // Both calls are made because the same observer serves refresh and load-more
            // responses.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * After two load-mores from page 1 this sends pageNum "3" and pageSize "10" as a JSON request.
     */
    private fun getData() {
        val map: HashMap<String, String> = HashMap()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize

        (activity as BusinessSchoolActivity).mViewModel.getServiceReportList(RetrofitUtil.createJsonRequest(map))
    }
}
