/*
 * Shows one mall order's detail screen. The order passed in the launch intent supplies an id and
 * order number, which are sent as a JSON body to fetch the full detail. The detail observer then
 * fills in the status icon, address, product, amounts, times and action buttons. Each action
 * button opens a TipsDialog and calls the view model with the launch order. Cancel, confirm and
 * both refund results reload the detail so the buttons follow the new state; delete closes the
 * screen, and pay hands the returned string to AsyncPaymentManager.
 */
package com.callenix.mall.ui.order

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.TipsDialog
import com.callenix.mall.R
import com.callenix.mall.bean.OrderRecordBean
import com.callenix.mall.databinding.ActivityOrderDetailBinding
import com.callenix.mall.ui.main.SubmitOrderActivity
import com.callenix.mall.utils.AsyncPaymentManager
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject
import java.util.HashMap

/*
 *订单详情
 **/
class OrderDetailActivity : BaseActivity<MallViewModel, ActivityOrderDetailBinding>() {
    companion object {
        /**
         * Stores the bean under BaseActivity.object1, the same key initData reads back with
         * getSerializableExtra; a null bean is allowed and leaves the screen with no order.
         */
        fun start(ctx: Context, mBean: OrderRecordBean?) {
            val intent = Intent(ctx, OrderDetailActivity::class.java)
            intent.putExtra(BaseActivity.object1, mBean)
            ctx.startActivity(intent)
        }
    }

