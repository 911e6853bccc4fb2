/*
 * The constructor sets the fragment's content list from the view passed in. unbind clears that
 * field and drops the target, so a later unbind throws rather than clearing twice.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds the list of a {@link IndexPublishInfoFragment}. */
public class IndexPublishInfoFragment_ViewBinding<T extends IndexPublishInfoFragment> implements Unbinder {
  protected T target;

  public IndexPublishInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id is shared with IndexPublishFragment's binding. It must be a RecyclerView in source,
    // or the required lookup fails.
    target.mRvContentLayout = finder.findRequiredViewAsType(source, R.id.layout_index_publish_page, "field 'mRvContentLayout'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContentLayout = null;

    this.target = null;
  }
}
