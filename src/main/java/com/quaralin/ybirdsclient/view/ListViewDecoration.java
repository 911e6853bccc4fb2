/*
 * Draws a one-pixel divider below every visible row: getItemOffsets reserves the gap and onDraw
 * paints into it, between the list's left and right padding.
 */
package com.quaralin.ybirdsclient.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line under each row, as a ListView divider.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;

    private final Paint mPaint = new Paint();

    public ListViewDecoration() {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so no line is drawn above the first row.
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int nLeft = parent.getPaddingLeft();
        int nRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View nChild = parent.getChildAt(i);
            // The line starts below the child's bottom margin, where the reserved pixel lies: a
            // child with bottom 120 and margin 4 gets a rectangle from 124 to 125.
            int nTop = nChild.getBottom() + ((RecyclerView.LayoutParams) nChild.getLayoutParams()).bottomMargin;
            c.drawRect(nLeft, nTop, nRight, nTop + HEIGHT, mPaint);
        }
    }
}
