/*
 * Declares two system endpoints, the banner list and the customer service phone number, each
 * returning an RxJava Observable of the wrapped result.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.http.HttpUtils;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Description: SystemServer
 */
public interface SystemServer {

    /**
     * 查询banner信息
     */
    @GET("sys-banner/showList")
    Observable<BaseObjListResult<AdBean>> showBannerList();

    /**
     * 客服电话
     */
    @GET("sysConfig/servicePhone")
    Observable<BaseObjResult<String>> servicePhone();

    /**
     * It is implicitly public and static, and returns the implementation bound to the api/system/
     * prefix through the shared HttpUtils instance.
     */
    class Builder {
        public static SystemServer getServer() {
            return HttpUtils.getInstance().getServer(SystemServer.class, "api/system/");
        }
    }
}
