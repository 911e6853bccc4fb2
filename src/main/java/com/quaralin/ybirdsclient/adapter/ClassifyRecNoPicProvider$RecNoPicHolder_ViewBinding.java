/*
 * Fills the five view fields of a RecNoPicHolder from its row view, looking up each one by id and
 * expected class in the constructor. unbind sets them back to null. Because target is nulled at
 * the end of unbind, any later unbind call throws IllegalStateException.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyRecNoPicProvider$RecNoPicHolder_ViewBinding<T extends ClassifyRecNoPicProvider.RecNoPicHolder> implements Unbinder {
  protected T target;

  public ClassifyRecNoPicProvider$RecNoPicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.btn_telephone, "field 'mTelephone'", ImageButton.class);
    target.mCreateTime = finder.findRequiredViewAsType(source, R.id.text_create_time, "field 'mCreateTime'", TextView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.text_nickname, "field 'mNickname'", TextView.class);
    target.mClassifyName = finder.findRequiredViewAsType(source, R.id.text_class_name, "field 'mClassifyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTelephone = null;
    target.mCreateTime = null;
    target.mNickname = null;
    target.mClassifyName = null;

    this.target = null;
  }
}
