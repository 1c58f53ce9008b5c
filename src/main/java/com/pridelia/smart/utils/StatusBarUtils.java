/*
 * Adds the system status bar height to a view's top padding, and to the view's height too when
 * that height is a fixed pixel value. This pushes top content below a transparent status bar. Both
 * public methods read the height from the system resources.
 */
package com.pridelia.smart.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * 内容画到状态栏下面时（见 StatusBarUtil），给顶部的 View 让出状态栏的高度
 */
public class StatusBarUtils {

    /**
     * 固定高度的标题栏：高度和上边距都加上状态栏高度
     */
    public static void setStatusHeight(View view) {
        int statusHeight = getStatusBarHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive fixed height grows; MATCH_PARENT and WRAP_CONTENT are negative and left
        // alone. Each call adds the height again.
        if (lp != null && lp.height > 0) {
            lp.height += statusHeight;
            view.setLayoutParams(lp);
        }
        setPaddingHeight(view, statusHeight);
    }

    /**
     * 自适应高度的顶部布局：上边距加上状态栏高度
     */
    public static void setPaddingHeight(View view) {
        setPaddingHeight(view, getStatusBarHeight());
    }

    private static void setPaddingHeight(View view, int statusHeight) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the system has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
