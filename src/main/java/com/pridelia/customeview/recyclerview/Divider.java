/*
 * Adds a coloured gap below and to the right of each RecyclerView item: getItemOffsets reserves
 * the space and onDraw paints into it. Settings come only through Builder, which defaults to a
 * transparent colour and zero sizes, so an unconfigured divider reserves and draws nothing.
 */
package com.pridelia.customeview.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：height 为每项下方的横线高度，width 为每项右侧的竖线宽度（像素）
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int width;

    private Divider(Builder builder) {
        paint.setColor(builder.color);
        height = builder.height;
        width = builder.width;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, the last one included, so a trailing line appears
        // after it as well.
        outRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The horizontal bar spans the child plus its side margins and extends by width, so it
            // also fills the corner under the vertical bar.
            if (height > 0) {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin + width, top + height, paint);
            }
            // The vertical bar starts right after the right margin and covers the height plus the
            // top and bottom margins; e.g. right 100, margin 4 and width 2 draw x from 104 to 106.
            if (width > 0) {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() - lp.topMargin, left + width, child.getBottom() + lp.bottomMargin, paint);
            }
        }
    }

    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int height = 0;
        private int width = 0;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
