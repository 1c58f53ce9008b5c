/*
 * Declares the school-student account endpoints as a Retrofit interface, where each method becomes
 * a request under the prefix that Builder passes to HttpUtils. The small public-field classes are
 * the request bodies, and query arguments carry the rest. Most methods return an RxJava Observable
 * of the wrapped server result. refreshToken alone returns a Retrofit Call, which the caller runs
 * with execute or enqueue.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.core.bean.main.LoginBean;
import com.pridelia.smart.core.bean.main.TokenBean;
import com.pridelia.smart.core.bean.user.UserBean;
import com.pridelia.smart.http.HttpUtils;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户模块接口
 *
 * @ClassName: SchoolStudentService
 */
public interface SchoolStudentService {
    /**
     * 用户登录
     */
    @POST("login")
    Observable<BaseObjResult<LoginBean>> login(@Body LoginParams params);


    /**
     * These are plain public fields with no constructor or checks, and the caller fills them
     * before passing the object to login. Nothing here validates a field before it is sent.
     */
    class LoginParams {
        public String username;
        public String code;
        public String password;
        public String uid;
    }

    /**
     * This is the body for refreshToken and carries only the refresh token string.
     */
    class TokenParams {
        public String refreshToken;

    }

    /**
     * token刷新
     *
     * @param params
     */
    @POST("refreshToken")
    Call<BaseObjResult<TokenBean>> refreshToken(@Body TokenParams params);
    /**
     * 修改用户头像
     */
    @POST("myAccountPortraitChange")//接口地址二块方法名
    Observable<BaseObjResult<Object>> changePortrait(
            @Body MyAccountPortraitChangeParams params);

    class MyAccountPortraitChangeParams {
        public String portrait;
    }

    /**
     * 用户注册
     */
    @POST("register")
    Observable<BaseObjResult<LoginBean>> register(@Body RegisterParams params);

    /**
     * The register body holds the same fields as LoginParams, plus studentNumber and schoolId.
     */
    class RegisterParams {
        public String username;
        public String code;
        public String password;
        public String studentNumber;
        public String uid;
        public String schoolId;

    }

    /**
     * 获取手机验证码
     *
     * @param phoneNumber
     * @param type
     */
    @GET("sendPhoneCode")
    Observable<BaseObjResult<String>> getPhoneCode(@Query("phoneNumber") String phoneNumber, @Query("type") String type);


    /**
     * 用户注销登录
     */
    @POST("logout")
    Observable<BaseObjResult<Object>> logout();

    /**
     * 用户修改昵称
     */
    @POST("myAccountNicknameChange")
    Observable<BaseObjResult<Object>> myAccountNicknameChange(@Body myAccountNicknameChangeParams params);

    class myAccountNicknameChangeParams {
        public String nickname;

    }

    /**
     * 我的资料
     */
    @GET("myAccount")
    Observable<BaseObjResult<UserBean>> myAccount();

    /**
     * Types nested in an interface are implicitly public and static, so callers write
     * SchoolStudentService.Builder.getServer(). It passes this interface and its relative path
     * prefix to the shared HttpUtils instance and returns the resulting implementation.
     */
    class Builder {
        public static SchoolStudentService getServer() {
            return HttpUtils.getInstance().getServer(SchoolStudentService.class, "api/school/schoolStudent/");
        }
    }
}
