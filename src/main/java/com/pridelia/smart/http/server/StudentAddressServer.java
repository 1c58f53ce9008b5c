/*
 * Declares the student delivery-address endpoints as a Retrofit interface for listing, adding,
 * editing and deleting addresses, each returning an RxJava Observable of the wrapped result. The
 * two nested classes are the request bodies for add and edit. An existing address is named by its
 * id: in the edit body, or as a path segment for deletion.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.http.HttpUtils;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Description: StudentAddressServer
 */
public interface StudentAddressServer {
    /**
     * 获取学生收货地址列表
     */
    @GET("allAddress")
    Observable<BaseObjListResult<AddressBean>> allAddress();

    /**
     * 编辑地址
     */
    @PUT("editAddress")
    Observable<BaseObjResult<String>> editAddress(@Body editAddressParams params);

    /**
     * This has the same fields as AddAddressParams plus id, which selects the address to change.
     * Coordinates and defaultState are sent as strings, so the caller formats them.
     */
    class editAddressParams {
        public String address;
        public String consigneeGender;
        public String consigneeMobile;
        public String consigneeName;
        public String defaultState;
        public String houseNumber;
        public String latitude;
        public String longitude;
        public String id;
    }

    /**
     * 新增收货地址
     */
    @POST("addAddress")
    Observable<BaseObjResult<String>> addAddress(@Body AddAddressParams params);

    class AddAddressParams {
        public String address;
        public String consigneeGender;
        public String consigneeMobile;
        public String consigneeName;
        public String defaultState;
        public String houseNumber;
        public String latitude;
        public String longitude;
    }

    /**
     * 删除收货地址
     */
    @DELETE("deleteById/{id}")
    Observable<BaseObjResult<Object>> deleteById(@Path("id") String id);

    /**
     * The other service prefixes in this package have no leading slash, but this one starts with
     * one, and HttpUtils receives it exactly as written.
     */
    class Builder {
        public static StudentAddressServer getServer() {
            return HttpUtils.getInstance().getServer(StudentAddressServer.class, "/api/school/studentAddress/");
        }
    }
}
