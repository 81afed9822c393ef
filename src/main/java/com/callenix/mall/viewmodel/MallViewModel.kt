/*
 * Backs the mall, order, address, points and coin screens by turning repository calls into
 * LiveData updates. Each public fetch method starts a coroutine in viewModelScope, awaits the
 * matching suspend call on the repository and inspects the NetResult. On Success the data is
 * posted to one dedicated MutableLiveData that the screen observes. On Error most methods show a
 * toast with the exception message, while a few ignore errors silently. The order actions share
 * getBody to turn an OrderRecordBean into a JSON body, and results from calls that overlap may
 * post in any order because each call runs in its own coroutine.
 */
package com.callenix.mall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callenix.base.base.BaseViewModel
import com.callenix.base.bean.CityListBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.bean.AddressListBean
import com.callenix.mall.bean.CheckInBean
import com.callenix.mall.bean.CoinDetailBean
import com.callenix.mall.bean.CoinExchangeHistoryBean
import com.callenix.mall.bean.CoinMallBean
import com.callenix.mall.bean.CoinOrderDetailBean
import com.callenix.mall.bean.CoinRuleBean
import com.callenix.mall.bean.CoinSubmitOrderBean
import com.callenix.mall.bean.MallProductTabBean
import com.callenix.mall.bean.OrderBuyBean
import com.callenix.mall.bean.OrderDetailBean
import com.callenix.mall.bean.OrderListBean
import com.callenix.mall.bean.OrderRecordBean
import com.callenix.mall.bean.ProductAllBean
import com.callenix.mall.bean.ProductDetailBean
import com.callenix.mall.bean.ScoreHistoryBean
import com.callenix.mall.bean.SubmitOrderBean
import com.callenix.net.model.NetResult
import com.callenix.net.request.RetrofitUtil
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The constructor parameter has the same name as the private property below, and the init block at
 * the end copies it across.
 */
class MallViewModel(repository: MallRepository) : BaseViewModel() {
    /**
     * Declared without an initializer and assigned only in init. Kotlin requires it to be assigned
     * before any read, and every read happens inside a coroutine launched after construction.
     */
    private val repository: MallRepository
    /**
     * Filled only by getCityList, and only on success.
     */
    val cityListLiveData = MutableLiveData<List<CityListBean>>()//城市列表

    /**
     * setSearchKey uses postValue, so observers receive the key later on the main thread. If
     * several keys are posted before the main thread handles them, observers see only the last
     * one.
     */
    var strSearch = MutableLiveData<String>();
    fun setSearchKey(value: String) {
        strSearch.postValue(value)
    }

    //商城
    val productTabLiveData = MutableLiveData<List<MallProductTabBean>>()
    /**
     * There is no Error branch here, so a failed request leaves productTabLiveData unchanged and
     * shows nothing to the user.
     */
    fun getProductTab() {
        viewModelScope.launch {
            val data = repository.getProductTab()
            if (data is NetResult.Success<List<MallProductTabBean>>) {
                productTabLiveData.postValue(data.data)
            }
        }
    }

    val productListLiveData = MutableLiveData<ProductAllBean>()//商品列表

    //商品列表
    fun getProductList(
        body: RequestBody
    ) {
        // The body is passed through unchanged. Its fields, such as paging or filters, are set by
        // the caller.
        viewModelScope.launch {
            val productResult = repository.getProductList(body)
            if (productResult is NetResult.Success<ProductAllBean>) {
                productListLiveData.postValue(productResult.data)
            } else if (productResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(productResult.exception.msg)
            }
        }
    }

    /**
     * Posted only on success. A failed request keeps the detail from the previous call, if there
     * was one.
     */
    val productDetailLiveData = MutableLiveData<ProductDetailBean>()

    //商品详情
    fun getProductDetail(body: RequestBody) {
        viewModelScope.launch {
            val data = repository.getProductDetail(body)
            if (data is NetResult.Success<ProductDetailBean>) {
                productDetailLiveData.postValue(data.data)
            } else if (data is NetResult.Error) {
                ToastUtil.showToast(data.exception.msg)
            }
        }
    }

