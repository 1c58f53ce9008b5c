package com.tencent.bugly;

import android.content.Context;

/**
 * Plain stand-in for Bugly's entry point (crash reporting and upgrade service; the served SDK can't start under
 * Robolectric and reports to its own server, which can't be reached here): init() keeps the application context for
 * the upgrade check. Nothing is reported anywhere.
 */
public class Bugly {
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
