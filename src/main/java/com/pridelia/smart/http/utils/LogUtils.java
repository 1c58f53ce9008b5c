/*
 * Writes error messages to the Android log under one tag unless debug output is off. Output stays
 * on until setDebug is called.
 */
package com.pridelia.smart.http.utils;

import android.util.Log;

/**
 * 日志工具，HttpUtils.init 的 debug 参数控制是否输出
 */
public class LogUtils {
    private static final String TAG = "smart";
    private static boolean debug = true;

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, "" + msg);
        }
    }
}
