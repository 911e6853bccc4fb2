/*
 * Fills the fragment's content list and refresh layout from the inflated view, throwing through
 * findRequiredViewAsType if either id is absent. It clears both fields on unbind so the fragment
 * holds no view references after its view is destroyed.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

public class IndexClassifyFragment_ViewBinding<T extends IndexClassifyFragment> implements Unbinder {
  protected T target;

  public IndexClassifyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContent = finder.findRequiredViewAsType(source, R.id.layout_column_content, "field 'mContent'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefresh'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so any second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mRefresh = null;

    this.target = null;
  }
}
