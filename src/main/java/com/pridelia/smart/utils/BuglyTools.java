/*
 * Starts Bugly crash reporting and upgrade checks, and lets the user ask for an upgrade check by
 * hand.
 */
package com.pridelia.smart.utils;

import android.content.Context;

import com.pridelia.smart.BuildConfig;
import com.pridelia.smart.config.Constants;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * Bugly 崩溃上报与应用升级
 */
public class BuglyTools {

    public static BuglyTools newInstance() {
        return new BuglyTools();
    }

    /**
     * 用户同意隐私协议后初始化（含升级模块）
     */
    public void init(Context context) {
        // Uses the application context, and the build's DEBUG flag as Bugly's debug switch.
        Bugly.init(context.getApplicationContext(), Constants.BUGLY_APP_ID, BuildConfig.DEBUG);
    }

    /**
     * 手动检查更新，有新版本时弹出升级提示
     */
    public void checkUpgrade() {
        Beta.checkUpgrade();
    }
}
