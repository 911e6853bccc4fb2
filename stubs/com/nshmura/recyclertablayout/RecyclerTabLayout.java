package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for RecyclerTabLayout (no registry serves it): a horizontal strip of tabs titled by the
 * ViewPager adapter's page titles. A tap on a tab switches the page; a page change highlights its
 * tab and scrolls it into view.
 */
public class RecyclerTabLayout extends RecyclerView {

    /**
     * This stub uses fixed tab text colours and draws no indicator. RecyclerTabLayout reads its
     * selected and normal colours from the view's XML attributes and draws an indicator under the
     * selected tab.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#65A76A");
    private static final int COLOR_NORMAL = Color.parseColor("#535353");

    private ViewPager mViewPager;
    private int mSelected;

    public RecyclerTabLayout(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        setLayoutManager(new LinearLayoutManager(pContext, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setUpWithViewPager(ViewPager pViewPager) {
        mViewPager = pViewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pPosition) {
                select(pPosition);
            }
        });
        setAdapter(new TabAdapter());
        select(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int pPosition, boolean pSmoothScroll) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pPosition, pSmoothScroll);
        }
        select(pPosition);
    }

    private void select(int pPosition) {
        mSelected = pPosition;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
            if (pPosition >= 0 && pPosition < getAdapter().getItemCount()) {
                scrollToPosition(pPosition);
            }
        }
    }

    private class TabAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mViewPager.getAdapter() != null ? mViewPager.getAdapter().getCount() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
            TextView nTab = new TextView(pParent.getContext());
            int nPadding = (int) (12 * getResources().getDisplayMetrics().density);
            nTab.setPadding(nPadding, 0, nPadding, 0);
            nTab.setGravity(Gravity.CENTER);
            nTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            nTab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(nTab) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder pHolder, int pPosition) {
            TextView nTab = (TextView) pHolder.itemView;
            nTab.setText(mViewPager.getAdapter().getPageTitle(pPosition));
            nTab.setTextColor(pPosition == mSelected ? COLOR_SELECTED : COLOR_NORMAL);
            nTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    int nPosition = pHolder.getAdapterPosition();
                    if (nPosition != NO_POSITION) {
                        mViewPager.setCurrentItem(nPosition);
                    }
                }
            });
        }
    }
}
