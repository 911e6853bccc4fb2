/*
 * Fills the seven view fields of a ChildOnePicHolder from its item view by resource id, and clears
 * them again on unbind. The constructor does every lookup at once, so a layout that lacks one of
 * these ids, or holds a view of another type under it, fails as soon as the holder is created.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyChildOnePicProvider$ChildOnePicHolder_ViewBinding<T extends ClassifyChildOnePicProvider.ChildOnePicHolder> implements Unbinder {
  protected T target;

  public ClassifyChildOnePicProvider$ChildOnePicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
    // quoted field name goes into that error message.
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_pic_one, "field 'mImg'", ImageView.class);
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
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mTitle = null;
    target.mOther = null;
    target.mTelephone = null;
    target.mCreateTime = null;
    target.mNickname = null;
    target.mClassifyName = null;

    this.target = null;
  }
}
