/*
 * Declares the mall's Retrofit endpoints as suspend functions, so callers invoke them from
 * coroutines and get every response wrapped in BaseModel around a typed payload. Requests come in
 * two shapes. A method that needs input takes a RequestBody that the caller builds and Retrofit
 * posts as it is, so the caller chooses its content type and fields. A method without input is a
 * form-encoded POST with a single defaulted field. Paths are relative and resolve against the base
 * URL of whichever Retrofit instance creates this service.
 */
package com.callenix.mall.api

import com.callenix.base.bean.CityListBean
import com.callenix.base.bean.SuccessResultBean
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
import com.callenix.mall.bean.ProductAllBean
import com.callenix.mall.bean.ProductDetailBean
import com.callenix.mall.bean.ScoreHistoryBean
import com.callenix.mall.bean.SubmitOrderBean
import com.callenix.net.model.BaseModel

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MallApiService {

    /**
     * 获取城市列表
     */
    @FormUrlEncoded
    @POST("city/list")
    suspend fun getCityList(@Field("") t: String = ""): BaseModel<List<CityListBean>>

    /**
     * 新增收货地址
     */
    @POST("address/add")
    suspend fun getAddressAdd(@Body body: RequestBody): BaseModel<SuccessResultBean>

    /**
     * 收货地址删除
     */
    @POST("address/delete")
    suspend fun getAddressDelete(@Body body: RequestBody): BaseModel<SuccessResultBean>


    /**
     * 获取收货地址列表
     */
    @POST("address/list")
    suspend fun getAddressList(@Body body: RequestBody): BaseModel<AddressListBean>

    /**
     * 商品搜索接口
     */
    @POST("api/product/list")
    suspend fun getProductList(@Body body: RequestBody): BaseModel<ProductAllBean>

    /**
     * 获取商品分组
     */
    @FormUrlEncoded
    @POST("api/product/groupList")
    suspend fun getProductTab(@Field("") t: String = ""): BaseModel<List<MallProductTabBean>>

    /**
     * 商品详情
     */
    @POST("api/product/detail")
    suspend fun getProductDetail(@Body body: RequestBody): BaseModel<ProductDetailBean>


    /**
     * 获取相关商品
     */
    @POST("order/productpage")
    suspend fun getRelatedList(@Body body: RequestBody): BaseModel<ProductAllBean>

    /**
     * 获取积分记录
     */
    @FormUrlEncoded
    @POST("daily/history")
    suspend fun getScoreHistory(@Field("") t: String = ""): BaseModel<ScoreHistoryBean>


    /**
     * 获取签到
     */
    @FormUrlEncoded
    @POST("daily/checkin")
    suspend fun getScoreCheckIn(@Field("") t: String = ""): BaseModel<CheckInBean>

    /**
     * 获取金币规则
     */
    @FormUrlEncoded
    @POST("users/goldcoin/rule")
    suspend fun getRuleData(@Field("") t: String = ""): BaseModel<CoinRuleBean>


    /**
     * 获取兑换记录列表
     */
    @FormUrlEncoded
    @POST("users/exchange/history")
    suspend fun getCoinExchangeList(@Field("") t: String = ""): BaseModel<List<CoinExchangeHistoryBean>>


    /**
     * 积分商城
     */
    @FormUrlEncoded
    @POST("api/goods/list")
    suspend fun getCoinMall(@Field("") t: String = ""): BaseModel<List<CoinMallBean>>


    /**
     * 积分商城详情
     */
    @POST("api/goods/get")
    suspend fun getCoinProductDetail(@Body body: RequestBody): BaseModel<CoinMallBean>


    /**
     * 积分商城提交订单
     */
    @POST("order/exchange")
    suspend fun getCoinSubmitOrder(@Body body: RequestBody): BaseModel<CoinSubmitOrderBean>


    /**
     * 金币明细
     */
    @POST("users/goldcoin/history")
    suspend fun getCoinDetail(@Body body: RequestBody): BaseModel<CoinDetailBean>


    /**
     * 确认订单
     */
    @POST("order/confirm")
    suspend fun getOrderConfirm(@Body body: RequestBody): BaseModel<SuccessResultBean>

    /**
     * 兑换商品订单详情
     */
    @POST("users/exchange/detail")
    suspend fun getCoinOrderDetail(@Body body: RequestBody): BaseModel<CoinOrderDetailBean>


    /**
     * 正常商品订单的获取
     */
    @POST("order/list")
    suspend fun getOrderList(@Body body: RequestBody): BaseModel<OrderListBean>

    /**
     * 提交购物车订单
     */
    @POST("order/submit")
    suspend fun getSubmitOrder(@Body body: RequestBody): BaseModel<SubmitOrderBean>

    /**
     * 提交购物车订单支付
     */
    @POST("order/pay")
    suspend fun getSubmitOrderPay(@Body body: RequestBody): BaseModel<SubmitOrderBean>

    /**
     * 商城详情的购物车详情
     */
    @POST("order/buy")
    suspend fun getOrderBuy(@Body body: RequestBody): BaseModel<OrderBuyBean>


    /**
     * 我的订单中的订单详情
     */
    @POST("order/detail")
    suspend fun getOrderDetail(@Body body: RequestBody): BaseModel<OrderDetailBean>


    /**
     * 取消订单
     */
    @POST("order/cancel")
    suspend fun getOrderCancel(@Body body: RequestBody): BaseModel<SuccessResultBean>


    /**
     * 申请售后
     */
    @POST("order/applyAfterSale")
    suspend fun getOrderApplyRefound(@Body body: RequestBody): BaseModel<SuccessResultBean>

    /**
     * 取消售后
     */
    @POST("order/cancelAfterSale")
    suspend fun getOrderCancelRefound(@Body body: RequestBody): BaseModel<SuccessResultBean>

    /**
     * 删除订单
     */
    @POST("order/delete")
    suspend fun getOrderDelete(@Body body: RequestBody): BaseModel<SuccessResultBean>


}
