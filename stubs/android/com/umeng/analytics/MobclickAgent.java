package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics' MobclickAgent (a reporting service that can't be reached here; the served SDK
 * fails bytecode verification under Robolectric): page resume and pause are accepted and nothing is reported.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
