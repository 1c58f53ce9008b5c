/*
 * Star rating bar that follows the finger: pressing, dragging and lifting all set the mark from
 * the touch position, and lifting also counts as a click.
 */
package com.pridelia.smart.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可点击、滑动打分的星级评分条
 */
public class ClickStarBar extends StarBar {

    public ClickStarBar(Context context) {
        super(context);
    }

    public ClickStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = getStarSize();
        // Without a positive star size the position cannot be turned into a mark, so the touch is
        // left to the parent's handling.
        if (size <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // 触点所在的星（含星间距）及其左侧都点亮
                float x = event.getX() - getPaddingLeft();
                // For example, a star size of 40, a space of 10 and a touch 125 pixels right of
                // the left padding give 125 / 50 = 2.5.
                setStarMark(x / (size + getStarSpace()));
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Returning true keeps the move and up events coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
