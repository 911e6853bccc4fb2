/*
 * Binds CollPostFragment's RecyclerView and SwipyRefreshLayout by id in the constructor, failing
 * in findRequiredViewAsType when a view is missing or of the wrong type. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CollPostFragment_ViewBinding<T extends CollPostFragment> implements Unbinder {
  protected T target;

  public CollPostFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'mContent'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefresh'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mContent = null;
    target.mRefresh = null;

    this.target = null;
  }
}