    val orderBuyLiveData = MutableLiveData<OrderBuyBean>()

    //商城下单页
    fun getOrderBuy(
        body: RequestBody
    ) {
        // The result feeds the purchase page. It is separate from submitOrderLiveData, which
        // receives the result of actually placing the order.
        viewModelScope.launch {
            val orderBuyResult = repository.getOrderBuy(body)
            if (orderBuyResult is NetResult.Success<OrderBuyBean>) {
                orderBuyLiveData.postValue(orderBuyResult.data)
            } else if (orderBuyResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(orderBuyResult.exception.msg)
            }
        }
    }

    //获取地区列表
    fun getCityList() {
        // Posts the whole list in one value. Observers replace their data rather than append to
        // it.
        viewModelScope.launch {
            val cityResult = repository.getCityList()
            if (cityResult is NetResult.Success<List<CityListBean>>) {
                cityListLiveData.postValue(cityResult.data)
            } else if (cityResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(cityResult.exception.msg)
            }
        }
    }

    val addressAddLiveData = MutableLiveData<SuccessResultBean>()//添加地址

    //添加地址
    fun getAddressAdd(body: RequestBody) {
        // Posts the server's SuccessResultBean as it comes. Checking the outcome is left to the
        // observer.
        viewModelScope.launch {
            val addressResult = repository.getAddressAdd(body)
            if (addressResult is NetResult.Success<SuccessResultBean>) {
                addressAddLiveData.postValue(addressResult.data)
            } else if (addressResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(addressResult.exception.msg)
            }
        }
    }

    /**
     * Kept private but returned as MutableLiveData by the getter below, so callers can still post
     * to it.
     */
    private val addressListLiveData = MutableLiveData<AddressListBean>()//地址列表
    fun getAddressListLiveData(): MutableLiveData<AddressListBean> {
        return addressListLiveData
    }

    //地址列表
    fun getAddressList(body: RequestBody) {
        // Shares the addressResult name pattern with add and delete, but writes only to
        // addressListLiveData.
        viewModelScope.launch {
            val addressResult = repository.getAddressList(body)
            if (addressResult is NetResult.Success<AddressListBean>) {
                addressListLiveData.postValue(addressResult.data)
            } else if (addressResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(addressResult.exception.msg)
            }
        }
    }

    val addressDeleteLiveData = MutableLiveData<SuccessResultBean>()//删除地址

    //删除地址
    fun getAddressDelete(body: RequestBody) {
        // Deleting does not refresh addressListLiveData. An observer that needs the new list must
        // call getAddressList again.
        viewModelScope.launch {
            val addressResult = repository.getAddressDelete(body)
            if (addressResult is NetResult.Success<SuccessResultBean>) {
                addressDeleteLiveData.postValue(addressResult.data)
            } else if (addressResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(addressResult.exception.msg)
            }
        }
    }

    val submitOrderLiveData = MutableLiveData<SubmitOrderBean>()//提交订单

    fun getSubmitOrder(body: RequestBody) {
        // Places an order from a caller-built body. getAgainOrderPay also returns a
        // SubmitOrderBean, but it posts to orderPayLiveData instead.
        viewModelScope.launch {
            val orderResult = repository.getSubmitOrder(body)
            if (orderResult is NetResult.Success<SubmitOrderBean>) {
                submitOrderLiveData.postValue(orderResult.data)
            } else if (orderResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(orderResult.exception.msg)
            }
        }
    }

    /**
     * Has the same type as productListLiveData but is a separate stream, so related products never
     * overwrite the main product list.
     */
    val relatedListLiveData = MutableLiveData<ProductAllBean>()//商品列表

    fun getRelatedList(body: RequestBody) {
        viewModelScope.launch {
            val relatedResult = repository.getRelatedList(body)
            if (relatedResult is NetResult.Success<ProductAllBean>) {
                relatedListLiveData.postValue(relatedResult.data)
            } else if (relatedResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(relatedResult.exception.msg)
            }
        }
    }

