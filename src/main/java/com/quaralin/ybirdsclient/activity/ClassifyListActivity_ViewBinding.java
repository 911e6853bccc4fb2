/*
 * Fills a ClassifyListActivity's title, back button, toolbar, the map and list tab layouts with
 * their labels, and the tab container from the Finder. The back button and both tab layouts share
 * one debouncing listener that calls target.onClick, so the activity tells the map and list tabs
 * apart by the View passed in. unbind nulls all eight fields, detaches the three listeners and
 * clears target.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link ClassifyListActivity}. */
public class ClassifyListActivity_ViewBinding<T extends ClassifyListActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; unbind throws IllegalStateException if it finds this already null.
   */
  protected T target;

  private View backView;

  private View tabMapLayoutView;

  private View tabListLayoutView;

  public ClassifyListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView fails with an exception whose message names the field and method if the
    // layout lacks this id; castView fails the same way if the view is not an ImageButton.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    // Kept because unbind must clear the listener on the view itself, not through the target field
    // it nulls first.
    backView = view;
    view.setOnClickListener(clickListener);
    target.mTbToolbar = finder.findRequiredViewAsType(source, R.id.tb_classify_toolbar, "field 'mTbToolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tab_map_layout, "field 'mTabMapLayout' and method 'onClick'");
    target.mTabMapLayout = finder.castView(view, R.id.tab_map_layout, "field 'mTabMapLayout'", LinearLayout.class);
    tabMapLayoutView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.tab_list_layout, "field 'mTabListLayout' and method 'onClick'");
    target.mTabListLayout = finder.castView(view, R.id.tab_list_layout, "field 'mTabListLayout'", LinearLayout.class);
    tabListLayoutView = view;
    view.setOnClickListener(clickListener);
    // The tab labels are bound without listeners, so they are not kept for unbind.
    target.mTabMap = finder.findRequiredViewAsType(source, R.id.tab_map, "field 'mTabMap'", TextView.class);
    target.mTabList = finder.findRequiredViewAsType(source, R.id.tab_list, "field 'mTabList'", TextView.class);
    target.mTabContainer = finder.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabContainer'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mTbToolbar = null;
    target.mTabMapLayout = null;
    target.mTabListLayout = null;
    target.mTabMap = null;
    target.mTabList = null;
    target.mTabContainer = null;

    backView.setOnClickListener(null);
    backView = null;
    tabMapLayoutView.setOnClickListener(null);
    tabMapLayoutView = null;
    tabListLayoutView.setOnClickListener(null);
    tabListLayoutView = null;

    this.target = null;
  }
}
