package com.pridelia.smart.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DimeUtils {

    public static int dip2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, so at density 1.5, 3 dp gives
        // 5.
        return (int) (dp * density + 0.5f);
    }
}
