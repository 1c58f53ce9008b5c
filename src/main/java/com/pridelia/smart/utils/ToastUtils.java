/*
 * Shows toasts through one private show method, using the application context from RxTool. The
 * Safe variants post to a Handler on the main Looper so they can be called from any thread.
 * showLong shows at once on the calling thread.
 */
package com.pridelia.smart.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * Toast 工具类，Safe 结尾的方法可在任意线程调用
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLongSafe(final String msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                show(msg, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showShortSafe(final String msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                show(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    private static void show(String msg, int duration) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(RxTool.getContext(), msg, duration).show();
    }
}
