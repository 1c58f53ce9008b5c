/*
 * Declares the supermarket endpoints as a Retrofit interface, covering browsing stores and goods,
 * the cart, checkout, payment and after-sales refunds. Listing calls send location, keyword, sort
 * and paging as query parameters: Retrofit leaves a null String out of the URL, while the int page
 * values are always sent. Ids naming one store, good or order fill path segments, and cart and
 * order writes post the nested public-field classes as bodies. Results arrive wrapped in
 * BaseObjResult, BaseObjListResult or BaseRowsResult, except pay, which yields the raw
 * ResponseBody for the caller to read.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.SupermarketInfoBean;
import com.pridelia.smart.core.bean.result.shop.ShopApplyRefundOrderBean;
import com.pridelia.smart.core.bean.result.shop.ShopRefundOrderBean;
import com.pridelia.smart.core.bean.supermarket.GoodsInfoByIdBean;
import com.pridelia.smart.core.bean.supermarket.ShopOrderInfoBean;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.core.bean.supermarket.ShopShoppingCartBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketEvaluateBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketIntroductionBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketListBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketOrderListBean;
import com.pridelia.smart.core.bean.supermarket.TakeoutAndDistributorByOrderBean;
import com.pridelia.smart.core.bean.takeout.CalculatedAmountBean;
import com.pridelia.smart.core.bean.takeout.EvaluateListBean;
import com.pridelia.smart.core.bean.takeout.NoDisableListBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.http.HttpUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: SupermarketServer
 */
public interface SupermarketServer {


    /**
     * 超市页面
     */
    @GET("supermarket/supermarketList")
    Observable<BaseRowsResult<SupermarketListBean>> supermarket(@Query("longitude") String longitude,
                                                                @Query("latitude") String latitude,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("sort") String sort,
                                                                @Query("categoryId") String categoryId
    );

    /**
     * 询商家
     */
    @GET("supermarket/searchNearbySupermarket")
    Observable<BaseRowsResult<SupermarketListBean>> searchNearbySupermarket(@Query("longitude") String longitude,
                                                                            @Query("latitude") String latitude,
                                                                            @Query("keyword") String keyword,
                                                                            @Query("sort") String sort,
                                                                            @Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("categoryId") String categoryId
    );

    /**
     * 商家查询种类
     */
    @GET("supermarketCategory/noDisableList")
    Observable<BaseObjListResult<NoDisableListBean>> supermarketCategory();

    /**
     * 商家简介
     */
    @GET("supermarket/supermarketIntroduction/{supermarketId}")
    Observable<BaseObjResult<SupermarketIntroductionBean>> shopJianjie(@Path("supermarketId") String supermarketId);

    /**
     * 商品
     */
    @GET("supermarketGoods/supermarketGoodsListBySupermarketId/{supermarketId}")
    Observable<BaseObjListResult<SupermarketGoodsBean>> supermarketGoods(@Path("supermarketId") String supermarketId);


    /**
     * 超市banner
     */
    @GET("supermarketBanner/noDisableList")
    Observable<BaseObjListResult<AdBean>> supermarketBanner();

    /**
     * 超市详情
     */
    @GET("supermarket/supermarketInfo/{supermarketId}")
    Observable<BaseObjResult<SupermarketInfoBean>> supermarketInfo(@Path("supermarketId") String supermarketId);

