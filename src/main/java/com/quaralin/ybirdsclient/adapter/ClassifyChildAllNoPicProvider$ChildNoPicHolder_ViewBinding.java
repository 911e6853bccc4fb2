/*
 * Looks up the five views of an all-listings no-picture row by resource id and stores them in the
 * ChildNoPicHolder's fields. On unbind it clears those fields and drops its holder reference, so
 * unbind is meant to run once, after construction.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyChildAllNoPicProvider$ChildNoPicHolder_ViewBinding<T extends ClassifyChildAllNoPicProvider.ChildNoPicHolder> implements Unbinder {
  protected T target;

  public ClassifyChildAllNoPicProvider$ChildNoPicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, so the inflated row
    // must contain all five views.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.btn_telephone, "field 'mTelephone'", ImageButton.class);
    target.mCreateTime = finder.findRequiredViewAsType(source, R.id.text_create_time, "field 'mCreateTime'", TextView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.text_nickname, "field 'mNickname'", TextView.class);
    target.mClassifyName = finder.findRequiredViewAsType(source, R.id.text_class_name, "field 'mClassifyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this throw, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTelephone = null;
    target.mCreateTime = null;
    target.mNickname = null;
    target.mClassifyName = null;

    this.target = null;
  }
}
