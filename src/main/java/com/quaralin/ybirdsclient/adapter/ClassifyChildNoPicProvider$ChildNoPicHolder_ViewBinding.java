/*
 * Resolves the six views of a single-category no-picture row into the ChildNoPicHolder's fields,
 * text_other included. On unbind it clears those fields and the holder reference. unbind must
 * follow construction and throws if it is called a second time.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyChildNoPicProvider$ChildNoPicHolder_ViewBinding<T extends ClassifyChildNoPicProvider.ChildNoPicHolder> implements Unbinder {
  protected T target;

  public ClassifyChildNoPicProvider$ChildNoPicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, so the inflated layout
    // must contain all six views, even the category name that the holder later hides.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mOther = finder.findRequiredViewAsType(source, R.id.text_other, "field 'mOther'", TextView.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.btn_telephone, "field 'mTelephone'", ImageButton.class);
    target.mCreateTime = finder.findRequiredViewAsType(source, R.id.text_create_time, "field 'mCreateTime'", TextView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.text_nickname, "field 'mNickname'", TextView.class);
    target.mClassifyName = finder.findRequiredViewAsType(source, R.id.text_class_name, "field 'mClassifyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mOther = null;
    target.mTelephone = null;
    target.mCreateTime = null;
    target.mNickname = null;
    target.mClassifyName = null;

    // Dropping the holder reference is what makes a later unbind hit the exception above.
    this.target = null;
  }
}
