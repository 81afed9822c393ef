/*
 * Shows one gold-coin exchange order. start puts the order id into the intent under
 * BaseActivity.object1. getData reads it back and asks the view model for the order detail, and
 * the coinOrderDetailLiveData observer fills the recipient, address, product, price, time and
 * order number views. Tapping the product opens its detail page, using the goodsId held in that
 * same LiveData.
 */
package com.callenix.mall.ui.score

import android.content.Context
import android.content.Intent
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.bean.CoinOrderDetailBean
import com.callenix.mall.databinding.ActivityCoinExchangeDetailBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class CoinExChangeDetailActivity : BaseActivity<MallViewModel, ActivityCoinExchangeDetailBinding>() {
    override val mViewModel: MallViewModel by inject<MallViewModel>()
    override fun getLayoutResId() = R.layout.activity_coin_exchange_detail
    companion object {
        fun start(ctx: Context, orderId: String) {
            val intent = Intent(ctx, CoinExChangeDetailActivity::class.java)
            intent.putExtra(BaseActivity.object1, orderId)
            ctx.startActivity(intent)
        }
    }

    override fun initView() {
        statusBarColor(com.callenix.base.R.color.cl_red_F54D42, false)

        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewBinding.layProduct.setOnClickListener {
            // Before the detail has loaded, value is null and the tap does nothing.
            val goodsId = mViewModel.coinOrderDetailLiveData.value?.goodsId ?: return@setOnClickListener
            CoinProductDetailActivity.start(this, goodsId.toString())
        }
    }

    override fun initData() {
        // The request is sent before the observer is attached; the observer still gets the result
        // when the LiveData delivers it.
        getData()
        mViewModel.coinOrderDetailLiveData.observe(this) {
            // Fields are joined with a comma, so a name and a mobile number show as "name,mobile";
            // the count and price below get item and gold-coin unit suffixes.
            mViewBinding.tvNameMobile.text = "${it.recipientName},${it.mobile}"
            mViewBinding.tvAddress.text = "${it.cityArea},${it.address}"
            mViewBinding.ivCover.setImageRound(it.imgUrl)
            mViewBinding.tvProductName.text = it.goodsName
            mViewBinding.tvProductCount.text = "${it.goodsCount}件"
            mViewBinding.tvPrice.text = "${it.goldPrice}金币"
            mViewBinding.tvTime.text = it.createTime
            mViewBinding.tvOrderNo.text = it.orderNo
        }
    }

    private fun getData() {
        // getStringExtra can return null, so a missing extra becomes the text "null" here and is
        // sent as the orderId.
        val orderNo = intent.getStringExtra(BaseActivity.object1).toString()
        val hashMap = HashMap<String, String>()
        hashMap["orderId"] = orderNo
        val body = RetrofitUtil.createJsonRequest(hashMap)
        mViewModel.getCoinOrderDetail(body)
    }
}
