/*
 * onCreate sets up storage, HTTP and swipe-back, which the early screens need. sdk() starts crash
 * reporting and analytics, and nothing in this class calls it, so it must be invoked explicitly.
 */
package com.pridelia.smart.app;

import android.app.Application;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.pridelia.smart.BuildConfig;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.utils.BuglyTools;
import com.pridelia.smart.utils.SPUtils;
import com.pridelia.smart.utils.umeng.UmengTools;
import com.vondear.rxtool.RxTool;

/**
 * Application：初始化各页面在 MainActivity 之前就要用到的工具；
 * 第三方 SDK 在用户同意隐私协议后由 sdk() 初始化。
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        SPUtils.init(this);
        //初始化Http，登录、注册页在 MainActivity 之前就会请求
        HttpUtils.getInstance().init(this, BuildConfig.DEBUG);
        //滑动返回
        BGASwipeBackHelper.init(this, null);
    }

    /**
     * 第三方SDK初始化（用户同意隐私协议后调用）
     */
    public void sdk() {
        BuglyTools.newInstance().init(this);
        UmengTools.init(this);
    }
}
