/*
 * The constructor sets the fragment's container list from the view passed in. unbind clears that
 * field and drops the target, so a later unbind throws instead of clearing twice.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds the list of a {@link IndexPublishFragment}. */
public class IndexPublishFragment_ViewBinding<T extends IndexPublishFragment> implements Unbinder {
  protected T target;

  public IndexPublishFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The same id, layout_index_publish_page, is also looked up by the info fragment's binding for
    // its own list.
    target.mContainer = finder.findRequiredViewAsType(source, R.id.layout_index_publish_page, "field 'mContainer'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;

    this.target = null;
  }
}
