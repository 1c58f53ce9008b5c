package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): a layout around its content view. Dragging down while the
 * content is at its top (or up while it is at its end) moves the content; letting go past the trigger distance
 * calls onRefresh (or onLoadMore) and holds the content there until finishRefresh() (or finishLoadMore()). A line
 * of text in the uncovered strip stands for the header and footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = STATE_NONE;

    private final int touchSlop;
    private final float triggerDistance;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 when no drag is going on. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * density;
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Ends a refresh and slides the content back. */
    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            moveContent(0, true);
        }
    }

    /** Ends a load-more and slides the content back. */
    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            moveContent(0, true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev) && dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also reached when no child takes the touch, so a drag works on content that does not scroll.
        if (!startsDrag(event)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0) {
                    // Half the finger's travel, never past the start in the other direction.
                    float offset = (event.getY() - downY) / 2;
                    moveContent(dragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                boolean past = Math.abs(contentOffset()) >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                if (released && past && direction > 0) {
                    state = STATE_REFRESHING;
                    moveContent(triggerDistance, true);
                    refreshListener.onRefresh(this);
                } else if (released && past && direction < 0) {
                    state = STATE_LOADING;
                    moveContent(-triggerDistance, true);
                    loadMoreListener.onLoadMore(this);
                } else if (direction != 0) {
                    moveContent(0, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Notes where a touch starts and, once it has moved past the touch slop, which way it drags. False while
     * disabled (unless a drag is under way) or while a refresh or load-more is running.
     */
    private boolean startsDrag(MotionEvent ev) {
        if (state != STATE_NONE || (!isEnabled() && dragDirection == 0)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && refreshListener != null && !canScroll(this, -1, downX, downY)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(this, 1, downX, downY)) {
                dragDirection = -1;
            }
        }
        return true;
    }

    /**
     * Whether some visible view under the touch point (x, y in the view's own coordinates) can still scroll in the
     * given direction (negative is up).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        if (!(view instanceof SmartRefreshLayout) && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (canScroll(child, direction, x + group.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - child.getTranslationY())) {
                    return true;
                }
            }
        }
        return false;
    }

    private float contentOffset() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getTranslationY();
    }

    private void moveContent(float offset, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            if (animate) {
                child.animate().translationY(offset).setDuration(200).setUpdateListener(a -> invalidate());
            } else {
                child.setTranslationY(offset);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float offset = contentOffset();
        if (offset == 0) {
            return;
        }
        boolean past = Math.abs(offset) >= triggerDistance;
        String text;
        if (offset > 0) {
            text = state == STATE_REFRESHING ? "正在刷新..." : past ? "释放立即刷新" : "下拉可以刷新";
        } else {
            text = state == STATE_LOADING ? "正在加载..." : past ? "释放立即加载" : "上拉加载更多";
        }
        float middle = offset > 0 ? offset / 2 : getHeight() + offset / 2;
        canvas.drawText(text, getWidth() / 2f, middle - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
