/*
 * Shows one coin-mall product and lets the user go on to order it. start passes the product id as
 * a string extra under BaseActivity.object1. initData reads it back, sends it as goodsId in a JSON
 * request through MallViewModel, and observes coinProductDetailLiveData to fill the banner and
 * text fields. The commit button hands the latest loaded product to CoinSubmitOrderActivity.
 */
package com.callenix.mall.ui.score

import android.content.Context
import android.content.Intent
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.adapter.ProductDetailBannerAdapter
import com.callenix.mall.bean.CoinMallBean
import com.callenix.mall.databinding.ActivityCoinProductDetailBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class CoinProductDetailActivity : BaseActivity<MallViewModel, ActivityCoinProductDetailBinding>() {
    override val mViewModel: MallViewModel by inject()

    override fun getLayoutResId() = R.layout.activity_coin_product_detail

    companion object {
        fun start(ctx: Context, productId: String) {
            val intent = Intent(ctx, CoinProductDetailActivity::class.java)
            intent.putExtra(BaseActivity.object1, productId)
            ctx.startActivity(intent)
        }
    }


    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The banner follows the activity lifecycle, auto-plays and loops with an interval of 3,
        // and gets its images only when detail data arrives.
        mViewBinding.bannerViewpager.apply {
            setLifecycleRegistry(lifecycle)
            setAutoPlay(true)
            setCanLoop(true)
            setInterval(3)
            setAdapter(ProductDetailBannerAdapter())
        }
        mViewBinding.btnCommit.setOnClickListener {
            // Before the detail has loaded the value is null, so a tap does nothing.
            mViewModel.coinProductDetailLiveData.value?.let {
                CoinSubmitOrderActivity.start(
                    this,
                    it
                )
            }
        }
    }

    override fun initData() {
        // If the extra is missing, toString on the null result gives the text "null", which is
        // then sent as the id.
        val productId = intent.getStringExtra(BaseActivity.object1).toString()
        getData(productId)
        mViewModel.coinProductDetailLiveData.observe(this) {
            mViewBinding.apply {
                bannerViewpager.create(it.detailImgUrls)
                tvProductName.text = it.name
                tvProductPrice.text = it.goldPrice.toString() + "金币"
                tvExchangeCount.text = "已兑${it.exchangedCount}"
                tvExchangeRequire.text = it.exchangeRequire
                tvExchangeNotice.text = it.exchangeNotice
                tvCityFreight.text = it.cityFreight
                tvAttention.text = it.attention
                tvRightsNotice.text = it.rightsNotice
            }
        }
    }

    private fun getData(mProductId:String){
        val map=HashMap<String,String>()
        map["goodsId"] = mProductId
        mViewModel.getCoinProductDetail(
            RetrofitUtil.createJsonRequest(
                map
        ))
    }

}
