/*
 * A RelativeLayout that, while a touch gesture is in progress inside it, stops the given
 * RecyclerView from intercepting touches and disables the SmartRefreshLayout, then restores both
 * when the gesture ends. It never intercepts events itself, so children still receive them. It
 * consumes any touch that reaches its own onTouchEvent, which keeps the gesture from going back to
 * its parent.
 */
package com.pridelia.smart.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.http.utils.LogUtils;

public class MapContainer extends RelativeLayout {
    private RecyclerView scrollView;
    private SmartRefreshLayout smartRefreshLayout;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScrollView(RecyclerView scrollView) {
        this.scrollView = scrollView;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.e("action = " + ev.getAction());
        // Both setters must be called before the first touch arrives. Every event except ACTION_UP or
        // ACTION_CANCEL stops the list from intercepting and disables refresh, and those two restore both.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollView.requestDisallowInterceptTouchEvent(false);
            smartRefreshLayout.setEnabled(true);
        } else {//其他事件都由自己处理
            scrollView.requestDisallowInterceptTouchEvent(true);
            smartRefreshLayout.setEnabled(false);
        }
        // Returning false lets each event continue to the children; this method serves as a hook
        // to observe the gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
