/*
 * Computes points on a quadratic Bezier curve from a start point through a fixed control point to
 * an end point, for use as the evaluator of a Point-valued animator.
 */
package com.pridelia.smart.customeview;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 计算二阶贝塞尔曲线Y =B1(t)*P0+B2(t)*P1+B3(t)*P2   t属于[0,1]
 */
public class BezierEvaluator implements TypeEvaluator<Point> {
    private Point controllPoint;

    public BezierEvaluator(Point controllPoint) {
        this.controllPoint = controllPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        float b1 = (1 - t) * (1 - t);
        float b2 = 2 * t * (1 - t);
        float b3 = t * t;
        // Example: start (0,0), control (50,-100), end (100,0) at t=0.5 gives weights 0.25, 0.5,
        // 0.25, so the point is (50,-50); the int cast truncates toward zero.
        int x = (int) (startValue.x * b1 + controllPoint.x * b2 + endValue.x * b3);
        int y = (int) (startValue.y * b1 + controllPoint.y * b2 + endValue.y * b3);
        return new Point(x, y);
    }
}