    val orderListLiveData = MutableLiveData<OrderListBean>() //订单列表

    fun getOrderList(body: RequestBody) {
        // Uses the same NetResult handling as the other fetch methods. Each call replaces the
        // posted value instead of appending to it.
        viewModelScope.launch {
            val orderResult = repository.getOrderList(body)
            if (orderResult is NetResult.Success<OrderListBean>) {
                orderListLiveData.postValue(orderResult.data)
            } else if (orderResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(orderResult.exception.msg)
            }
        }
    }

    val orderDetailLiveData = MutableLiveData<OrderDetailBean>() //订单详情

    fun getOrderDetail(
        body: RequestBody
    ) {
        // The request body is built by the caller, unlike the order actions below, which use
        // getBody.
        viewModelScope.launch {
            val orderDetail = repository.getOrderDetail(body)
            if (orderDetail is NetResult.Success<OrderDetailBean>) {
                orderDetailLiveData.postValue(orderDetail.data)
            } else if (orderDetail is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(orderDetail.exception.msg)
            }
        }
    }

    /**
     * Carries the list position passed in by the caller rather than response data, so an observer
     * can remove that row after a successful delete.
     */
    val orderDeleteLiveData = MutableLiveData<Int>() //删除订单

    fun getOrderDelete(
        bean: OrderRecordBean,
        position: Int
    ) {
        // getBody runs inside the coroutine, and the position captured when the method was called
        // is the one posted. For example, deleting the row at position 3 posts 3 once the server
        // reports success.
        viewModelScope.launch {
            val body = getBody(bean)
            val orderDelete = repository.getOrderDelete(body)
            if (orderDelete is NetResult.Success<SuccessResultBean>) {
                orderDeleteLiveData.postValue(position)
            } else if (orderDelete is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(orderDelete.exception.msg)
            }
        }
    }

    val orderCancelLiveData = MutableLiveData<SuccessResultBean>() // 取消订单

    fun getOrderCancel(
        bean: OrderRecordBean
    ) {
        viewModelScope.launch {
            // Sends only orderId and orderNo through getBody. On success it posts the response,
            // and it does not touch orderListLiveData.
            val body = getBody(bean)
            val orderCancel = repository.getOrderCancel(body)
            if (orderCancel is NetResult.Success<SuccessResultBean>) {
                orderCancelLiveData.postValue(orderCancel.data)
            } else if (orderCancel is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(orderCancel.exception.msg)
            }
        }
    }

    val orderConfirmLiveData = MutableLiveData<SuccessResultBean>() // 确认收货

    fun getOrderConfirm(
        bean: OrderRecordBean
    ) {
        viewModelScope.launch {
            // Uses the same two-field body as cancel and delete. The observer decides how to
            // refresh the order after the receipt is confirmed.
            val body = getBody(bean)
            val confirmBody = repository.getOrderConfirm(body)
            if (confirmBody is NetResult.Success<SuccessResultBean>) {
                orderConfirmLiveData.postValue(confirmBody.data)
            } else if (confirmBody is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(confirmBody.exception.msg)
            }
        }
    }

    val applyRefoundLiveData = MutableLiveData<SuccessResultBean>() // 申请退款

    fun getApplyRefound(
        bean: OrderRecordBean
    ) {
        // Unlike the other order actions, this body is built on the caller's thread before
        // launching. It adds refundReason and refundTracking beside the two keys that getBody
        // uses.
        val bodyMap: HashMap<String, String> = HashMap()
        bodyMap["orderId"] = bean.id.toString()
        bodyMap["orderNo"] = bean.orderNo
        bodyMap["refundReason"] = ""
        bodyMap["refundTracking"] = ""
        viewModelScope.launch {
            // createJsonRequest serialises the map, so every value here is sent as a string,
            // including the order id.
            val body = RetrofitUtil.createJsonRequest(bodyMap)
            val refoundBody = repository.getOrderApplyRefound(body)
            if (refoundBody is NetResult.Success<SuccessResultBean>) {
                applyRefoundLiveData.postValue(refoundBody.data)
            } else if (refoundBody is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(refoundBody.exception.msg)
            }
        }
    }

