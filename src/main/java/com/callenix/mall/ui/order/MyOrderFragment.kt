/*
 * Shows a paged list of the user's orders, either regular orders or after-sale refund orders
 * depending on a flag argument, and lets each row start order actions. getInstance stores the
 * status and flag, initView picks one of two adapters from the flag, and lazyInitData reads the
 * status and subscribes to the host activity's search text and to view-model results. getData
 * sends the current page, search key, status and flag; a page-1 result replaces the rows and later
 * pages append. Actions confirmed in a TipsDialog call the view model, and most results reload
 * page 1, while a delete removes one row locally and a pay result starts AsyncPaymentManager.
 */
package com.callenix.mall.ui.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenix.base.base.ParentBaseFragment
import com.callenix.base.view.TipsDialog
import com.callenix.mall.R
import com.callenix.mall.adapter.OrderListAdapter
import com.callenix.mall.adapter.OrderRefoundAdapter
import com.callenix.mall.bean.OrderRecordBean
import com.callenix.mall.databinding.FragmentMyOrderBinding
import com.callenix.mall.ui.main.SubmitOrderActivity
import com.callenix.mall.utils.AsyncPaymentManager
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

/**
 * 我的订单
 */
class MyOrderFragment : ParentBaseFragment<MallViewModel, FragmentMyOrderBinding>() {

