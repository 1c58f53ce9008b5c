/*
 * Builds Retrofit service proxies for the app's server and adds a bearer token to each request.
 * init must run first: it stores the application context and builds the single OkHttpClient that
 * every Retrofit instance shares. getServer reads the server address from preferences on each call
 * and caches one Retrofit per path prefix. It drops the whole cache when the address or the client
 * changes. The interceptor retries once after a reply whose JSON code is 401, refreshing the token
 * with a blocking call, and sends the user to login when the refresh fails.
 */
package com.pridelia.smart.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pridelia.smart.R;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.core.bean.main.TokenBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.http.utils.LogUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + Gson + RxJava，每个接口前缀一个 Retrofit。
 * 服务器地址从 SharedPreferences("server") 的 "server_url" 读取，默认为 R.string.server_url。
 */
public class HttpUtils {
    /**
     * 保存服务器地址的 SharedPreferences 名称和键
     */
    public static final String SP_NAME = "server";
    public static final String KEY_SERVER_URL = "server_url";

    private static HttpUtils instance;

    private Context context;
    /**
     * The address the cached Retrofit instances were built for. It is null until the first
     * getServer call, so that call always builds fresh.
     */
    private String host;
    private OkHttpClient okHttpClient;
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * 初始化：创建 OkHttpClient
     *
     * @param debug 是否输出日志
     */
    public synchronized void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        LogUtils.setDebug(debug);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        // The cached Retrofit instances hold the old client, so they are dropped and rebuilt on
        // demand.
        retrofitMap.clear();
    }

    /**
     * 服务器地址，以 "/" 结尾
     */
    public String host() {
        String url = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SERVER_URL, context.getString(R.string.server_url));
        // A stored address without a trailing slash gets one, so host plus prefix always has a
        // separator between them.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * @param prefix 接口前缀，如 "api/school/"，有无开头的 "/" 都指向 HOST + "api/..."
     */
    public synchronized <T> T getServer(Class<T> service, String prefix) {
        // Strips every leading slash, so "/api/school/" and "api/school/" share one cache entry.
        while (prefix.startsWith("/")) {
            prefix = prefix.substring(1);
        }
        //地址设置改变后重新创建
        String url = host();
        // Comparing against the last used address lets a changed setting take effect on the next
        // call.
        if (!url.equals(host)) {
            host = url;
            retrofitMap.clear();
        }
        Retrofit retrofit = retrofitMap.get(prefix);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host + prefix)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitMap.put(prefix, retrofit);
        }
        return retrofit.create(service);
    }

    private static Request withToken(Request request, String token) {
        if (TextUtils.isEmpty(token)) {
            return request;
        }
        return request.newBuilder().header("Authorization", "Bearer " + token).build();
    }

    /**
     * 返回 json 的 code，非 json 时为 0
     */
    private static int replyCode(Response response) {
        try {
            // peekBody copies up to 1 MiB without consuming the body, so the caller can still read
            // the reply. Only bodies that start with a brace are parsed, and optInt gives 0 when
            // there is no code field.
            String body = response.peekBody(1024 * 1024).string().trim();
            if (body.startsWith("{")) {
                return new JSONObject(body).optInt("code");
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return 0;
    }

    /**
     * 每个请求带上 token；返回 401 时用 refreshToken 刷新一次并重试，刷新失败则退出登录
     */
    private class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = UserManager.getInstance().getToken();
            Response response = chain.proceed(withToken(request, token));
            // The 401 tested here is the code inside the JSON body, not the HTTP status. Replies
            // to a path ending in /refreshToken are returned as they are, so a refresh request is
            // never itself retried here.
            if (request.url().encodedPath().endsWith("/refreshToken") || replyCode(response) != 401) {
                return response;
            }
            String newToken;
            // The class lock means concurrent 401 replies refresh only once. A thread that finds
            // the stored token already changed by another thread skips the refresh and reuses the
            // new token.
            synchronized (HttpUtils.class) {
                newToken = UserManager.getInstance().getToken();
                if (TextUtils.isEmpty(newToken) || newToken.equals(token)) {
                    newToken = refreshToken();
                    if (newToken == null) {
                        toLogin();
                        // When the refresh fails, the original 401 reply is returned to the
                        // caller.
                        return response;
                    }
                }
            }
            // The first reply is closed before the retry so its connection is released. The
            // retry's reply is returned even if it is another 401.
            response.close();
            return chain.proceed(withToken(request, newToken));
        }
    }

    /**
     * 同步刷新 token，成功返回新 token，失败返回 null
     */
    private String refreshToken() {
        String refreshToken = UserManager.getInstance().getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            return null;
        }
        try {
            SchoolStudentService.TokenParams params = new SchoolStudentService.TokenParams();
            params.refreshToken = refreshToken;
            retrofit2.Response<BaseObjResult<TokenBean>> result =
                    SchoolStudentService.Builder.getServer().refreshToken(params).execute();
            BaseObjResult<TokenBean> body = result.body();
            // Success needs a body code of 200 and a non-empty new token, and both tokens are
            // stored before returning. Any exception, including a network failure, gives null.
            if (body != null && body.getCode() == 200 && body.getObj() != null
                    && !TextUtils.isEmpty(body.getObj().getToken())) {
                UserManager.getInstance().setToken(body.getObj().getToken());
                UserManager.getInstance().setRefreshToken(body.getObj().getRefreshToken());
                return body.getObj().getToken();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return null;
    }

    /**
     * token 失效：退出登录并打开登录页
     */
    private void toLogin() {
        UserManager.getInstance().logout();
        // The interceptor runs off the main thread, so the screen change is posted to the main
        // looper. NEW_TASK is needed to start an activity from the application context, and
        // CLEAR_TASK removes the existing screens.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }
}
