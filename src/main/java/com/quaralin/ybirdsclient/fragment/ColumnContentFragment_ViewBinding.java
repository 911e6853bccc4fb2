/*
 * Binds ColumnContentFragment's RecyclerView and refresh layout fields to views found by id in the
 * source, and clears them again on unbind.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ColumnContentFragment_ViewBinding<T extends ColumnContentFragment> implements Unbinder {
  protected T target;

  public ColumnContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type; the string names the field in
    // that error.
    target.mContent = finder.findRequiredViewAsType(source, R.id.layout_column_content, "field 'mContent'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefresh'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mRefresh = null;

    this.target = null;
  }
}
