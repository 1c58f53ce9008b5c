/*
 * Forwards banner clicks to onNoDoubleClick only when more than 1000 ms of elapsed realtime have
 * passed since this instance's last forwarded click.
 */
package com.pridelia.smart.utils.click;

import android.os.SystemClock;

import com.youth.banner.listener.OnBannerListener;

/**
 * 防重复点击的轮播图点击事件
 */
public abstract class PerfectOnBannerListener implements OnBannerListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void OnBannerClick(Object data, int position) {
        long now = SystemClock.elapsedRealtime();
        // A zero lastClickTime always lets the first click through.
        if (lastClickTime == 0 || now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(data, position);
        }
    }

    protected abstract void onNoDoubleClick(Object data, int position);
}
