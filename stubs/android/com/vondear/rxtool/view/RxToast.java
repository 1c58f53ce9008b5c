package com.vondear.rxtool.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * Stand-in for RxTool's RxToast (not served): plain Toasts on the application context, posted to the main thread
 * when called from another one.
 */
public class RxToast {

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(RxTool.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(RxTool.getContext(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RxTool.getContext(), text, duration).show();
                }
            });
        }
    }
}
