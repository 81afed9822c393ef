/*
 * Checkout screen for buying one SKU. It posts the SKU id and quantity to get a priced order
 * preview, then shows the returned items, address and totals. It also collects an address, invoice
 * details and a remark, submits the order, and passes the returned order string to the Alipay
 * PayTask. getData builds mItemList and submit reuses it, so the submitted items match the latest
 * preview request. Payment runs in coroutineScope, which onDestroy cancels, and its outcome opens
 * MyPaymentResultActivity with the stored order id and the payable text.
 */
package com.callenix.mall.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.R
import com.callenix.mall.adapter.OrderBuyAdapter
import com.callenix.mall.bean.AddressRecordBean
import com.callenix.mall.bean.OrderBuyProductItemBean
import com.callenix.mall.databinding.ActivitySubmitOrderBinding
import com.callenix.mall.ui.info.AddressListActivity
import com.callenix.mall.ui.order.MyPaymentResultActivity
import com.callenix.mall.ui.pop.InvoiceEditPop
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SubmitOrderActivity : BaseActivity<MallViewModel, ActivitySubmitOrderBinding>() {
    override val mViewModel: MallViewModel by inject()

    private lateinit var mAdapter: OrderBuyAdapter
    private var mPopInvoice: InvoiceEditPop? = null
    /**
     * Request payload for the items: getData clears and refills it with one entry holding skuId
     * and quantity, and submit sends this same list.
     */
    private val mItemList: MutableList<HashMap<String, String>> = mutableListOf()
    /**
     * One count shared by every row: an add or remove click on any row changes this value and
     * writes it into that row.
     */
    private var mQuantity = 1 // 商品数量
    /**
     * Empty until the first preview or an address pick fills it; initData uses this emptiness to
     * decide whether to take the server's address.
     */
    private var mAddressId = "" // 地址id
    private var mOrderId = "" // 下单成功的orderId
    /**
     * Filled only by the invoice popup callback; submit copies every key into the order request.
     */
    private val invoiceParam = HashMap<String, String>()
    /**
     * Used only by pay; cancelled in onDestroy so a pending payment coroutine stops with the
     * activity.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)


    override fun initView() {
        whiteBar()

        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderBuyAdapter(R.layout.item_order_buy)
        mViewBinding.recycleView.adapter = mAdapter
        setListener()
    }

    private fun setListener() {
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        // 调整商品数量
        mAdapter.addChildClickViewIds(R.id.tv_add, R.id.tv_remove)
        // getData runs after every child click, so each tap reloads the preview; e.g. count 1, tap
        // add gives 2, the row shows 2, and the preview is requested with quantity 2.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_add) {
                (mAdapter.data[position] as? OrderBuyProductItemBean)?.run {
                    this@SubmitOrderActivity.mQuantity++
                    quantity = this@SubmitOrderActivity.mQuantity
                    mAdapter.notifyItemChanged(position)
                }
            } else if (view.id == R.id.tv_remove) {
                // At 1 a remove tap changes nothing, so the quantity stays at least 1.
                if (mQuantity > 1) {
                    this@SubmitOrderActivity.mQuantity--
                    (mAdapter.data[position] as? OrderBuyProductItemBean)?.run {
                        quantity = this@SubmitOrderActivity.mQuantity
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
            getData()
        }
        // 收货地址
        mViewBinding.layAddress.setOnClickListener {
            AddressListActivity.start(this)
        }
        // 发票抬头
        mViewBinding.tvInvoice.setOnClickListener {
            showInvoiceEdit()
        }
        // 提交订单
        mViewBinding.btnCommit.setOnClickListener {
            // Checks the shown text, not mAddressId, so an address row blanked by setAddress
            // blocks submission.
            if (mViewBinding.tvAddress.text.toString().isEmpty()) {
                ToastUtil.showToast("收货地址不可为空")
            } else if (mViewBinding.tvInvoice.text.toString().isEmpty()) {
                ToastUtil.showToast("发票信息不可为空")
            } else {
                showPaySelect()
            }

        }
    }


    override fun getLayoutResId(): Int = R.layout.activity_submit_order

    override fun initData() {
        getData()

        // Runs on every reload, including after a quantity change; the server's address is taken
        // only on the first load, so an address the user picked stays picked.
        mViewModel.orderBuyLiveData.observe(this) {
            mAdapter.setList(it.itemList)

            if (mAddressId.isEmpty()) {
                mAddressId = it.addressId.toString()
                setAddress(it.cityArea + it.address, it.name, it.mobile)
            }
            // The total and payable labels both use totalAmount; toResult later passes tvPayable's
            // text on.
            mViewBinding.tvTotalCount.text = resources?.getString(R.string.totalQuantity, it.totalQuantity.toString())
            mViewBinding.tvProductTotalPrice.text =
                resources?.getString(R.string.str_product_price, it.productAmount.toString())
            mViewBinding.tvShippingFee.text = resources?.getString(R.string.str_product_price, it.shippingFee.toString())
            mViewBinding.tvTotalAmount.text = resources?.getString(R.string.str_product_price, it.totalAmount.toString())
            mViewBinding.tvPayable.text = resources?.getString(R.string.str_product_price, it.totalAmount.toString())
        }

        // The id is stored before pay because toResult reads mOrderId once payment returns.
        mViewModel.submitOrderLiveData.observe(this) {
            mOrderId = it.id.toString()
            pay(it.aliPayOrderStr)
        }
    }

    private fun setAddress(site: String, name: String?, mobile: String?) {
        // A missing name is treated as no address: the texts are blanked and name and mobile
        // hidden, leaving tvAddress empty for the commit check.
        if (name.isNullOrEmpty()) {
            mViewBinding.tvAddress.text = ""
            mViewBinding.tvName.text = ""
            mViewBinding.tvMobile.text = ""
            mViewBinding.tvName.visibility = View.GONE
            mViewBinding.tvMobile.visibility = View.GONE
        } else {
            mViewBinding.tvName.visibility = View.VISIBLE
            mViewBinding.tvMobile.visibility = View.VISIBLE
            mViewBinding.tvAddress.text = site
            mViewBinding.tvName.text = name
            mViewBinding.tvMobile.text = mobile
        }
    }

    private fun getData() {
        mItemList.clear()
        // The SKU id comes from the extra that start() stored as a string; a missing extra becomes
        // the text "null" through toString.
        mItemList.add(hashMapOf(Pair("skuId", intent.getStringExtra(object1).toString()),
            Pair("quantity", mQuantity.toString())))
        mViewModel.getOrderBuy(RetrofitUtil.createObjectJsonRequest(
            hashMapOf<String, Any>(
                Pair("itemList", mItemList)
            ))
        )
    }


    private fun submit() {
        val remark = mViewBinding.etRemark.text.toString().trim()
        val params = hashMapOf<String, Any>().apply {
            putAll(invoiceParam)
            // orderId is sent blank and payType is fixed to 2; the invoice keys are put first, so
            // these later puts win on any shared key.
            put("orderId", "")
            put("itemList", mItemList)
            put("payType", "2")
            put("addressId", mAddressId)
            put("remark", remark)
        }
        mViewModel.getSubmitOrder(RetrofitUtil.createObjectJsonRequest(params))
    }

    /**
     * 显示支付选择Dialog
     */
    private fun showPaySelect() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val payDialog: View = layoutInflater.inflate(R.layout.pop_pay_select, null)
        bottomSheetDialog.setContentView(payDialog)//设置弹框参数
        bottomSheetDialog.show()


        // Only this button continues; closing the sheet any other way submits nothing.
        val btnCommit = payDialog.findViewById<Button>(R.id.btn_commit)
        btnCommit.setOnClickListener {
            submit()
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * 显示发票信息填写
     */
    private fun showInvoiceEdit() {
        // The popup and its callback are built once and reused on later opens.
        if (mPopInvoice == null)
            mPopInvoice =
                InvoiceEditPop(this) { invoiceType, name, companyName, companyTaxNumber, companyPhone, companyAddress, userPhone, email ->
                    val t = invoiceType

                    invoiceParam["titleType"] = "$t"
                    invoiceParam["invoiceMobile"] = userPhone
                    // Type 1 uses the personal name as the title and any other type uses the
                    // company name; tax number, register address and phone are stored either way.
                    invoiceParam["invoiceTitle"] =
                        if (t == 1) name
                        else companyName
                    invoiceParam["taxNumber"] = companyTaxNumber
                    invoiceParam["registerAddress"] = companyAddress
                    invoiceParam["registerPhone"] = companyPhone
                    invoiceParam["invoiceEmail"] = email

                    mViewBinding.tvInvoice.text = if (t == 1) "电子-个人" else "电子-企业"
                }
        mPopInvoice?.showPopupWindow(mViewBinding.root)
    }

    fun toResult(isSuccess: Boolean) {
        MyPaymentResultActivity.start(this, mOrderId, isSuccess, mViewBinding.tvPayable.text.toString())
    }

    /**
     * 支付宝支付
     */
    fun pay(orderInfo: String) {
        // payV2 blocks until Alipay returns, so it runs on Dispatchers.IO; handlePaymentResult
        // switches back to Main for the UI work.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val alipay = PayTask(this@SubmitOrderActivity)
                val result = alipay.payV2(orderInfo, true)
                handlePaymentResult(result)
            }
        }
    }

    /**
     * 处理支付宝支付结果
     */
    suspend fun handlePaymentResult(result: Map<String, String>?) {
        // Only resultStatus 9000 counts as success; a null map, a missing key or any other code
        // shows failure and still opens the result screen.
        val resultStatus = result?.get("resultStatus") ?: ""
        withContext(Dispatchers.Main) {
            when (resultStatus) {
                "9000" -> {
                    ToastUtil.showToast("支付成功")
                    toResult(true)
                }
                else -> {
                    ToastUtil.showToast("支付失败")
                    toResult(false)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the address picker: it replaces mAddressId, so later preview reloads keep this
        // choice.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val addressBean = data?.getSerializableExtra(object5) as AddressRecordBean
            mAddressId = addressBean.id.toString()
            setAddress(addressBean.cityArea + addressBean.address, addressBean.name, addressBean.mobile)
        }
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * skuId is stored as a string because getData reads it back with getStringExtra.
         */
        fun start(ctx: Context, skuId: Int) {
            val intent = Intent(ctx, SubmitOrderActivity::class.java)
            intent.putExtra(object1, skuId.toString())
            ctx.startActivity(intent)
        }
    }


}