    /**
     * The order as launched. Only its id, orderNo and skuId are read here, and it is the argument
     * to every view model action; the refreshed detail never replaces it.
     */
    private var mOrderBean: OrderRecordBean? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_detail
    }

    override val mViewModel: MallViewModel by inject()

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setListener()
    }

    override fun initData() {
        // A missing extra yields null. In that case every button action is skipped by its null
        // check, and the detail request sends the text "null" as orderId.
        mOrderBean = intent.getSerializableExtra(object1) as OrderRecordBean?
        refreshData()
        mViewModel.orderDetailLiveData.observe(this) {
            //订单详情
            mViewBinding.tvOrderDesc.text = it.orderFlagDesc
            // Flags 0 to 4 each map to their own icon; any other value falls back to a dot
            // drawable from the base module.
            when {
                it.orderFlag == 4 -> {//订单取消
                    mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_cancel)
                }
                it.orderFlag == 1 -> {//待发货
                    mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_pack)
                }
                it.orderFlag == 2 -> {//运输中
                    mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_transit)
                }
                it.orderFlag == 0 -> {//待支付
                    mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_pay)
                }
                it.orderFlag == 3 -> {//已签收
                    mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_received)
                }
                else -> {
                    mViewBinding.ivOrderFlag.setImageResource(com.callenix.base.R.drawable.shape_dot_selected)
                }
            }
            // City area and street address are concatenated with no separator.
            mViewBinding.tvAddress.text = it.cityArea + it.receiverAddress
            mViewBinding.tvName.text = it.receiverName
            mViewBinding.tvMobile.text = it.receiverPhone
            mViewBinding.tvRemark.text = it.remark
            mViewBinding.tvApplyRefound.isVisible = it.applyFlag == 1
            // Reads index 0 of itemList, so the detail has to carry at least one item; any further
            // items are not shown.
            val item = it.itemList[0]
            mViewBinding.ivCover.setImageURI(item.imageUrl)
            mViewBinding.tvProductName.text = item.productName
            mViewBinding.tvPrice.text = item.price.toString()
            mViewBinding.tvQuantity.text =
                resources?.getString(R.string.orderQuantity, item.quantity.toString())
            mViewBinding.tvShippingFee.text = resources?.getString(
                R.string.str_product_price,
                it.shippingFee.toString()
            )
            // The shipping fee appears twice, once with the price format above and once with the
            // orderShipping format.
            mViewBinding.tvOrderShipping.text =
                resources?.getString(
                    R.string.orderShipping,
                    it.shippingFee.toString()
                )
            mViewBinding.tvOrderTotalAmount.text =
                resources?.getString(
                    R.string.str_product_price,
                    it.totalAmount.toString()
                )
            mViewBinding.tvOrderNo.text = "订单编号:${it.orderNo}"
            mViewBinding.tvPayTypeName.text = "支付方式:${it.payTypeName}"
            mViewBinding.tvCreateTime.text = "创建时间:${it.createTime}"
            // When payTime or deliveryTime is null or empty, the view is left untouched and keeps
            // its previous or layout text.
            if (!it.payTime.isNullOrEmpty()) {
                mViewBinding.tvPayTime.text = "付款时间:${it.payTime}"
            }
            if (!it.deliveryTime.isNullOrEmpty()) {
                mViewBinding.tvDeliveryTime.text = "发货时间:${it.deliveryTime}"
            }

            // Each button is visible only while the server's buttons list holds its exact key;
            // matching is case sensitive, so the refund key must be lowercase "applyrefund".
            mViewBinding.layButtons.btnOrderCancel.isVisible =
                it.buttons.contains("cancel")//取消订单
            mViewBinding.layButtons.btnOrderRepeatBuy.isVisible =
                it.buttons.contains("repeatBuy")//再次购买
            mViewBinding.layButtons.btnOrderDelete.isVisible =
                it.buttons.contains("delete")
            mViewBinding.layButtons.btnOrderPay.isVisible = it.buttons.contains("pay")
            mViewBinding.layButtons.btnOrderConfirm.isVisible =
                it.buttons.contains("confirm")//确认收货
            mViewBinding.layButtons.btnOrderApplyRefund.isVisible =
                it.buttons.contains("applyrefund")
            mViewBinding.layButtons.btnOrderDeleteRefund.isVisible =
                it.buttons.contains("deleterefund")
            mViewBinding.layButtons.btnOrderRefundProgress.isVisible =
                it.buttons.contains("progress")

        }
        mViewModel.orderDeleteLiveData.observe(this) {
            //删除订单
            ToastUtil.showToast("删除成功")
            finish()
        }
        mViewModel.orderCancelLiveData.observe(this) {
            //取消订单
            refreshData()
        }
        mViewModel.orderConfirmLiveData.observe(this) {
            //确定收货
            refreshData()
        }
        // After a refund request, the detail reloads and the refund progress screen opens on top.
        mViewModel.applyRefoundLiveData.observe(this) {
            //申请退款
            refreshData()
            toRefoundProgress()

        }
        mViewModel.cancelRefoundLiveData.observe(this) {
            //取消退款
            refreshData()
            toRefoundProgress()
        }
        // A new AsyncPaymentManager is created for each pay result and given only aliPayOrderStr.
        mViewModel.orderPayLiveData.observe(this) {
            //再次支付
            AsyncPaymentManager(this).pay(it.aliPayOrderStr)

        }
    }

    /**
     * With no order, both arguments become the text "null", because toString is called on a null
     * value.
     */
    private fun toRefoundProgress() {
        RefoundProgressActivity.start(
            this,
            mOrderBean?.id.toString(),
            mOrderBean?.orderNo.toString()
        )
    }

    /**
     * A missing orderNo is sent as an empty string, while a missing id is sent as "null".
     */
    private fun refreshData() {
        //请求详情
        getData(mOrderBean?.id.toString(), mOrderBean?.orderNo ?: "")
    }


    private fun setListener() {
        //再次购买
        mViewBinding.layButtons.btnOrderRepeatBuy.setOnClickListener {
            // Falls back to sku 0 when there is no order or it has no skuId.
            SubmitOrderActivity.start(this, mOrderBean?.skuId ?: 0)

        }
        mViewBinding.layButtons.btnOrderPay.setOnClickListener {
            mOrderBean?.let {
                mViewModel.getAgainOrderPay(it)
            }
        }
        //取消订单
        mViewBinding.layButtons.btnOrderCancel.setOnClickListener {
            showCancel()
        }
        mViewBinding.layButtons.btnOrderDelete.setOnClickListener {
            showDelete()
        }
        //确定收货
        mViewBinding.layButtons.btnOrderConfirm.setOnClickListener {
            showConfirm()
        }
        //申请退款
        mViewBinding.layButtons.btnOrderApplyRefund.setOnClickListener {
            showRequestRefund()
        }
        // The standalone refund text, visible when applyFlag is 1, opens the same confirmation as
        // the refund button.
        mViewBinding.tvApplyRefound.setOnClickListener {
            showRequestRefund()
        }
        //取消退款
        mViewBinding.layButtons.btnOrderDeleteRefund.setOnClickListener {
            showCancelRefund()
        }
        //退款进度
        mViewBinding.layButtons.btnOrderRefundProgress.setOnClickListener {
            toRefoundProgress()
        }

    }

    /**
     * Builds the two-field map and turns it into a JSON body through
     * RetrofitUtil.createJsonRequest; the answer comes back through orderDetailLiveData.
     */
    private fun getData(orderId: String, orderNo: String) {
        val body = HashMap<String, String>()
        body["orderId"] = orderId
        body["orderNo"] = orderNo
        mViewModel.getOrderDetail(RetrofitUtil.createJsonRequest(body))
    }

    private fun showCancelRefund() {
        // The refund cancellation request is issued only from the callback handed to TipsDialog,
        // and only when an order is present.
        TipsDialog(this, { _, _ ->
            mOrderBean?.let {
                mViewModel.getCancelRefound(it)
            }
        }).show("是否取消退款?")
    }

    private fun showCancel() {
        TipsDialog(this, { _, _ ->
            mOrderBean?.let {
                mViewModel.getOrderCancel(it)
            }
        }).show("是否取消订单?")
    }

    private fun showDelete() {
        TipsDialog(this, { _, _ ->
            mOrderBean?.let {
                mViewModel.getOrderDelete(it, -1)
            }
        }).show("是否删除订单?")
    }

    private fun showConfirm() {
        TipsDialog(this, { _, _ ->
            mOrderBean?.let {
                mViewModel.getOrderConfirm(it)
            }
        }).show("是否确认收货?")
    }

    private fun showRequestRefund() {
        TipsDialog(this, { _, _ ->
            mOrderBean?.let {
                mViewModel.getApplyRefound(it)
            }
        }).show("是否申请退款?")
    }
}
