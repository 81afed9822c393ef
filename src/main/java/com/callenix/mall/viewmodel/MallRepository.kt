/*
 * Exposes the mall's network calls for catalogue, addresses, orders, refunds, points and coin
 * exchange as suspend functions, each returning a NetResult. Every method takes the same path:
 * inside callRequest it gets a MallApiService from the injected RetrofitClient, calls the matching
 * endpoint, and passes that endpoint's result to handleResponse; both helpers are inherited from
 * BaseRepository. The class keeps no state of its own besides the client, so it requires no call
 * order among its methods. Callers must build any RequestBody themselves and call these functions
 * from a coroutine.
 */
package com.callenix.mall.viewmodel

import com.callenix.base.bean.CityListBean
import com.callenix.base.bean.SuccessResultBean
import com.callenix.mall.api.MallApiService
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
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import okhttp3.RequestBody

/**
 * The RetrofitClient is the only dependency. Every method asks it for the MallApiService instead
 * of keeping one in a field, so any reuse or caching of that service is up to the client.
 */
class MallRepository(private val service: RetrofitClient) : BaseRepository() {
    // 获取省市区列表
    suspend fun getCityList(): NetResult<List<CityListBean>> {
        // Anything thrown by the endpoint call or by handleResponse is raised inside this
        // callRequest block, so callRequest decides how such failures end up in the returned
        // NetResult. Every method below repeats this same wrapping.
        return callRequest {
            // This endpoint takes no arguments, and its result is a list of CityListBean rather
            // than a single bean.
            handleResponse(service.create(MallApiService::class.java).getCityList())
        }
    }

    // 获取商品分类
    suspend fun getProductTab(): NetResult<List<MallProductTabBean>> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getProductTab())
        }
    }

    // 获取商品列表
    suspend fun getProductList(body: RequestBody): NetResult<ProductAllBean> {
        return callRequest {
            // The RequestBody is passed through untouched. The repository never reads or changes
            // its content or media type, so building it correctly is entirely the caller's job.
            handleResponse(service.create(MallApiService::class.java).getProductList(body))
        }
    }

    // 获取商品详情
    suspend fun getProductDetail(body: RequestBody): NetResult<ProductDetailBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getProductDetail(body))
        }
    }

    // 获取下单信息
    suspend fun getOrderBuy(body: RequestBody): NetResult<OrderBuyBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getOrderBuy(body))
        }
    }

    // 添加地址
    suspend fun getAddressAdd(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getAddressAdd(body))
        }
    }

    // 删除地址
    suspend fun getAddressDelete(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getAddressDelete(body))
        }
    }

    // 地址列表
    suspend fun getAddressList(body: RequestBody): NetResult<AddressListBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getAddressList(body))
        }
    }

    // 创建订单
    suspend fun getSubmitOrder(body: RequestBody): NetResult<SubmitOrderBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getSubmitOrder(body))
        }
    }

    // 相关商品
    suspend fun getRelatedList(body: RequestBody): NetResult<ProductAllBean> {
        return callRequest {
            // Related products come back as ProductAllBean, the same type that getProductList
            // returns, so one result model serves both lists.
            handleResponse(service.create(MallApiService::class.java).getRelatedList(body))
        }
    }

    // 订单列表
    suspend fun getOrderList(body: RequestBody): NetResult<OrderListBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getOrderList(body))
        }
    }

    // 订单详情
    suspend fun getOrderDetail(body: RequestBody): NetResult<OrderDetailBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getOrderDetail(body))
        }
    }

    // 删除订单
    suspend fun getOrderDelete(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            // Delete, cancel and confirm all return SuccessResultBean. A caller can tell these
            // outcomes apart only by which method it called, not by the result type.
            handleResponse(service.create(MallApiService::class.java).getOrderDelete(body))
        }
    }

    // 取消订单
    suspend fun getOrderCancel(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getOrderCancel(body))
        }
    }

    // 确认订单
    suspend fun getOrderConfirm(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getOrderConfirm(body))
        }
    }

    // 申请退款
    suspend fun getOrderApplyRefound(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            // The refund request and its cancellation below also return SuccessResultBean. The
            // method names keep the spelling Refound, matching the MallApiService methods they
            // call.
            handleResponse(service.create(MallApiService::class.java).getOrderApplyRefound(body))
        }
    }

    // 取消退款
    suspend fun getOrderCancelRefound(body: RequestBody): NetResult<SuccessResultBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getOrderCancelRefound(body))
        }
    }

    // 订单支付
    suspend fun getSubmitOrderPay(body: RequestBody): NetResult<SubmitOrderBean> {
        return callRequest {
            // Payment returns SubmitOrderBean, the same type as getSubmitOrder, so order creation
            // and payment results can be handled with one model.
            handleResponse(service.create(MallApiService::class.java).getSubmitOrderPay(body))
        }
    }

    // 积分记录
    suspend fun getScoreHistory(): NetResult<ScoreHistoryBean> {
        return callRequest {
            // This call and the check-in below take no parameters, so every call sends the same
            // request.
            handleResponse(service.create(MallApiService::class.java).getScoreHistory())
        }
    }

    // 积分签到
    suspend fun getScoreCheckIn(): NetResult<CheckInBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getScoreCheckIn())
        }
    }

    // 金币商城
    suspend fun getCoinMall(): NetResult<List<CoinMallBean>> {
        // The coin mall yields a list of CoinMallBean, while getCoinProductDetail returns a single
        // CoinMallBean, so list items and the detail view share one model.
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getCoinMall())
        }
    }

    // 金币商城商品详情
    suspend fun getCoinProductDetail(body: RequestBody): NetResult<CoinMallBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getCoinProductDetail(body))
        }
    }

    // 创建金币兑换订单
    suspend fun getCoinSubmitOrder(body: RequestBody): NetResult<CoinSubmitOrderBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getCoinSubmitOrder(body))
        }
    }

    // 金币明细
    suspend fun getCoinDetail(body: RequestBody): NetResult<CoinDetailBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getCoinDetail(body))
        }
    }

    // 金币兑换记录列表
    suspend fun getCoinExchangeList(): NetResult<List<CoinExchangeHistoryBean>> {
        return callRequest {
            // Unlike getCoinDetail, the exchange history takes no RequestBody and yields a plain
            // list, so the caller passes nothing to narrow it.
            handleResponse(service.create(MallApiService::class.java).getCoinExchangeList())
        }
    }

    // 金币兑换订单详情
    suspend fun getCoinOrderDetail(body: RequestBody): NetResult<CoinOrderDetailBean> {
        return callRequest {
            handleResponse(service.create(MallApiService::class.java).getCoinOrderDetail(body))
        }
    }

    // 金币兑换规则
    suspend fun getRuleData(): NetResult<CoinRuleBean> {
        return callRequest {
            // Like every method here, it adds nothing to the API result beyond the callRequest and
            // handleResponse wrapping.
            handleResponse(service.create(MallApiService::class.java).getRuleData())
        }
    }

}
