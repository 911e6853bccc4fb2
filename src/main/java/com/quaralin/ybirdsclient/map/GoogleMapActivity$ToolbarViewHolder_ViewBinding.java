/*
 * Binds the toolbar holder's back button and title text from the source view, and clears both
 * fields on unbind.
 */
package com.quaralin.ybirdsclient.map;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class GoogleMapActivity$ToolbarViewHolder_ViewBinding<T extends GoogleMapActivity.ToolbarViewHolder> implements Unbinder {
  protected T target;

  public GoogleMapActivity$ToolbarViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type fails here, naming the
    // field.
    target.nBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'nBtnBack'", ImageButton.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nBtnBack = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
