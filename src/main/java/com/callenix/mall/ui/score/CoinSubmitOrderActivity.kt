/*
 * Shows the order confirmation for one coin-mall item, lets the user pick a delivery address, and
 * submits the exchange order. The item arrives serialized in the start intent. initData fills the
 * price labels from it and keeps its id in mGoodsId. The chosen address comes back through
 * onActivityResult and is stored in addressBean, which both the commit check and submit read.
 * Tapping commit opens a confirmation dialog, and confirming it calls submit to build a JSON body
 * for the view model. When coinSubmitOrderLiveData emits, the exchange detail screen opens and
 * this one finishes.
 */
package com.callenix.mall.ui.score

import android.content.Context
import android.content.Intent
import android.view.View
import com.callenix.base.base.BaseActivity
import com.callenix.base.utils.ToastUtil
import com.callenix.base.view.TipsDialog
import com.callenix.mall.R
import com.callenix.mall.bean.AddressRecordBean
import com.callenix.mall.bean.CoinMallBean
import com.callenix.mall.databinding.ActivityCoinSubmitOrderBinding
import com.callenix.mall.ui.info.AddressListActivity
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

class CoinSubmitOrderActivity : BaseActivity<MallViewModel, ActivityCoinSubmitOrderBinding>() {

    companion object {
        /**
         * Callers pass the item as a Serializable extra under object1, which initData reads back.
         * Without it the labels stay unset and mGoodsId stays empty.
         */
        fun start(ctx: Context, bean: CoinMallBean) {
            val intent = Intent(ctx, CoinSubmitOrderActivity::class.java)
            intent.putExtra(BaseActivity.object1, bean)
            ctx.startActivity(intent)
        }
    }

    override val mViewModel: MallViewModel by inject()

    /**
     * Stays null until an address is returned from the address list.
     */
    private var addressBean: AddressRecordBean? = null

    private var mGoodsId: String = ""

    override fun getLayoutResId(): Int = R.layout.activity_coin_submit_order

    override fun initView() {
        whiteBar()

        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewBinding.layAddress.setOnClickListener {
            AddressListActivity.start(this)
        }

        mViewBinding.btnCommit.setOnClickListener {

            // The safe call covers both cases: no address chosen yet, and a chosen record whose
            // address is blank. Either one stops the order before the dialog.
            if (addressBean?.address.isNullOrEmpty()) {
                ToastUtil.showToast("请先完善收货地址")
                return@setOnClickListener
            }
            showTrip(mViewBinding.tvPayable.text.toString())
        }

    }

    override fun initData() {

        val bean = intent.getSerializableExtra(BaseActivity.object1) as CoinMallBean?
        bean?.let {
            mGoodsId = it.id.toString()
            mViewBinding.ivCover.setImageURI(it.imgUrl)
            mViewBinding.tvProductName.text = it.name
            mViewBinding.tvPrice.text = "${it.goldPrice}金币"
            mViewBinding.tvShippingFee.text = "${it.freightGoldPrice}金币"
            mViewBinding.tvProductTotalPrice.text = "${it.goldPrice}金币"
            // The total adds goods price and freight; for example, 100 and 10 give 110. The
            // payable label shows the same sum with a different unit suffix.
            mViewBinding.tvTotalAmount.text = "${it.goldPrice + it.freightGoldPrice}金币"
            mViewBinding.tvPayable.text = "${it.goldPrice + it.freightGoldPrice}个"

        }

        // Each emitted order opens its exchange detail by id and then finishes, so going back does
        // not land on an order that was already submitted.
        mViewModel.coinSubmitOrderLiveData.observe(this) {
            CoinExChangeDetailActivity.start(this, "${it.id}")
            finish()
        }
    }

    private fun showTrip(price: String) {
        TipsDialog(this, { _, _ ->
            submit()
        }).show("金币消耗${mViewBinding.tvPayable.text}")
    }

    /**
     * Address fields are added only when addressBean is set, while goodsId and the trimmed remark
     * are always sent. The map keys become the JSON field names of the request.
     */
    private fun submit() {
        val remark = mViewBinding.etRemark.text.toString().trim()
        val map = HashMap<String, Any?>()
        addressBean?.let {
            map["recipientName"] = it.name
            map["mobile"] = it.mobile
            map["address"] = it.address
            map["cityArea"] = it.cityArea
        }

        map["goodsId"] = mGoodsId
        map["remark"] = remark

        mViewModel.getCoinSubmitOrder(RetrofitUtil.createObjectJsonRequest(map))
    }

    /**
     * An empty name clears all three texts and hides the name and mobile views. The address view
     * stays visible but shows nothing.
     */
    private fun setAddress(site: String?, name: String?, mobile: String?) {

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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: address chosen in the address list
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                addressBean = data?.getSerializableExtra(BaseActivity.object5) as AddressRecordBean
                addressBean?.let {
                    // cityArea and address are joined with no separator.
                    setAddress(it.cityArea + it.address, it.name, it.mobile)
                }
            }
        }
    }

}
