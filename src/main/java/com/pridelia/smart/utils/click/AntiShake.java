/*
 * Rejects a repeat click on the same id within 1000 ms, using one static map of last accepted
 * click times shared across the app.
 */
package com.pridelia.smart.utils.click;

import android.content.Context;
import android.os.SystemClock;

import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复点击：同一个 id 在间隔时间内再次点击视为无效
 */
public class AntiShake {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static final Map<Object, Long> LAST_CLICK = new HashMap<>();
    /**
     * 记录属于哪个应用进程，应用重新启动时清空记录
     */
    private static Context owner;

    /**
     * @return true 点击过快，应忽略这次点击
     */
    public static boolean check(Object id) {
        // A different RxTool context drops every stored time.
        if (owner != RxTool.getContext()) {
            owner = RxTool.getContext();
            LAST_CLICK.clear();
        }
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(id);
        // Blocked clicks keep the old time, so clicks at 0, 500 and 1200 ms return false, true,
        // false.
        if (last != null && now - last < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        LAST_CLICK.put(id, now);
        return false;
    }
}
