/*
 * Adds spacing around every RecyclerView item. getItemOffsets ignores mItemOffset and applies
 * fixed pixel insets to every item.
 */
package com.quaralin.ybirdsclient.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>ItemOffsetDecoration
 * 类的用途:px偏移量
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(){};

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        // The dimension resource is converted to whole pixels.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets these pixel insets, so adjacent items end up 12 px apart horizontally
        // and 16 px apart vertically.
        outRect.set(6, 8, 6, 8);
    }
}
