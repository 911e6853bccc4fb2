/*
 * Fills the four view fields of a ResultHolder from its item view and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of another type fails at once, and the quoted
 * field name appears in the error message. unbind works only once: it nulls the fields and its own
 * target, so a second call throws.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class SearchItemProvider$ResultHolder_ViewBinding<T extends SearchItemProvider.ResultHolder> implements Unbinder {
  protected T target;

  public SearchItemProvider$ResultHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'mItem'", LinearLayout.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCatName = finder.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'mCatName'", TextView.class);
    target.mCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItem = null;
    target.mTitle = null;
    target.mCatName = null;
    target.mCreateTime = null;

    this.target = null;
  }
}
