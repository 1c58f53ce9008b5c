package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple.swipebacklayout, not served). There is no
 * edge drag: the settings are kept, nothing slides, and backward()/swipeBackward() hide the keyboard, finish the
 * activity and run the backward or swipe-back transition, which a subclass may replace.
 */
public class BGASwipeBackHelper {
    private static Application application;

    protected final Activity mActivity;
    protected final Delegate mDelegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;
    private boolean navigationBarOverlap;

    /** What the activity is told about a swipe; this stand-in never starts one. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    /** Call once from the Application. The views that break a drag are not needed without one. */
    public static void init(Application app, List<Class<? extends View>> problemViewClassList) {
        application = app;
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        swipeBackEnable = delegate.isSupportSwipeBack();
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        onlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        weChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        needShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        shadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        navigationBarOverlap = overlap;
        return this;
    }

    /** Always false: no drag is ever under way. */
    public boolean isSliding() {
        return false;
    }

    /** Back key or back button: close the activity with the backward transition. */
    public void backward() {
        hideKeyboard();
        mActivity.finish();
        executeBackwardAnim();
    }

    /** A finished swipe: close the activity with the swipe-back transition. */
    public void swipeBackward() {
        hideKeyboard();
        mActivity.finish();
        executeSwipeBackAnim();
    }

    public void executeForwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public void executeBackwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public void executeSwipeBackAnim() {
        mActivity.overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    private void hideKeyboard() {
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
