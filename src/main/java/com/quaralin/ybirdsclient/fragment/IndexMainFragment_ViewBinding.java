/*
 * Fills IndexMainFragment's refresh layout and recycler view fields by id when constructed, and
 * nulls them again in unbind. The field description passed to findRequiredViewAsType names the
 * field when that view is missing.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

public class IndexMainFragment_ViewBinding<T extends IndexMainFragment> implements Unbinder {
  protected T target;

  public IndexMainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSpContainer = finder.findRequiredViewAsType(source, R.id.sp_index_main_container, "field 'mSpContainer'", SwipyRefreshLayout.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_index_main_content_layout, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpContainer = null;
    target.mRvContent = null;

    this.target = null;
  }
}