    /**
     * 超市的评价列表
     */
    @GET("supermarketEvaluate/supermarketEvaluateListBySupermarketId")
    Observable<BaseRowsResult<EvaluateListBean>> takeoutEvaluateList(@Query("foodId") String foodId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 超市评价分页列表
     */
    @GET("supermarketEvaluate/supermarketEvaluateListBySupermarketId")
    Observable<BaseRowsResult<SupermarketEvaluateBean>> supermarketEvaluate(@Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("takeoutId") String takeoutId);

    /**
     * 超市商品详情
     */
    @GET("supermarketGoods/getInfoById/{id}")
    Observable<BaseObjResult<GoodsInfoByIdBean>> getInfoById(@Path("id") String id);

    /**
     * /supermarketShoppingCart/getShoppingCart/超市id
     */
    @GET("supermarketShoppingCart/getShoppingCart/{supermarketId}")
    Observable<BaseObjResult<ShopShoppingCartBean>> getShoppingCart(@Path("supermarketId") String supermarketId);


    /**
     * 添加商品到购物车
     */
    @POST("supermarketShoppingCart/addShoppingCart")
    Observable<BaseObjResult<Object>> addShoppingCart(@Body AddShoppingCartDto params);


    /**
     * This is the body for addShoppingCart: one store id plus a list of goods, each with its
     * chosen specifications, so several goods go in a single request.
     */
    class AddShoppingCartDto {
        public String supermarketId;
        public List<AddShoppingCartDetailsDtoList> addShoppingCartDetailsDtoList;

    }

    /**
     * Despite the List suffix in its name, each instance is a single cart entry, and the list
     * itself lives in AddShoppingCartDto.
     */
    class AddShoppingCartDetailsDtoList {
        public String goodsId;//商品id
        public List<SpecificationsContentToClass> specificationsContentList;//规格内容
    }

    /**
     * This pairs a specification id with the content chosen for it.
     */
    class SpecificationsContentToClass {
        public String id;
        public String value;//具体规格内容
    }

    /**
     * 再来一单
     */
    @POST("supermarketShoppingCart/addShoppingCartById")
    Observable<BaseObjResult<Object>> addShoppingCartById(@Body AddShoppingCartById params);


    /**
     * This is the body for addShoppingCartById, and only the shopping cart id is sent.
     */
    class AddShoppingCartById {
        public String shoppingCartId;
    }

    /**
     * 修改购物车数量
     */

    @DELETE("supermarketShoppingCart/deleteShoppingCartGoods")
    Observable<BaseObjResult<Object>> deleteShoppingCartFood(@Query("id") String shoppingCartId);


    /**
     * The argument fills the {supermarketId} segment.
     */
    @DELETE("supermarketShoppingCart/clearShoppingCartFood/{supermarketId}")
    Observable<BaseObjResult<Object>> clearShoppingCartFood(@Path("supermarketId") String supermarketId);


    /**
     * 结算购物车商品
     */
    @POST("supermarketOrder/calculatedAmount")
    Observable<BaseObjResult<CalculatedAmountBean>> calculatedAmount(@Body calculatedAmountDto params);

    /**
     * This is the body for calculatedAmount, and its lowercase name is used as declared. Goods are
     * listed together with their specifications, so each goods and specification combination is
     * priced as sent.
     */
    class calculatedAmountDto {
        public String supermarketId;
        /**
         * The field is named goodsIdList, but each element is a FoodIdList object, not a bare id
         * string.
         */
        public List<FoodIdList> goodsIdList;
    }

    /**
     * Each entry pairs a goodsId with its own specification list.
     */
    class FoodIdList {
        public String goodsId;
        public List<FoodSpecificationsList> goodsSpecificationsDtoList;
    }

    /**
     * Unlike SpecificationsContentToClass, this identifies a specification by id and key and
     * carries no chosen value.
     */
    class FoodSpecificationsList {
        public String specificationsId;
        public String specificationsKey;
    }

    /**
     * 配送费用计算
     */
    @GET("supermarket/getDeliveryMoney")
    Observable<BaseObjResult<String>> getDeliveryMoney(@Query("supermarketId") String supermarketId, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 获取发起外卖订单信息
     */
    @POST("supermarketOrder/getSendOrderData")
    Observable<BaseObjResult<ShopSendOrderDataBean>> getSendOrderData(@Body SendOrderData params);

    /**
     * This is the body for the getSendOrderData overload that sends the store id only.
     */
    class SendOrderData {
        public String supermarketId;
    }

    /**
     * 外卖订单列表
     */
    @GET("supermarketOrder/orderList")
    Observable<BaseRowsResult<SupermarketOrderListBean>> orderList(@Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("orderStatus") String status
    );

    /**
     * 获取发起外卖订单信息
     */
    @POST("supermarketOrder/getSendOrderData")
    Observable<BaseObjResult<ShopSendOrderDataBean>> getSendOrderData(@Body GetSendOrderData params);

    /**
     * This is the body for the other getSendOrderData overload, which posts to the same endpoint.
     * Java picks the overload from the argument's static type, so passing a GetSendOrderData also
     * sends the address and coupon ids.
     */
    class GetSendOrderData {
        public String supermarketId;
        public String addressId;//收货地址id
        /**
         * Coupons travel here as one string, whereas SendOrderDto carries them as a list with one
         * id per element.
         */
        public String couponIdListStr;//优惠券id
    }

    /**
     * 发起外卖订单信息
     */
    @POST("supermarketOrder/sendOrder")
    Observable<BaseObjResult<SendOrderBean>> sendOrder(@Body SendOrderDto params);

    /**
     * This is the body for sendOrder; quantityTableware is a string rather than a number, and
     * couponIdList holds each coupon id separately.
     */
    class SendOrderDto {
        public String supermarketId;
        public String addressId;
        public String remarks;
        public String quantityTableware;
        public List<String> couponIdList;
    }


    /**
     * 一键全部支付
     */
    @GET("supermarketOrder/pay")
    Observable<ResponseBody> pay(@Query("orderId") String orderId,
                                 @Query("payType") String type);

    /**
     * 订单详情
     */
    @GET("supermarketOrder/getOrderInfo/{orderId}")
    Observable<BaseObjResult<ShopOrderInfoBean>> orderInfo(@Path("orderId") String orderId);

    /**
     * 订单使用骑手配送
     */
    @GET("supermarketOrder/getSupermarketAndDistributorByOrderId")
    Observable<BaseObjResult<TakeoutAndDistributorByOrderBean>> getTakeoutAndDistributorByOrderId(@Query("orderId") String orderId);

    /**
     * 取消订单
     */
    @GET("supermarketOrder/cancelOrder/{orderId}")
    Observable<BaseObjResult<Object>> cancelOrder(@Path("orderId") String orderId);

    /**
     * 在来一单
     */
    @GET("supermarketOrder/oneMoreOrder/{orderId}")
    Observable<BaseObjResult<SendOrderDataBean>> oneMoreOrder(@Path("orderId") String orderId);

    /**
     * 学生删除订单
     */

    @DELETE("supermarketOrder/studentDeleteOrder/{orderId}")
    Observable<BaseObjResult<Object>> studentDeleteOrder(@Path("orderId") String orderId);


    /**
     * 售后表单 详情
     */
    @GET("supermarket-refund-order/apply/detail")
    Observable<BaseObjResult<ShopApplyRefundOrderBean>> applyRefundOrder(@Query("orderId") String orderId);

    /**
     * 售后表单 计算退款金额
     */

    @POST("supermarket-refund-order/apply/calculatePrice")
    Observable<BaseObjResult<String>> calculatePrice(@Body CalculatePrice param);


    /**
     * This is the body for calculatePrice: the order plus the items and quantities to refund. The
     * server answers with the refund amount as a string.
     */
    class CalculatePrice {
        public String orderId;
        public List<CalculatePriceGoods> items;
    }

    /**
     * CalculatePriceGoods and RefundOrderGoods are the only parameter classes here that implement
     * Serializable, so their instances can pass through Java serialization.
     */
    class CalculatePriceGoods implements Serializable {
        public String itemId;
        public String itemInfoId;
        public String refundNumber;
        public String itemPrice;
        /**
         * Counts and money are all strings, so any parsing or rounding happens wherever these
         * fields are filled.
         */
        public String totalAmount;
    }

    /**
     * 申请售后表单
     */
    @POST("supermarket-refund-order/apply")
    Observable<BaseObjResult<Object>> refundOrder(@Body RefundOrder param);

    /**
     * This is the body for the POST refundOrder overload, with the items in foodInfoList and
     * images as a list of URLs. The GET overload of the same name sends only orderId as a query
     * parameter, on a path whose last segment is the literal text orderId.
     */
    class RefundOrder {
        public List<RefundOrderGoods> foodInfoList;
        public String applyRefundAmount;
        public String deliveryFee;
        public String orderId;
        public String refundReason;
        public String refundReasonDesc;
        public List<String> imageUrl;

    }

    /**
     * This has the same shape as CalculatePriceGoods but is a separate type used in the submitted
     * refund form.
     */
    class RefundOrderGoods implements Serializable {
        public String itemId;
        public String itemInfoId;
        public String refundNumber;
        public String itemPrice;
        public String totalAmount;
    }


    /**
     * 申请售后表单查询
     */
    @GET("supermarket-refund-order/refundOrderDetail/orderId")
    Observable<BaseObjResult<ShopRefundOrderBean>> refundOrder(@Query("orderId") String orderId);

    /**
     * It is implicitly public and static, and getServer hands this interface and the
     * api/supermarket/ prefix to the shared HttpUtils instance. Methods with a Path parameter need
     * a non-null id, because Retrofit rejects a null path value.
     */
    class Builder {
        public static SupermarketServer getServer() {
            return HttpUtils.getInstance().getServer(SupermarketServer.class, "api/supermarket/");
        }
    }
}
