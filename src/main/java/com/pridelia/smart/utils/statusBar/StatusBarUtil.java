/*
 * Sets the status bar's icon colour mode and can make the bar transparent with content laid out
 * beneath it. It does this by editing window flags and the decor view's system UI visibility bits.
 */
package com.pridelia.smart.utils.statusBar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class StatusBarUtil {

    /**
     * @param light       true 状态栏浅色背景、深色文字图标；false 深色背景、浅色文字图标
     * @param transparent true 状态栏透明，内容画到状态栏下面（顶部 View 用 StatusBarUtils 让出高度）
     */
    public static void setLightStatusBar(Activity activity, boolean light, boolean transparent) {
        Window window = activity.getWindow();
        // Starts from the current bits so unrelated flags survive.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (transparent) {
            // A translucent status flag would override the colour, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; passing
            // false for transparent leaves earlier settings as they are.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
