/*
 * Declares a Retrofit endpoint that fetches government-learning column entries page by page as an
 * RxJava Observable wrapped in BaseRowsResult. The nested Builder supplies an implementation
 * obtained from HttpUtils.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.study.GovernmentLearningBean;
import com.pridelia.smart.http.HttpUtils;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GovernmentLearningServer {
    /**
     * 政务学习-栏目列表
     */
    @GET("school-party-government-learning/showList")
    Observable<BaseRowsResult<GovernmentLearningBean>> governmentLearningList(@Query("pageNum")int pageNum,
                                                                                    @Query("pageSize")int pageSize);

    public static class Builder {
        public static GovernmentLearningServer getServer() {
            // Delegates to the HttpUtils singleton, passing this interface and the "/api/school/"
            // prefix for its endpoints.
            return HttpUtils.getInstance().getServer(GovernmentLearningServer.class, "/api/school/");
        }
    }
}
