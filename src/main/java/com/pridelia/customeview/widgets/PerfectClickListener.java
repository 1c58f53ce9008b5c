/*
 * Throttles clicks: the first one always reaches onNoDoubleClick, and later ones do so only when
 * more than one second has passed since the last accepted one.
 */
package com.pridelia.customeview.widgets;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击的点击事件：间隔 1 秒内的再次点击无效
 */
public abstract class PerfectClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks do not reset the timer; e.g. after one accepted at 5000 ms, a tap at
        // 5800 is dropped and one at 6001 runs.
        if (lastClickTime == 0 || now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
