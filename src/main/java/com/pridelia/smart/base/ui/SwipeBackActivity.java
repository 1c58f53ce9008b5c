/*
 * Base activity that hands back navigation to a swipe-back helper. The helper is created before
 * the framework's onCreate, a finished swipe closes the page through it, and the back key also
 * goes through it unless a swipe is in progress.
 */
package com.pridelia.smart.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * 支持滑动返回的 Activity，切换动画见 MySwipeBackHelper
 */
public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected MySwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 必须在 super.onCreate 之前创建
        mSwipeBackHelper = new MySwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        // Always true here; a subclass overrides it to turn swiping off.
        return true;
    }

    /**
     * 正在滑动返回
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    /**
     * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
     */
    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // super.onBackPressed is never called, so closing is left entirely to the helper.
        mSwipeBackHelper.backward();
    }
}
