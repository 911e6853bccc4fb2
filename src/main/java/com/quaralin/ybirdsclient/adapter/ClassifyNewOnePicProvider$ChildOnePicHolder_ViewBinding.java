/*
 * Fills the seven view fields of a ChildOnePicHolder (the picture row's image, texts and phone
 * button) from its row view, and clears them again on unbind. All lookups happen in the
 * constructor, so the holder's fields can be used as soon as ButterKnife.bind returns. A null
 * target records that unbind has already run.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyNewOnePicProvider$ChildOnePicHolder_ViewBinding<T extends ClassifyNewOnePicProvider.ChildOnePicHolder> implements Unbinder {
  protected T target;

  public ClassifyNewOnePicProvider$ChildOnePicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row layout or the view found is not
    // of the requested class; the quoted string names the field in the message.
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
    // Calling unbind twice throws, since the first call nulls target as its last step.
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