    override val mViewModel by inject<MallViewModel>()
    /**
     * Only one of the two adapters is created in initView, so the other stays null and every ?.
     * call on it does nothing.
     */
    private var mAdapter: OrderListAdapter? = null
    private var mRefoundAdapter: OrderRefoundAdapter? = null
    /**
     * Page counter starting at 1; the list observer clears the rows only when it is 1, so every
     * full reload must reset it first.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"
    private var mSearchKey = ""
    private var mStatus = ""
    private var mAfterSaleFlag = ""
    /**
     * Set only after the user confirms a delete, so the delete observer can find that order's row
     * by id.
     */
    private var mDeleteBean: OrderRecordBean? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_order
    }

    override fun initView() {
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        // A missing argument gives an empty string, which selects the regular order list; only "1"
        // selects the refund list.
        mAfterSaleFlag = arguments?.getString(ParentBaseFragment.object2, "").toString()
        if (mAfterSaleFlag == "1") {
            mRefoundAdapter = OrderRefoundAdapter(R.layout.item_order_refound)
            mViewBinding.recycleView.adapter = mRefoundAdapter
        } else {
            mAdapter = OrderListAdapter(R.layout.item_order_list)
            mViewBinding.recycleView.adapter = mAdapter
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        // The counter is incremented before fetching, e.g. from 1 to 2, so the observer appends
        // the result instead of clearing.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            ++mPageNumber
            getData()
        }
        // Runs only in regular mode, because mAdapter is null when the flag is "1".
        mAdapter?.apply {
            addChildClickViewIds(
                R.id.btn_order_repeat_buy, R.id.btn_order_confirm, R.id.btn_order_refund_progress, R.id.btn_order_delete,
                R.id.btn_order_cancel, R.id.btn_order_apply_refund, R.id.btn_order_delete_refund, R.id.btn_order_pay
            )
            // The row is read from the adapter's current data at click time, so the position
            // matches what is shown.
            setOnItemChildClickListener { adapter, view, position ->
                mAdapter?.data?.get(position)?.let {
                    clickItemChildClick(view.id, it, position)
                }
            }
        }
        mRefoundAdapter?.apply {
            // Refund rows expose only the delete-refund and progress buttons, both routed to the
            // same handler as regular rows.
            addChildClickViewIds(R.id.btn_order_delete_refund, R.id.btn_order_refund_progress)
            setOnItemChildClickListener { adapter, view, position ->
                mRefoundAdapter?.data?.get(position)?.let {
                    clickItemChildClick(view.id, it, position)
                }
            }
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            toOrderDetail(mAdapter?.data?.get(position))
        }
        mRefoundAdapter?.setOnItemClickListener { adapter, view, position ->
            toOrderDetail(mRefoundAdapter?.data?.get(position))
        }
    }

    /**
     * 点击子控件的回调
     */
    private fun clickItemChildClick(viewId: Int, bean: OrderRecordBean, position: Int) {
        // A view id that matches no branch does nothing.
        when (viewId) {
            R.id.btn_order_repeat_buy -> {
                // Repeat purchase and payment skip the confirmation dialog; the other write
                // actions go through one.
                SubmitOrderActivity.start(requireContext(), bean.skuId)
            }
            R.id.btn_order_confirm -> {//确认收货
                showConfirm(bean)
            }
            R.id.btn_order_delete -> {//删除
                showDelete(bean, position)
            }
            R.id.btn_order_cancel -> {//取消订单
                showCancel(bean)
            }
            R.id.btn_order_apply_refund -> {//申请退款
                showRequestRefund(bean)
            }
            R.id.btn_order_delete_refund -> {//取消退款
                showCancelRefund(bean)
            }
            R.id.btn_order_refund_progress -> {//退款进度
                toRefoundProgress(bean)
            }
            R.id.btn_order_pay -> {//支付宝支付
                // The payment result arrives later through orderPayLiveData, which starts the
                // payment flow.
                mViewModel.getAgainOrderPay(bean)
            }

        }
    }

    /**
     * 取消退款的确认弹框
     */
    private fun showCancelRefund(bean: OrderRecordBean) {
        // The lambda runs only when the dialog is confirmed; the view-model result then triggers a
        // page-1 reload through cancelRefoundLiveData.
        TipsDialog(requireContext(), { _, _ ->
            mViewModel.getCancelRefound(bean)
        }).show("是否取消退款?")
    }

    /**
     * 申请退款的确认弹框
     */
    private fun showRequestRefund(bean: OrderRecordBean) {
        TipsDialog(requireContext(), { _, _ ->
            mViewModel.getApplyRefound(bean)
        }).show("是否申请退款?")
    }

    /**
     * 删除的确认弹框
     */
    private fun showDelete(bean: OrderRecordBean, position: Int) {
        // mDeleteBean is assigned before the request so it already holds this order when
        // orderDeleteLiveData fires.
        TipsDialog(requireContext(), { _, _ ->
            mDeleteBean = bean
            mViewModel.getOrderDelete(bean, position)
        }).show("是否删除订单?")
    }

    /**
     * 取消订单的确认弹框
     */
    private fun showCancel(bean: OrderRecordBean) {

        TipsDialog(requireContext(), { _, _ ->
            mViewModel.getOrderCancel(bean)
        }).show("是否取消订单?")
    }

    /**
     * 确认收货的确认弹框
     */
    private fun showConfirm(bean: OrderRecordBean) {
        TipsDialog(requireContext(), { _, _ ->
            mViewModel.getOrderConfirm(bean)
        }).show("是否确认收货?")
    }

    /**
     * 跳转订单详情
     */
    private fun toOrderDetail(mBean: OrderRecordBean?) {
        OrderDetailActivity.start(requireContext(), mBean)
    }

    /**
     * 跳转退款进度
     */
    private fun toRefoundProgress(mBean: OrderRecordBean?) {
        RefoundProgressActivity.start(requireContext(), mBean?.id.toString(), mBean?.orderNo.toString())
    }

    /**
     * Going back to page 1 makes the list observer replace the current rows instead of adding to
     * them.
     */
    private fun refreshData() {
        mPageNumber = 1
        getData()
    }

    override fun lazyInitData() {
        mStatus = arguments?.getString(ParentBaseFragment.object1, "").toString()
        (activity as MyOrderActivity).mViewModel.strSearch.observe(this, Observer {
            mSearchKey = it
            mPageNumber = 1
            getData()
        })
        //订单列表
        mViewModel.orderListLiveData.observe(this, Observer {
            // For example, a page-1 result with no records clears the list and shows the empty
            // layout, while a page-3 result only appends.
            if (mPageNumber == 1) {
                if (mAfterSaleFlag == "1") {
                    mRefoundAdapter?.data?.clear()
                    mRefoundAdapter?.notifyDataSetChanged()
                    if (it.records.isNullOrEmpty()) {
                        mRefoundAdapter?.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                    }
                } else {
                    mAdapter?.data?.clear()
                    mAdapter?.notifyDataSetChanged()
                    if (it.records.isNullOrEmpty()) {
                        mAdapter?.setEmptyView(com.callenix.base.R.layout.layout_empty_data)
                    }
                }
            }
            // Records go to whichever adapter is active for this fragment's mode.
            if (mAfterSaleFlag == "1") {
                mRefoundAdapter?.addData(it.records)
            } else {
                mAdapter?.addData(it.records)
            }

            // Both finish calls are made because either the pull-to-refresh or the load-more
            // gesture may have started this fetch.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        })

        //订单删除
        mViewModel.orderDeleteLiveData.observe(this, Observer {
            // This removes the row of the order confirmed in the delete dialog, looked up by id
            // in the current list, without reloading the list.
            val index = mAdapter?.data?.indexOfFirst { b -> b.id == mDeleteBean?.id } ?: -1
            // indexOfFirst gives -1 when the order is not in the list, and the elvis gives -1 when
            // mAdapter is null, so no row is removed in those cases.
            if (index >= 0) {
                mAdapter?.data?.removeAt(index)
                mAdapter?.notifyItemRemoved(index)
            }
        })
        //订单取消
        mViewModel.orderCancelLiveData.observe(this, Observer {
            refreshData()
        })
        //订单确认
        mViewModel.orderConfirmLiveData.observe(this, Observer {
            refreshData()
        })
        //申请退款
        mViewModel.applyRefoundLiveData.observe(this, Observer {
            refreshData()
        })
        //取消退款
        mViewModel.cancelRefoundLiveData.observe(this, Observer {
            refreshData()
        })
        //订单支付
        mViewModel.orderPayLiveData.observe(this, Observer { bean ->
            activity?.let {
                // The payment string is used only while the fragment is attached to an activity.
                AsyncPaymentManager(it).pay(bean.aliPayOrderStr)
            }

        })
    }

    private fun getData() {
        // Every value is sent as a string, e.g. pageNum "2", pageSize "10", and an empty searchKey
        // when no search was entered.
        val map = HashMap<String, String>()
        map["pageNum"] = mPageNumber.toString()
        map["pageSize"] = mPageSize
        map["searchKey"] = mSearchKey
        map["status"] = mStatus
        map["afterSaleFlag"] = mAfterSaleFlag
        mViewModel.getOrderList(RetrofitUtil.createJsonRequest(map))
    }

    //界面刷新之后刷新数据
    override fun onResume() {
        // Reloads page 1 each time the fragment resumes, e.g. after returning from an order detail
        // or a submit screen.
        super.onResume()
        refreshData()
    }

    companion object {
        /**
         * @param groupId 订单状态
         * @param afterSaleFlag 是否是售后订单
         */
        fun getInstance(groupId: String, afterSaleFlag: String): Fragment {
            // The status goes under object1 and the after-sale flag under object2; lazyInitData
            // and initView read them back under those keys.
            val fragment = MyOrderFragment()
            val args = Bundle()
            args.putString(ParentBaseFragment.object1, groupId)
            args.putString(ParentBaseFragment.object2, afterSaleFlag)
            fragment.arguments = args
            return fragment
        }

    }
}
