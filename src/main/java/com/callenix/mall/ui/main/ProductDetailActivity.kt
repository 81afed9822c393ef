/*
 * Shows one product's details. The product id arrives as an intent extra and is posted as a JSON
 * body through the injected MallViewModel. The detail observed back fills the banner, name and
 * price, and its HTML content is rendered in a WebView. The order button reads the loaded detail's
 * skuId to open SubmitOrderActivity, or posts a "login" EventBus event when no token is stored. On
 * destroy, the WebView cache and history and all cookies are cleared.
 */
package com.callenix.mall.ui.main

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.view.ArticleWebViewClient
import com.callenix.mall.R
import com.callenix.mall.adapter.ProductDetailBannerAdapter
import com.callenix.mall.databinding.ActivityProductDetailBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/** 商品分组 id（ProductListFragment）和商品 id（ProductDetailActivity）的传参键 */
const val EVENT_ACTIVITY_OBJECT = "event_activity_object"

class ProductDetailActivity : BaseActivity<MallViewModel, ActivityProductDetailBinding>() {

    override val mViewModel: MallViewModel by inject()

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_detail
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The banner gets the activity lifecycle, autoplay, looping and an interval of 3, and its
        // own adapter before any images arrive.
        mViewBinding.bannerViewpager.run {
            setLifecycleRegistry(lifecycle)
            setAutoPlay(true)//自动轮播
            setCanLoop(true)//循环播放
            setInterval(3)//间隔设置
            adapter = ProductDetailBannerAdapter()
        }

        mViewBinding.webView.run {
            settings.javaScriptEnabled = true
            webViewClient = ArticleWebViewClient()
            isHorizontalScrollBarEnabled = false //水平不显示
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // The product content is loaded as raw HTML with no base URL, and this lets any
            // resources it references load whatever their scheme.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        mViewBinding.btnCommit.setOnClickListener {
            if (isLogin()) {
                // If the detail hasn't arrived yet or has no skuId, the tap does nothing.
                mViewModel.productDetailLiveData.value?.skuId?.let {
                    SubmitOrderActivity.start(this@ProductDetailActivity, it)
                }
            } else {
                EventBus.getDefault().post("login")
            }
        }
    }

    /**
     * Login is judged only by a non-empty "mToken" string in shared preferences; a missing key
     * falls back to "" and returns false.
     */
    fun isLogin(): Boolean {
        val token = mSharedPreferences.getString("mToken", "")
        return !token.isNullOrEmpty()
    }

    override fun initData() {
        // The string template turns a missing extra into the text "null", which is then sent as
        // the productId.
        getData("${intent.getStringExtra(EVENT_ACTIVITY_OBJECT)}")
        // The observer is registered after the request is fired; LiveData still delivers a value
        // that is already set once this activity is active.
        mViewModel.productDetailLiveData.observe(this, { it ->
            mViewBinding.run {
                bannerViewpager.create(it.detailImgUrls)
                tvProductName.text = it.productName
                tvProductPrice.text = resources?.getString(R.string.str_product_price, "${it.price}")
                webView.loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
            }

        })
    }

    /**
     * Builds a one-field JSON body, for example {"productId":"42"}, and hands it to the view
     * model.
     */
    private fun getData(mProductId: String) {
        val params = HashMap<String, String>()
        params["productId"] = mProductId
        val requestBody: RequestBody = RetrofitUtil.createJsonRequest(params)
        mViewModel.getProductDetail(requestBody)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.webView.clearCache(true)
        mViewBinding.webView.clearHistory()
        CookieManager.getInstance().removeAllCookie()
    }

    companion object {
        /**
         * Stores the id under the same key that initData reads back.
         */
        fun start(ctx: Context, productId: String) {
            val intent = Intent(ctx, ProductDetailActivity::class.java)
            intent.putExtra(EVENT_ACTIVITY_OBJECT, productId)
            ctx.startActivity(intent)
        }
    }
}
