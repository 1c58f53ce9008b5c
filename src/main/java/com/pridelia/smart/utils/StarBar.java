/*
 * Draws five stars in a row, each first in grey and then partly overdrawn in orange up to the
 * current mark, so a fractional mark shows as a partly filled star. setStarMark rounds and clamps
 * the value, then repaints and notifies the listener only when it changed. onDraw sizes the stars
 * from the view bounds through getStarSize and rebuilds one shared Path per star with buildStar.
 * onMeasure asks for a 16dp-tall row, which the parent's spec may override.
 */
package com.pridelia.smart.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分条（5 颗星），选中的星为橙色，未选中的为灰色，可显示半颗星
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for every star so onDraw allocates nothing; buildStar resets it before each
     * star.
     */
    private final Path starPath = new Path();
    private float starMark = 0;
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPaint.setColor(Color.parseColor("#FFB400"));
        unselectedPaint.setColor(Color.parseColor("#D8D8D8"));
    }

    /**
     * true 时分数取整（向上），不显示半颗星
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounds up, so 2.3 becomes 3 before clamping.
            mark = (float) Math.ceil(mark);
        }
        // Keeps the mark within 0..5, so 7 becomes 5 and -1 becomes 0.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // An unchanged mark neither redraws nor calls the listener.
        if (mark == starMark) {
            return;
        }
        starMark = mark;
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * 星的边长：取高度，宽度不够时按宽度等分（星间距为边长的 1/4）
     */
    protected float getStarSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Five stars plus four gaps of a quarter star each make six star widths, so a 300px-wide
        // row without padding gives 50px stars unless the height is smaller.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (STAR_COUNT + (STAR_COUNT - 1) / 4f);
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    protected float getStarSpace() {
        return getStarSize() / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float defSize = 16 * getResources().getDisplayMetrics().density;
        // Uses the same six-unit rule: at density 2 a 32px star gives 32 * 6 = 192px plus padding,
        // and resolveSize lets the parent's spec win.
        int width = (int) (defSize * (STAR_COUNT + (STAR_COUNT - 1) / 4f)) + getPaddingLeft() + getPaddingRight();
        int height = (int) defSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getStarSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + getStarSpace());
            buildStar(left, top, size);
            canvas.drawPath(starPath, unselectedPaint);
            // Share of star i to fill: with mark 3.5, star 3 gets 0.5 and only its left half turns
            // orange, while star 4 gets -0.5 and stays grey.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                // save/restore keeps the clip to this one star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, selectedPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points alternate between the outer and inner radius every 36 degrees, starting
        // straight up at -90.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
