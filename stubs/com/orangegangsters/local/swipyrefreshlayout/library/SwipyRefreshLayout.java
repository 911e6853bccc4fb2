package com.orangegangsters.local.swipyrefreshlayout.library;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the app's own copy of SwipyRefreshLayout (the published one has another package and
 * lacks setBothDirection and setProgressViewEndTarget). It holds one scrolling child; pulling down
 * when the child is at its top, or up when it is at its end, calls the listener with TOP or BOTTOM
 * and shows a spinner at that edge until setRefreshing(false). While refreshing no new pull starts;
 * with setBothDirection(false) only a pull in the direction of the last one does.
 */
public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection pDirection);
    }

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private final ProgressBar mProgress;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBothDirection = true;
    private SwipyRefreshLayoutDirection mDirection = SwipyRefreshLayoutDirection.TOP;
    private SwipyRefreshLayoutDirection mDragDirection;
    private float mDownY;
    private int mEndTarget;

    public SwipyRefreshLayout(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        float nDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(pContext).getScaledTouchSlop();
        mTriggerDistance = 64 * nDensity;
        mEndTarget = (int) (16 * nDensity);
        mProgress = new ProgressBar(pContext);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        int nSize = (int) (40 * nDensity);
        addView(mProgress, new LayoutParams(nSize, nSize));
    }

    public void setOnRefreshListener(OnRefreshListener pListener) {
        mListener = pListener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean pRefreshing) {
        mRefreshing = pRefreshing;
        LayoutParams nParams = (LayoutParams) mProgress.getLayoutParams();
        boolean nTop = mDirection == SwipyRefreshLayoutDirection.TOP;
        nParams.gravity = Gravity.CENTER_HORIZONTAL | (nTop ? Gravity.TOP : Gravity.BOTTOM);
        nParams.topMargin = nTop ? mEndTarget : 0;
        nParams.bottomMargin = nTop ? 0 : mEndTarget;
        mProgress.setLayoutParams(nParams);
        mProgress.setVisibility(pRefreshing ? VISIBLE : GONE);
        // The content child is added after the spinner; the last child is drawn on top.
        bringChildToFront(mProgress);
    }

    /**
     * false accepts only pulls in the direction of the last refresh, true accepts both again.
     */
    public void setBothDirection(boolean pBothDirection) {
        mBothDirection = pBothDirection;
    }

    /**
     * Sets how far from its edge the spinner rests; the spinner does not scale, so pScale is unused.
     */
    public void setProgressViewEndTarget(boolean pScale, int pEnd) {
        mEndTarget = pEnd;
    }

    public void setColorSchemeResources(int... pColorResIds) {
        int[] nColors = new int[pColorResIds.length];
        for (int i = 0; i < pColorResIds.length; i++) {
            nColors[i] = ContextCompat.getColor(getContext(), pColorResIds[i]);
        }
        setColorSchemeColors(nColors);
    }

    /**
     * The spinner takes the first colour.
     */
    public void setColorSchemeColors(int... pColors) {
        if (pColors.length > 0) {
            // Only the first colour is used, while the library's spinner cycles through all the
            // colours given.
            mProgress.getIndeterminateDrawable().setColorFilter(pColors[0], PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent pEvent) {
        trackDrag(pEvent);
        return mDragDirection != null;
    }

    /**
     * The spinner shows only once a pull is released past the trigger distance. In the library it
     * follows the finger during the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        trackDrag(pEvent);
        int nAction = pEvent.getActionMasked();
        if (nAction == MotionEvent.ACTION_UP && mDragDirection != null) {
            float nDistance = pEvent.getY() - mDownY;
            if (mDragDirection == SwipyRefreshLayoutDirection.BOTTOM) {
                nDistance = -nDistance;
            }
            if (nDistance >= mTriggerDistance) {
                mDirection = mDragDirection;
                setRefreshing(true);
                if (mListener != null) {
                    mListener.onRefresh(mDirection);
                }
            }
        }
        if (nAction == MotionEvent.ACTION_UP || nAction == MotionEvent.ACTION_CANCEL) {
            mDragDirection = null;
        }
        return true;
    }

    private void trackDrag(MotionEvent pEvent) {
        if (pEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = pEvent.getY();
            mDragDirection = null;
        } else if (pEvent.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == null) {
            mDragDirection = dragDirection(pEvent.getY() - mDownY);
        }
    }

    private SwipyRefreshLayoutDirection dragDirection(float pDy) {
        View nContent = null;
        for (int i = 0; i < getChildCount() && nContent == null; i++) {
            if (getChildAt(i) != mProgress) {
                nContent = getChildAt(i);
            }
        }
        SwipyRefreshLayoutDirection nDirection = null;
        if (pDy > mTouchSlop && (nContent == null || !nContent.canScrollVertically(-1))) {
            nDirection = SwipyRefreshLayoutDirection.TOP;
        } else if (pDy < -mTouchSlop && (nContent == null || !nContent.canScrollVertically(1))) {
            nDirection = SwipyRefreshLayoutDirection.BOTTOM;
        }
        if (nDirection == null || mRefreshing || !isEnabled() || (!mBothDirection && nDirection != mDirection)) {
            return null;
        }
        return nDirection;
    }
}
