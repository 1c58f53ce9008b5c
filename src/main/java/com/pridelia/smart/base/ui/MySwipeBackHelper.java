/*
 * A swipe-back helper that replaces BGASwipeBackHelper's transition animations with the app's own.
 * Each instance override forwards to a static counterpart with the activity given at construction.
 * Each static method applies a fixed enter and exit animation pair through
 * overridePendingTransition, so it can also be used on any activity without a helper.
 */
package com.pridelia.smart.base.ui;

import android.app.Activity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.pridelia.smart.R;

public class MySwipeBackHelper extends BGASwipeBackHelper {
    /**
     * Kept so the parameterless overrides know which activity to animate.
     */
    private Activity mActivity;
    public MySwipeBackHelper(Activity activity, Delegate delegate) {
        super(activity, delegate);
        mActivity = activity;
    }
    /**
     * 执行前进切换动画
     */
    @Override
    public void executeForwardAnim() {
        executeForwardAnim(mActivity);
    }

    /**
     * 执行后退切换动画
     */
    @Override
    public void executeBackwardAnim() {
        executeBackwardAnim(mActivity);
    }

    /**
     * 执行滑动返回切换动画
     */
    @Override
    public void executeSwipeBackAnim() {
        executeSwipeBackAnim(mActivity);
    }

    /**
     * 对传入的 Activity 执行前进切换动画
     */
    public static void executeForwardAnim(Activity activity) {
        // overridePendingTransition only affects the transition when called right after
        // startActivity or finish, so callers invoke these methods at that point.
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }

    /**
     * 对传入的 Activity 执行后退切换动画
     */
    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }

    /**
     * 对传入的 Activity 执行滑动返回切换动画
     */
    public static void executeSwipeBackAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_swipeback_enter, R.anim.activity_swipeback_exit);
    }
}
