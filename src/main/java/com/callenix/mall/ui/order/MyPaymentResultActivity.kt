/*
 * Shows the result of a payment and a paged two-column list of products related to the order. The
 * success flag, amount and order id arrive as intent extras from start() and are read in initData,
 * which also sets the hint and icon and requests the first page. Pull-to-refresh resets the page
 * to 1 and load-more advances it; both go through getData to the view model. One observer on
 * relatedListLiveData uses the shared page number to decide whether to clear the adapter before
 * appending.
 */
package com.callenix.mall.ui.order

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.adapter.ProductListAdapter
import com.callenix.mall.bean.OrderRecordBean
import com.callenix.mall.bean.ProductBean
import com.callenix.mall.databinding.ActivityPayResultBinding
import com.callenix.mall.ui.main.ProductDetailActivity
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class MyPaymentResultActivity : BaseActivity<MallViewModel, ActivityPayResultBinding>() {

    override val mViewModel: MallViewModel by inject()

    private lateinit var mProductAdapter: ProductListAdapter

    /**
     * Shared by the refresh listeners, getData and the observer, so it must be changed before
     * getData is called.
     */
    private var mPageNumber = 1
    private var mPageSize = "10"
    /**
     * Filled in initData before the first getData, so every request carries the order id.
     */
    private var mOrderId = ""


    override fun getLayoutResId(): Int {
        return R.layout.activity_pay_result
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }

        //两列的商品列表
        val gridLayoutManager = GridLayoutManager(this, 2)
        mViewBinding.recycleView.layoutManager = gridLayoutManager
        mProductAdapter = ProductListAdapter(R.layout.item_product_list)
        mViewBinding.recycleView.adapter = mProductAdapter

        //下拉刷新
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }

        //上拉加载的监听
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getData()
        }

        mProductAdapter.setOnItemClickListener { _, _, position ->
            val bean: ProductBean = mProductAdapter.data[position]
            // The id is converted to a string because the detail screen takes a string id.
            ProductDetailActivity.start(this, bean.id.toString())
        }

        mViewBinding.tvViewOrder.setOnClickListener {
            // Only the order id comes from this screen, and the rest of the fields are empty or
            // zero. toInt() throws if mOrderId is not a decimal integer, for example "null" from a
            // missing extra.
            val bean = OrderRecordBean(
                arrayListOf(),
                "",
                mOrderId.toInt(),
                "",
                0,
                "",
                "",
                0.0,
                "",
                0,
                0.0,
                0,
                0.0,
                0.0
            )
            OrderDetailActivity.start(this, bean)
        }
    }

    override fun initData() {
        // A missing extra gives null, and Kotlin's toString() turns that into the text "null".
        mOrderId = intent.getStringExtra(object1).toString()
        val isSuccess = intent.getBooleanExtra(object2, false)
        val amount = intent.getStringExtra(object3)
        if (isSuccess) {
            mViewBinding.tvHint.isSelected = true
            mViewBinding.ivSign.setImageResource(R.drawable.ic_order_success)
            mViewBinding.tvHint.text = "支付成功$amount"
        } else {
            mViewBinding.tvHint.isSelected = false
            mViewBinding.ivSign.setImageResource(R.drawable.ic_order_fail)
            mViewBinding.tvHint.text = "支付失败"
        }

        getData()

        with(mViewModel) {
            relatedListLiveData.observe(this@MyPaymentResultActivity) {
                // Page 1 means a first load or a refresh, so the old rows are dropped; later pages
                // are appended.
                if (mPageNumber == 1) {
                    mProductAdapter.data.clear()
                    mProductAdapter.notifyDataSetChanged()
                }

                mProductAdapter.addData(it.records)
                // Both are closed because either gesture may have started this load.
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun getData() {
        val paramsMap: HashMap<String, String> = HashMap()
        // After two load-mores this sends "3", with pageSize "10".
        paramsMap["pageNum"] = mPageNumber.toString()
        paramsMap["pageSize"] = mPageSize
        paramsMap["orderId"] = mOrderId
        mViewModel.getRelatedList(RetrofitUtil.createJsonRequest(paramsMap))
    }

    companion object {
        /**
         * The keys here must match those read in initData.
         */
        fun start(ctx: Context, orderId: String, isSuccess: Boolean, orderAmount: String) {
            val i = Intent(ctx, MyPaymentResultActivity::class.java)
            i.putExtra(object1, orderId)
            i.putExtra(object2, isSuccess)
            i.putExtra(object3, orderAmount)
            ctx.startActivity(i)
        }
    }
}
