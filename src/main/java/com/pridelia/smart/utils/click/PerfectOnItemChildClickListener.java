/*
 * Wraps clicks on child views of adapter items so that onNoDoubleClick runs only when more than
 * 1000 ms have passed since this instance last forwarded one.
 */
package com.pridelia.smart.utils.click;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 防重复点击的列表项子控件点击事件
 */
public abstract class PerfectOnItemChildClickListener implements OnItemChildClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks leave lastClickTime unchanged, so the interval counts from the last
        // forwarded click.
        if (lastClickTime == 0 || now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(adapter, view, position);
        }
    }

    protected abstract void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
