/*
 * Describes the errand-running HTTP API as a Retrofit interface whose calls return RxJava
 * Observables wrapping the project's row-list or single-object result envelopes. calculateFee
 * returns a fee quote and createOrder posts a SetErrandOrderBean, but nothing here links the two
 * requests, so the caller must carry fee and amount values from one into the other. The nested
 * Builder obtains the implementation from HttpUtils under the "api/run-errands/" prefix.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.errand.CalculateFeeBean;
import com.pridelia.smart.core.bean.errand.CreateBean;
import com.pridelia.smart.core.bean.errand.ErrandOrderBean;
import com.pridelia.smart.core.bean.errand.ErrandTagsBean;
import com.pridelia.smart.http.HttpUtils;

import java.io.Serializable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RunErrandsServer {
    /**
     * 跑腿栏目列表
     */
    @GET("errand-tags/list")
    Observable<BaseRowsResult<ErrandTagsBean>> errandTagsList();
    @GET("errandOrder/info")
    Observable<BaseObjResult<ErrandOrderBean>> errandOrderInfo();
    @GET("errandOrder/calculateFee")
    Observable<BaseObjResult<CalculateFeeBean>> calculateFee( @Query("nearBuy") String nearBuy,//是否为附近购买
                                                              @Query("weight") String weight,//物品重量
                                                              @Query("addressId")String addressId,//收货地址ID
                                                              @Query("lat") String lat,//纬度
                                                              @Query("lon")String lon);

    /**
     * 创建跑腿订单
     */
    @POST("errandOrder/create")
    Observable<BaseObjResult<CreateBean>> createOrder(@Body SetErrandOrderBean setErrandOrderBean);

    /**
     * Request body for createOrder. Prices, fees and coordinates are all strings, so the caller
     * does the formatting and no number check happens here.
     */
    class SetErrandOrderBean implements Serializable {
        public String type; //订单类型
        public String description;//订单描述
        public String errandFee;//小费

        public String goodsImage;//物品图片
        public String goodsPrice;//物品价格
        public String goodsTypeWeight;//物品类型及重量
        public String remark;//备注
        public String amount;//应付金额
        public String pickupAddressId;//取件地址ID
        /**
         * Pickup and delivery each carry an address ID, coordinates and address text, and nothing
         * here checks that the four values for one end agree.
         */
        public String pickupLat;//取件地址纬度
        public String pickupLng;//取件地址经度
        public String pickupAddress;//取件地址
        public String deliverAddressId;//送达地址ID
        public String deliverLat;//送达地址纬度
        public String deliverLng;//送达地址经度
        public String deliverAddress;//送达地址
        public String sendOffCertificate;//送达证明图片

    }

    public static class Builder {
        public static RunErrandsServer getServer() {
            // Hands this interface and its "api/run-errands/" prefix to the shared HttpUtils
            // instance on every call.
            return HttpUtils.getInstance().getServer(RunErrandsServer.class, "api/run-errands/");
        }
    }
}
