package com.vondear.rxtool;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Stand-in for RxTool (com.vondear.rxtool, not served): keeps the application context for the other Rx* tools and
 * counts a button down.
 */
public class RxTool {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxTool.init(Context) has not been called");
        }
        return context;
    }

    /**
     * Disables the view and shows the seconds left every interval; when the time is up the view is enabled again and
     * shows finishText.
     */
    public static void countDown(final TextView textView, long waitTime, long interval, final String finishText) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(finishText);
            }
        }.start();
    }
}
