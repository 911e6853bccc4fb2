/*
 * Binds CollectionPostFragment's SwipyRefreshLayout and SwipeMenuRecyclerView fields by id in the
 * constructor, failing in findRequiredViewAsType when a view is missing or of another type. unbind
 * clears both fields and its own target reference, so calling it again throws
 * IllegalStateException.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectionPostFragment_ViewBinding<T extends CollectionPostFragment> implements Unbinder {
  protected T target;

  public CollectionPostFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSpContainer = finder.findRequiredViewAsType(source, R.id.sp_collection_post_container, "field 'mSpContainer'", SwipyRefreshLayout.class);
    target.mSrContentView = finder.findRequiredViewAsType(source, R.id.sr_content_view, "field 'mSrContentView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSpContainer = null;
    target.mSrContentView = null;

    this.target = null;
  }
}