    val cancelRefoundLiveData = MutableLiveData<SuccessResultBean>() //取消退款

    fun getCancelRefound(
        bean: OrderRecordBean
    ) {
        viewModelScope.launch {
            // Reuses getBody, so undoing a refund needs only the order id and number. Neither
            // refund call changes orderListLiveData.
            val body = getBody(bean)
            val cancelRefound = repository.getOrderCancelRefound(body)
            if (cancelRefound is NetResult.Success<SuccessResultBean>) {
                cancelRefoundLiveData.postValue(cancelRefound.data)
            } else if (cancelRefound is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(cancelRefound.exception.msg)
            }
        }
    }

    /**
     * One stream is shared by "buy again" and "pay". An observer cannot tell which action produced
     * a value except by tracking which method it called.
     */
    val orderPayLiveData = MutableLiveData<SubmitOrderBean>() //再次购买和支付

    fun getAgainOrderPay(
        bean: OrderRecordBean
    ) {
        viewModelScope.launch {
            // Sends the order through getSubmitOrderPay, not getSubmitOrder. The body holds only
            // orderId and orderNo.
            val body = getBody(bean)
            val againPay = repository.getSubmitOrderPay(body)
            if (againPay is NetResult.Success<SubmitOrderBean>) {
                orderPayLiveData.postValue(againPay.data)
            } else if (againPay is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(againPay.exception.msg)
            }
        }
    }

    /**
     * Builds the shared two-key body. For example, an id of 42 with orderNo "N1" becomes a map of
     * orderId "42" and orderNo "N1" before it is turned into JSON. The id is converted with
     * toString, so it travels as a string.
     */
    private fun getBody(bean: OrderRecordBean): RequestBody {
        val bodyMap: HashMap<String, String> = HashMap()
        bodyMap["orderId"] = bean.id.toString()
        bodyMap["orderNo"] = bean.orderNo
        val body = RetrofitUtil.createJsonRequest(bodyMap)
        return body
    }

    private val scoreHistoryLiveData = MutableLiveData<ScoreHistoryBean>()
    fun getScoreHistoryLiveData(): MutableLiveData<ScoreHistoryBean> {
        return scoreHistoryLiveData
    }

    //积分明细
    fun getScoreHistory() {
        // The request takes no parameters, and there is no Error branch, so failures pass
        // silently.
        viewModelScope.launch {
            val scoreResult = repository.getScoreHistory()
            if (scoreResult is NetResult.Success<ScoreHistoryBean>) {
                scoreHistoryLiveData.postValue(scoreResult.data)
            }
        }
    }

    private val scoreCheckInLiveData = MutableLiveData<CheckInBean>()
    fun getScoreCheckInLiveData(): MutableLiveData<CheckInBean> {
        return scoreCheckInLiveData
    }

    //签到
    fun getScoreCheckIn() {
        // Check-in is an action, not a read. The CheckInBean is posted only on success, and the
        // error message is shown as a toast otherwise.
        viewModelScope.launch {
            val checkInResult = repository.getScoreCheckIn()
            if (checkInResult is NetResult.Success<CheckInBean>) {
                scoreCheckInLiveData.postValue(checkInResult.data)
            } else if (checkInResult is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(checkInResult.exception.msg)
            }
        }
    }


    /**
     * Exposed through a getter that returns the mutable object, the same pattern as the address
     * and score streams.
     */
    private val coinMallLiveData = MutableLiveData<List<CoinMallBean>>()
    fun getCoinMallLiveData(): MutableLiveData<List<CoinMallBean>> {
        return coinMallLiveData
    }

