package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for SwipeMenuRecyclerView: the app uses it as a plain list and casts getAdapter() back to
 * its own adapter, which the served library's wrapping adapter would break; so a plain RecyclerView.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }
}
