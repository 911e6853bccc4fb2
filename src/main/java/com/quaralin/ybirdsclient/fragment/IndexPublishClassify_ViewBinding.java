/*
 * Fills the fragment's menu list field from the inflated view and later clears it. unbind nulls
 * the held target, so it works once and any second call throws.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class IndexPublishClassify_ViewBinding<T extends IndexPublishClassify> implements Unbinder {
  protected T target;

  public IndexPublishClassify_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id must resolve to a RecyclerView inside source, or the required lookup fails while
    // binding.
    target.mClassifyMenu = finder.findRequiredViewAsType(source, R.id.layout_classify_menu, "field 'mClassifyMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClassifyMenu = null;

    this.target = null;
  }
}