    //福币列表
    fun getCoinMall() {
        // There is no Error branch, so the coin list simply stays as it was on failure.
        viewModelScope.launch {
            val coinMallResult = repository.getCoinMall()
            if (coinMallResult is NetResult.Success<List<CoinMallBean>>) {
                coinMallLiveData.postValue(coinMallResult.data)
            }
        }
    }


    val coinProductDetailLiveData = MutableLiveData<CoinMallBean>()

    //商品详情
    fun getCoinProductDetail(
        body: RequestBody
    ) {
        // Returns a CoinMallBean, the same type as the items in the coin list, but posts it to its
        // own stream.
        viewModelScope.launch {
            val coinProductDetail = repository.getCoinProductDetail(
                body
            )
            if (coinProductDetail is NetResult.Success<CoinMallBean>) {
                coinProductDetailLiveData.postValue(coinProductDetail.data)
            } else if (coinProductDetail is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(coinProductDetail.exception.msg)
            }
        }
    }

    val coinSubmitOrderLiveData = MutableLiveData<CoinSubmitOrderBean>()

    //福币商城兑换
    fun getCoinSubmitOrder(body: RequestBody) {
        // Handles the coin-exchange submission. Nothing here refreshes the coin list or coin
        // details afterwards.
        viewModelScope.launch {
            val coinSubmitOrder = repository.getCoinSubmitOrder(body)
            if (coinSubmitOrder is NetResult.Success<CoinSubmitOrderBean>) {
                coinSubmitOrderLiveData.postValue(coinSubmitOrder.data)
            } else if (coinSubmitOrder is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(coinSubmitOrder.exception.msg)
            }
        }
    }

    val coinDetailLiveData = MutableLiveData<CoinDetailBean>()

    //福币明细
    fun getCoinDetail(body: RequestBody) {
        // Takes a caller-built body and shows a toast on error, the same as the other
        // parameterised coin calls.
        viewModelScope.launch {
            val coinDetail = repository.getCoinDetail(body)
            if (coinDetail is NetResult.Success<CoinDetailBean>) {
                coinDetailLiveData.postValue(coinDetail.data)
            } else if (coinDetail is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(coinDetail.exception.msg)
            }

        }
    }


    val coinExchangeListLiveData = MutableLiveData<List<CoinExchangeHistoryBean>>()

    //兑换记录
    fun getCoinExchangeList() {
        // Has no parameters and no Error branch. A failure leaves coinExchangeListLiveData without
        // a new value.
        viewModelScope.launch {
            val coinExchangeList = repository.getCoinExchangeList()
            if (coinExchangeList is NetResult.Success<List<CoinExchangeHistoryBean>>) {
                coinExchangeListLiveData.postValue(coinExchangeList.data)
            }

        }
    }


    val coinOrderDetailLiveData = MutableLiveData<CoinOrderDetailBean>()

    //兑换记录详情
    fun getCoinOrderDetail(
        body: RequestBody
    ) {
        // Fetches one exchange record from a caller-built body and shows a toast on failure.
        viewModelScope.launch {
            val coinOrderDetail = repository.getCoinOrderDetail(body)
            if (coinOrderDetail is NetResult.Success<CoinOrderDetailBean>) {
                coinOrderDetailLiveData.postValue(coinOrderDetail.data)
            } else if (coinOrderDetail is NetResult.Error) {
                //错误信息
                ToastUtil.showToast(coinOrderDetail.exception.msg)
            }
        }
    }


    val ruleDataLiveData = MutableLiveData<CoinRuleBean>()

    //规则说明
    fun getRuleData() {
        // Failures are ignored here as well, so the rules screen gets no update and no message.
        viewModelScope.launch {
            val ruleResult = repository.getRuleData()
            if (ruleResult is NetResult.Success<CoinRuleBean>) {
                ruleDataLiveData.postValue(ruleResult.data)
            }
        }
    }





    /**
     * Runs after every property initializer above, because init blocks and initializers execute in
     * declaration order. This works only because no initializer reads repository.
     */
    init {
        this.repository = repository
    }
}
