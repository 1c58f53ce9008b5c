/*
 * A small circular badge showing "1" that flies along a curved path and then removes itself.
 * Callers set the start point, which is shifted up by 15 px, and the end point, then call
 * startAnimition. That animates over 900 ms through a control point midway in x and 333 px above
 * the start, moving the view with setX and setY on each frame. When the animation ends the view
 * takes itself out of its parent, so it must be attached to a ViewGroup before starting.
 */
package com.pridelia.smart.customeview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridelia.smart.utils.DimeUtils;

public class BrzierView extends AppCompatTextView {
    private int viewSize = 56;
    private Paint mPaint = null;
    private Point sPoint = null;
    private Point ePoint = null;

    public BrzierView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setText("1");
        setTextSize(10);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#ec8446"));
        mPaint.setAntiAlias(true);

        // Replaces the initial 56; onMeasure always reports a square of this size whatever the
        // parent's constraints.
        viewSize = DimeUtils.dip2px(17);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(viewSize, viewSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw so the text is painted on top of it.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, viewSize / 2, mPaint);
        super.onDraw(canvas);
    }

    public void startAnimition() {
        // Nothing animates until both points have been set.
        if (sPoint == null || ePoint == null) return;
        //贝塞尔曲线中间过程点坐标
        Point mPoint = new Point((sPoint.x + ePoint.x) / 2, sPoint.y - 333);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(mPoint), sPoint, ePoint);
        valueAnimator.setDuration(900);
        valueAnimator.start();

        /**
         * 监听动画
         */
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                //设置视图的位置
                setX(point.x);
                setY(point.y);
                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) (getParent())).removeView(BrzierView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public Point getsPoint() {
        return sPoint;
    }

    public void setsPoint(Point sPoint) {
        // Changes the caller's Point in place: y drops by 15, so (100,400) becomes (100,385).
        sPoint.y = sPoint.y - 15;
        this.sPoint = sPoint;
    }


    public Point getePoint() {
        return ePoint;
    }

    public void setePoint(Point ePoint) {
        this.ePoint = ePoint;
    }

}
