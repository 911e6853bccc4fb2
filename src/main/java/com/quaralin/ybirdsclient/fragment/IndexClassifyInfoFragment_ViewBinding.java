/*
 * Binds the content RecyclerView of an IndexClassifyInfoFragment with ButterKnife, failing at bind
 * time if R.id.rv_index_classify_content_layout is missing. unbind nulls the field and the target,
 * and any later unbind throws IllegalStateException.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds the list of a {@link IndexClassifyInfoFragment}. */
public class IndexClassifyInfoFragment_ViewBinding<T extends IndexClassifyInfoFragment> implements Unbinder {
  protected T target;

  public IndexClassifyInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRvContentLayout = finder.findRequiredViewAsType(source, R.id.rv_index_classify_content_layout, "field 'mRvContentLayout'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContentLayout = null;

    this.target = null;
  }
}
