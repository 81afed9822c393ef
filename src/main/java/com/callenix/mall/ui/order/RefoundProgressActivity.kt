/*
 * Shows the refund progress of one order. start puts the order id and order number into intent
 * extras, and initData reads them back. initData then asks MallViewModel.getOrderDetail for the
 * detail as a JSON request. Each orderDetailLiveData emission fills the status text, status icon,
 * first item, quantity, shipping fee, refund amount and refund number.
 */
package com.callenix.mall.ui.order

import android.content.Context
import android.content.Intent
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.databinding.ActivityRefoundDetailBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject
import java.util.HashMap

class RefoundProgressActivity : BaseActivity<MallViewModel, ActivityRefoundDetailBinding>() {
    override val mViewModel: MallViewModel by inject()

    override fun getLayoutResId() = R.layout.activity_refound_detail

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }

    }

    override fun initData() {
        // The string template turns a missing extra into the text "null" instead of a Kotlin null,
        // so getData always gets non-null strings.
        var orderID = "${intent.getStringExtra(BaseActivity.object1)}"
        var orderNo = "${intent.getStringExtra(BaseActivity.object2)}"
        getData(orderID, orderNo)
        // Each emission redraws every field from scratch, so a repeated or refreshed detail simply
        // overwrites the previous values.
        mViewModel.orderDetailLiveData.observe(this) {
            mViewBinding.tvOrderDesc.text = it.orderFlagDesc
            // Maps orderFlag to an icon: 0 pay, 1 pack, 2 transit, 3 received, 4 cancel; any other
            // value leaves the image that was there before.
            if (it.orderFlag == 4) {
                //物流状态
                mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_cancel)
            } else if (it.orderFlag == 1) {
                //物流状态
                mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_pack)
            } else if (it.orderFlag == 2) {
                //物流状态
                mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_transit)
            } else if (it.orderFlag == 0) {
                //物流状态
                mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_pay)
            } else if (it.orderFlag == 3) {
                //物流状态
                mViewBinding.ivOrderFlag.setImageResource(R.mipmap.ic_order_received)
            }
            // Only the first item is shown, and an empty itemList makes get(0) throw inside the
            // observer.
            val item=it.itemList.get(0)
            mViewBinding.ivCover.setImageURI(item.imageUrl)
            mViewBinding.tvProductName.text=item.productName
            mViewBinding.tvQuantity.text=resources?.getString(R.string.orderQuantity, it.totalQuantity.toString())
            mViewBinding.tvOrderShipping.text=resources?.getString(R.string.orderShipping, it.shippingFee.toString())
            // The amount field shows refundAmount, formatted through the product price string
            // resource.
            mViewBinding.tvOrderTotalAmount.text=resources?.getString(
                R.string.str_product_price,it.refundAmount.toString()
            )
            mViewBinding.tvNo.text=it.refundNo
            mViewBinding.tvNo.text=it.refundNo



        }
    }


    /**
     * No value is returned; the answer comes back later through orderDetailLiveData, which
     * initData observes.
     */
    private fun getData(orderId: String, orderNo: String) {
        var map = HashMap<String, String>()
        map.put("orderId", orderId)
        map.put("orderNo", orderNo)

        mViewModel.getOrderDetail(RetrofitUtil.createJsonRequest(map))
    }
    companion object{
        /**
         * The extra keys object1 and object2 must match the ones initData reads, or both ids
         * arrive as "null".
         */
        fun start(ctx: Context, orderId: String, orderNo: String) {
            val intent = Intent(
                ctx,
                RefoundProgressActivity::class.java
            )
            intent.putExtra(BaseActivity.object1, orderId)
            intent.putExtra(BaseActivity.object2, orderNo)
            ctx.startActivity(intent)

        }
    }
}
