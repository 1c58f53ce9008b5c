/*
 * Declares the Retrofit client for the takeout service: store listing and search, store and food
 * details, shopping cart, order pricing, submission, payment and tracking, evaluations, coupons
 * and refunds. Each method maps one HTTP endpoint to an RxJava Observable, and the request runs
 * when a caller subscribes. Results come wrapped in BaseObjResult for a single object,
 * BaseRowsResult for row lists and BaseObjListResult for plain lists. pay is the one method that
 * returns the raw ResponseBody instead. The nested classes are request bodies whose public fields
 * mirror the JSON in their sample comments, and Builder.getServer is where callers obtain an
 * implementation.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.coupon.CouponBean;
import com.pridelia.smart.core.bean.coupon.HistoryCouponBean;
import com.pridelia.smart.core.bean.coupon.MyCouponBean;
import com.pridelia.smart.core.bean.main.AlreadyEvaluatedBean;
import com.pridelia.smart.core.bean.main.ToBeEvaluatedBean;
import com.pridelia.smart.core.bean.result.ApplyRefundOrderBean;
import com.pridelia.smart.core.bean.result.RefundOrderBean;
import com.pridelia.smart.core.bean.supermarket.TakeoutAndDistributorByOrderBean;
import com.pridelia.smart.core.bean.takeout.CalculatedAmountBean;
import com.pridelia.smart.core.bean.takeout.CampusPurchaseAllBean;
import com.pridelia.smart.core.bean.takeout.CollectionBean;
import com.pridelia.smart.core.bean.takeout.EvaluateListBean;
import com.pridelia.smart.core.bean.takeout.GetInfoByIdBean;
import com.pridelia.smart.core.bean.takeout.GoodStoreRecommendVoListBean;
import com.pridelia.smart.core.bean.takeout.GotSaleBean;
import com.pridelia.smart.core.bean.takeout.NearbyStoreBean;
import com.pridelia.smart.core.bean.takeout.NoDisableListBean;
import com.pridelia.smart.core.bean.takeout.OrderFlowRecordBean;
import com.pridelia.smart.core.bean.takeout.OrderInfoBean;
import com.pridelia.smart.core.bean.takeout.OrderListBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.bean.takeout.ShopGoodsBean;
import com.pridelia.smart.core.bean.takeout.ShopGoodsListBean;
import com.pridelia.smart.core.bean.takeout.ShoppingCartBean;
import com.pridelia.smart.core.bean.takeout.TakeoutInfoBean;
import com.pridelia.smart.core.bean.takeout.TakeoutInfoSBean;
import com.pridelia.smart.core.bean.takeout.TakeoutListBean;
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

public interface TakeoutServer {

    /**
     * Coordinates travel as strings. pageNum and pageSize are primitive ints, so they are always
     * sent. Retrofit leaves out a query parameter whose String value is null, so sort or
     * categoryId can be passed as null to send no filter.
     */
    @GET("takeout/takeoutList")
    Observable<BaseRowsResult<TakeoutListBean>> takeoutList(@Query("longitude") String longitude,
                                                            @Query("latitude") String latitude,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("sort") String sort,
                                                            @Query("categoryId") String categoryId);

    /**
     * Has the same parameters and result type as searchBusinessOrFood but calls a different
     * endpoint. keyword and sort come before the paging ints here, unlike takeoutList, so
     * positional arguments must follow this signature.
     */
    @GET("takeout/searchTakeoutOrFood")
    Observable<BaseRowsResult<ShopGoodsBean>> searchTakeoutOrFood(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("keyword") String keyword,
            @Query("sort") String sort,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("categoryId") String categoryId);

    @GET("takeout/takeoutIntroduction/{takeoutId}")
    Observable<BaseObjResult<TakeoutInfoBean>> takeoutIntroduction(@Path("takeoutId") String takeoutId);

    /**
     * Uses the same path variable as takeoutIntroduction but returns TakeoutInfoSBean rather than
     * TakeoutInfoBean, so the two calls are not interchangeable.
     */
    @GET("takeout/takeoutInfo/{takeoutId}")
    Observable<BaseObjResult<TakeoutInfoSBean>> takeoutInfo(@Path("takeoutId") String takeoutId);

    /**
     * Takes no paging parameters and returns the plain list wrapper rather than BaseRowsResult.
     */
    @GET("takeoutFood/takeoutFoodListByTakeoutId/{takeoutId}")
    Observable<BaseObjListResult<ShopGoodsListBean>> takeoutFoodListByTakeoutId(@Path("takeoutId") String takeoutId);

    @GET("takeoutFood/getInfoById/{id}")
    Observable<BaseObjResult<GetInfoByIdBean>> getInfoById(@Path("id") String id);

    /**
     * Requests takeout/getDeliveryMoney and returns the amount as a String.
     */
    @GET("takeout/getDeliveryMoney")
    Observable<BaseObjResult<String>> getDeliveryMoney(@Query("takeoutId") String takeoutId,
                                                       @Query("longitude") String longitude,
                                                       @Query("latitude") String latitude);

    /**
     * Paged by pageNum and pageSize around the given coordinates. The result is a rows wrapper.
     */
    @GET("takeout/nearbyStore")
    Observable<BaseRowsResult<NearbyStoreBean>> nearbyStore(@Query("longitude") String longitude,
                                                            @Query("latitude") String latitude,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);

    @GET("takeout/goodStoreRecommend")
    Observable<BaseRowsResult<GoodStoreRecommendVoListBean>> goodStoreRecommend(@Query("longitude") String longitude,
                                                                                @Query("latitude") String latitude,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Sends no parameters at all, not even paging, although the result is a rows wrapper.
     */
    @GET("takeoutFood/hotSale")
    Observable<BaseRowsResult<GotSaleBean>> hotSale();

    /**
     * The two evaluation queries take their arguments in different orders. Here paging comes first
     * and the store id last, while takeoutEvaluateList puts the food id first. Both yield
     * EvaluateListBean rows.
     */
    @GET("takeoutEvaluate/takeoutEvaluateListByTakeoutId")
    Observable<BaseRowsResult<EvaluateListBean>> takeoutEvaluate(@Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("takeoutId") String takeoutId);

    @GET("takeoutEvaluate/takeoutEvaluateList")
    Observable<BaseRowsResult<EvaluateListBean>> takeoutEvaluateList(@Query("foodId") String foodId,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);

    @GET("takeout/campusPurchaseAllData")
    Observable<BaseObjResult<CampusPurchaseAllBean>> campusPurchaseAllData(@Query("longitude") String longitude,
                                                                           @Query("latitude") String latitude);

    /**
     * Needs both coordinates and returns an unpaged list.
     */
    @GET("takeout/getMyCollection")
    Observable<BaseObjListResult<CollectionBean>> myCollection(@Query("longitude") String longitude,
                                                               @Query("latitude") String latitude);

    @GET("takeoutCategory/noDisableList")
    Observable<BaseObjListResult<NoDisableListBean>> noDisableList();

    /**
     * Reads the cart of one store. The add, delete and clear calls below return only an untyped
     * Object payload, so this call is how the updated cart contents are read back.
     */
    @GET("takeoutShoppingCart/getShoppingCart/{takeoutId}")
    Observable<BaseObjResult<ShoppingCartBean>> getShoppingCart(@Path("takeoutId") String takeoutId);

    /**
     * Posts a selection for one store. The sample shows the same foodId in two separate detail
     * entries, each with its own specification list, so entries are not merged by food id.
     */
    @POST("takeoutShoppingCart/addShoppingCart")
    Observable<BaseObjResult<Object>> addShoppingCart(@Body AddShoppingCart addShoppingCart);

    class AddShoppingCart {
        /**
         * takeoutId : 25B748F5254A478A85DADC75E1A57EA5
         * addShoppingCartDetailsDtoList : [{"foodId":"D6DB126BE3B1413399FB4FB0CFC4E6E5","specificationsContentList":[{"id":"8051EED739484A7698B06DAC905C0FCC","value":"规格属性1"},{"id":"5FDDB38841004875A0F39EA689E9D9C2","value":"规格属性2"}]},{"foodId":"D6DB126BE3B1413399FB4FB0CFC4E6E5","specificationsContentList":[{"id":"8051EED739484A7698B06DAC905C0FCC","value":"规格属性1"},{"id":"5FDDB38841004875A0F39EA689E9D9C2","value":"规格属性2"}]}]
         */

        public String takeoutId;
        public List<AddShoppingCartDetailsDtoList> addShoppingCartDetailsDtoList;

    }

    /**
     * One food line inside AddShoppingCart, pairing a food id with the specification choices
     * picked for it.
     */
    class AddShoppingCartDetailsDtoList {
        /**
         * foodId : D6DB126BE3B1413399FB4FB0CFC4E6E5
         * specificationsContentList : [{"id":"8051EED739484A7698B06DAC905C0FCC","value":"规格属性1"},{"id":"5FDDB38841004875A0F39EA689E9D9C2","value":"规格属性2"}]
         */

        public String foodId;
        public List<SpecificationsContentToClass> specificationsContentList;
    }

    /**
     * A single chosen specification, holding its id and its display value.
     */
    class SpecificationsContentToClass {
        /**
         * id : 8051EED739484A7698B06DAC905C0FCC
         * value : 规格属性1
         */

        public String id;
        public String value;
    }

    /**
     * Points at an existing cart entry by shoppingCartId instead of resending food and
     * specification data.
     */
    @POST("takeoutShoppingCart/addShoppingCartById")
    Observable<BaseObjResult<Object>> addShoppingCartById(@Body AddShoppingCartById addShoppingCartById);

    class AddShoppingCartById {
        /**
         * shoppingCartId : 25B748F5254A478A85DADC75E1A57EA5
         */

        public String shoppingCartId;
    }

    /**
     * Empties the whole cart of one store, with the store id in the path. deleteShoppingCartFood
     * below removes a single entry, with its id in the query.
     */
    @DELETE("takeoutShoppingCart/clearShoppingCartFood/{takeoutId}")
    Observable<BaseObjResult<Object>> clearShoppingCartFood(@Path("takeoutId") String takeoutId);

    @DELETE("takeoutShoppingCart/deleteShoppingCartFood")
    Observable<BaseObjResult<Object>> deleteShoppingCartFood(@Query("id") String id);

    /**
     * Asks the server to price a selection before ordering. The body lists foods with their
     * specification id/key pairs under one takeoutId.
     */
    @POST("takeoutOrder/calculatedAmount")
    Observable<BaseObjResult<CalculatedAmountBean>> calculatedAmount(@Body AalculatedAmount aalculatedAmount);

    class AalculatedAmount {
        /**
         * foodIdList : [{"foodId":"214265F32EF04A699DE300C8DEBACE74","foodSpecificationsList":[{"specificationsId":"214265F32EF04A699DE300C8DEBACE74","specificationsKey":"1"}]}]
         * takeoutId : 214265F32EF04A699DE300C8DEBACE74
         */

        public String takeoutId;
        public List<FoodIdList> foodIdList;
    }

    class FoodIdList {
        /**
         * foodId : 214265F32EF04A699DE300C8DEBACE74
         * foodSpecificationsList : [{"specificationsId":"214265F32EF04A699DE300C8DEBACE74","specificationsKey":"1"}]
         */

        public String foodId;
        public List<FoodSpecificationsList> foodSpecificationsList;
    }

    class FoodSpecificationsList {
        /**
         * specificationsId : 214265F32EF04A699DE300C8DEBACE74
         * specificationsKey : 1
         */

        public String specificationsId;
        public String specificationsKey;
    }

    /**
     * Three getSendOrderData overloads share one path. This POST sends the store, address and
     * coupons. The GET below sends only takeoutId as a query, and the second POST wraps takeoutId
     * in SendOrderData. Java chooses the overload by argument type, so which body class is passed
     * decides the request that goes out.
     */
    @POST("takeoutOrder/getSendOrderData")
    Observable<BaseObjResult<SendOrderDataBean>> getSendOrderData(@Body GetSendOrderData getSendOrderData);

    /**
     * couponIdListStr holds several coupon ids joined by commas in one string, as in the sample.
     * SendOrderDto instead sends its coupons as a JSON list.
     */
    class GetSendOrderData {
        /**
         * couponIdListStr : E1A7AFAF87C8446094764E10A6057D20,1E1D96901CF149D79E163A7F2B81A926
         * takeoutId : 1E1D96901CF149D79E163A7F2B81A926
         * addressId : 1E1D96901CF149D79E163A7F2B81A926
         */

        public String couponIdListStr;
        public String takeoutId;
        public String addressId;
    }

    @GET("takeoutOrder/getSendOrderData")
    Observable<BaseObjResult<SendOrderDataBean>> getSendOrderData(@Query("takeoutId") String takeoutId);

    @POST("takeoutOrder/getSendOrderData")
    Observable<BaseObjResult<SendOrderDataBean>> getSendOrderData(@Body SendOrderData sendOrderData);

    class SendOrderData {
        /**
         * takeoutId : 1E1D96901CF149D79E163A7F2B81A926
         */

        public String takeoutId;
    }

    /**
     * Submits the order built from store, address, coupons, tableware count and remarks, and
     * returns SendOrderBean.
     */
    @POST("takeoutOrder/sendOrder")
    Observable<BaseObjResult<SendOrderBean>> sendOrder(@Body SendOrderDto sendOrderDto);

    /**
     * quantityTableware is a String even though its sample value is numeric, so callers must
     * convert counts to text.
     */
    class SendOrderDto {

        /**
         * takeoutId : D7591D160AFF493ABCC8C5D9E0CCE053
         * addressId : E1A7AFAF87C8446094764E10A6057D20
         * couponIdList : ["E1A7AFAF87C8446094764E10A6057D20"]
         * quantityTableware : 1
         * remarks : 辣味少放
         */

        public String takeoutId;
        public String addressId;
        public List<String> couponIdList;
        public String quantityTableware;
        public String remarks;

    }

    @GET("takeout/searchBusinessOrFood")
    Observable<BaseRowsResult<ShopGoodsBean>> searchBusinessOrFood(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("keyword") String keyword,
            @Query("sort") String sort,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("categoryId") String categoryId);


    /**
     * orderStatus is a String, so passing null omits it from the query.
     */
    @GET("takeoutOrder/orderList")
    Observable<BaseRowsResult<OrderListBean>> orderList(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("orderStatus") String orderStatus);

    /**
     * Cancels through a GET with the order id in the path, not through POST or DELETE.
     */
    @GET("takeoutOrder/cancelOrder/{orderId}")
    Observable<BaseObjResult<Object>> cancelOrder(@Path("orderId") String orderId);

    /**
     * Returns the undecoded body rather than a BaseObjResult wrapper, so the caller must read and
     * parse the payment response itself. payType is sent as a plain string.
     */
    @GET("takeoutOrder/pay")
    Observable<ResponseBody> pay(@Query("orderId") String orderId,
                                 @Query("payType") String payType);

    @GET("takeoutOrder/getOrderInfo/{orderId}")
    Observable<BaseObjResult<OrderInfoBean>> orderInfo(@Path("orderId") String orderId);

    @GET("takeoutOrder/getTakeoutAndDistributorByOrderId")
    Observable<BaseObjResult<TakeoutAndDistributorByOrderBean>> getTakeoutAndDistributorByOrderId(@Query("orderId") String orderId);

    /**
     * Reads an order's flow records with the order id as a query, and returns them as rows.
     */
    @GET("order-flow-record/listByOrderId")
    Observable<BaseRowsResult<OrderFlowRecordBean>> orderFlowRecord(@Query("orderId") String orderId);

    /**
     * haveDiscount is a primitive boolean, so it is always sent as "true" or "false". money is a
     * string amount.
     */
    @GET("takeoutCoupon/getMyCoupon")
    Observable<BaseRowsResult<MyCouponBean>> getMyCoupon(@Query("money") String money,
                                                         @Query("businessType") String businessType,
                                                         @Query("haveDiscount") boolean haveDiscount,
                                                         @Query("businessId") String businessId,
                                                         @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);

    /**
     * Returns the same SendOrderDataBean type as getSendOrderData, taking only a previous order id
     * in the path.
     */
    @GET("takeoutOrder/oneMoreOrder/{orderId}")
    Observable<BaseObjResult<SendOrderDataBean>> oneMoreOrder(@Path("orderId") String orderId);

    @POST("takeoutEvaluate/writeEvaluation")
    Observable<BaseObjResult<Object>> writeEvaluation(@Body WriteEvaluation writeEvaluation);

    /**
     * The scores are Strings while anonymous is a primitive boolean, so anonymous is always sent
     * and defaults to false. images is a single string field.
     */
    class WriteEvaluation {

        /**
         * orderId : 1E1D96901CF149D79E163A7F2B81A926
         * takeoutId : 1E1D96901CF149D79E163A7F2B81A926
         * distributorId : 1E1D96901CF149D79E163A7F2B81A926
         * takeoutContent : 送餐太慢
         * distributorContent : 送餐太慢
         * evaluateScore : 1
         * tasteScore : 1
         * packingScore : 1
         * distributorScore : 1
         * images : https://www.baidu.com/img
         * anonymous : true
         */

        public String orderId;
        public String takeoutId;
        public String distributorId;
        public String takeoutContent;
        public String distributorContent;
        public String evaluateScore;
        public String tasteScore;
        public String packingScore;
        public String distributorScore;
        public String images;
        public boolean anonymous;
    }

    /**
     * Paged lists of orders still to be evaluated and of those already evaluated.
     */
    @GET("takeoutEvaluate/getToBeEvaluated")
    Observable<BaseRowsResult<ToBeEvaluatedBean>> getToBeEvaluated(@Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    @GET("takeoutEvaluate/getAlreadyEvaluated")
    Observable<BaseRowsResult<AlreadyEvaluatedBean>> getAlreadyEvaluated(@Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    /**
     * Paged coupon centre listing; historyCoupon below pages through past coupons.
     */
    @GET("takeoutCoupon/couponCenter")
    Observable<BaseRowsResult<CouponBean>> takeoutCoupon(@Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);

    @GET("takeoutCoupon/historyCoupon")
    Observable<BaseRowsResult<HistoryCouponBean>> historyCoupon(@Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize);

    /**
     * Removes an order from the student's list using DELETE with the id in the path.
     */
    @DELETE("takeoutOrder/studentDeleteOrder/{orderId}")
    Observable<BaseObjResult<Object>> studentDeleteOrder(@Path("orderId") String orderId);

    /**
     * Returns the refund amount as a String for the items chosen in CalculatePrice.
     */
    @POST("takeout-refund-order/apply/calculatePrice")
    Observable<BaseObjResult<String>> calculatePrice(@Body CalculatePrice calculatePrice);

    class CalculatePrice {


        /**
         * orderId : D4D04B8E485140939C0413522DE2043B
         * items : [{"itemId":"1","itemInfoId":"1","refundNumber":1},{"itemId":"1","itemInfoId":"1","refundNumber":1}]
         */

        public String orderId;
        public List<CalculatePriceGoods> items;
    }

    /**
     * Has the same five fields as RefundOrderGoods, including itemPrice and totalAmount, which the
     * sample above omits. It implements Serializable so instances can go through Java
     * serialization.
     */
    class CalculatePriceGoods implements Serializable {
        /**
         * itemId : 1
         * itemInfoId : 1
         * refundNumber : 1
         */

        public String itemId;
        public String itemInfoId;
        public String refundNumber;
        public String itemPrice;
        public String totalAmount;
    }

    @POST("takeout-refund-order/apply")
    Observable<BaseObjResult<Object>> refundOrder(@Body RefundOrder refundOrder);

    /**
     * applyRefundAmount and deliveryFee are Strings, and the sample sends deliveryFee as 0.
     * imageUrl is a list, while WriteEvaluation uses a single images string.
     */
    class RefundOrder {
        /**
         * orderId : 7F3EB1A1E6DC4187B3E68F63AA8FB086
         * refundReason : 7F3EB1A1E6DC4187B3E68F63AA8FB086
         * refundReasonDesc : 7F3EB1A1E6DC4187B3E68F63AA8FB086
         * imageUrl : ["7F3EB1A1E6DC4187B3E68F63AA8FB086"]
         * applyRefundAmount : 7F3EB1A1E6DC4187B3E68F63AA8FB086
         * deliveryFee : 0
         * foodInfoList : [{"itemInfoId":"7F3EB1A1E6DC4187B3E68F63AA8FB086","itemPrice":2,"itemId":"7F3EB1A1E6DC4187B3E68F63AA8FB086","refundNumber":2,"totalAmount":4}]
         */

        public String orderId;
        public String refundReason;
        public String refundReasonDesc;
        public String applyRefundAmount;
        public String deliveryFee;
        public List<String> imageUrl;
        public List<RefundOrderGoods> foodInfoList;
    }

    //itemInfoId : 7F3EB1A1E6DC4187B3E68F63AA8FB086
    // itemPrice : 2
    // itemId : 7F3EB1A1E6DC4187B3E68F63AA8FB086
    // refundNumber : 2
    // totalAmount : 4
    class RefundOrderGoods implements Serializable {
        public String itemInfoId;
        public String itemId;
        public String refundNumber;
        /**
         * In the sample, totalAmount 4 equals itemPrice 2 times refundNumber 2.
         */
        public String totalAmount;
        public String itemPrice;
    }

    /**
     * Reads the refund application details for an order by query id.
     */
    @GET("takeout-refund-order/apply/detail")
    Observable<BaseObjResult<ApplyRefundOrderBean>> applyRefundOrder(@Query("orderId") String orderId);

    /**
     * Overloads refundOrder by parameter type: the RefundOrder body version posts an application,
     * and this String version fetches refund details. The trailing orderId in the path has no
     * braces, so it is a literal segment and the id travels only in the query string.
     */
    @GET("takeout-refund-order/refundOrderDetail/orderId")
    Observable<BaseObjResult<RefundOrderBean>> refundOrder(@Query("orderId") String orderId);

    /**
     * Obtains the implementation from the HttpUtils singleton, passing this interface and the
     * "api/takeout/" string. The endpoint paths above are written without a leading slash.
     */
    class Builder {
        public static TakeoutServer getServer() {
            return HttpUtils.getInstance().getServer(TakeoutServer.class, "api/takeout/");
        }
    }

}
