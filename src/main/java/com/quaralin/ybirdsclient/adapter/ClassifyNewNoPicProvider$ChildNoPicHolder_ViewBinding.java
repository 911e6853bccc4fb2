/*
 * Fills the five view fields of a ChildNoPicHolder from its row view, and clears them again on
 * unbind. The constructor looks up each field by id and type through the Finder, so the fields are
 * ready when ButterKnife.bind returns. A null target marks that unbind has already run.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyNewNoPicProvider$ChildNoPicHolder_ViewBinding<T extends ClassifyNewNoPicProvider.ChildNoPicHolder> implements Unbinder {
  protected T target;

  public ClassifyNewNoPicProvider$ChildNoPicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another class; the quoted string names the field in that error.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.btn_telephone, "field 'mTelephone'", ImageButton.class);
    target.mCreateTime = finder.findRequiredViewAsType(source, R.id.text_create_time, "field 'mCreateTime'", TextView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.text_nickname, "field 'mNickname'", TextView.class);
    target.mClassifyName = finder.findRequiredViewAsType(source, R.id.text_class_name, "field 'mClassifyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTelephone = null;
    target.mCreateTime = null;
    target.mNickname = null;
    target.mClassifyName = null;

    this.target = null;
  }
}
