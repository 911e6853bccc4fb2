/*
 * Fills the icon and name fields of a father-menu MenuHolder from its item view by resource id,
 * and clears both on unbind. A missing or mistyped view fails as soon as the holder is created.
 */
package com.quaralin.ybirdsclient.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyFatherMenuProvider$MenuHolder_ViewBinding<T extends ClassifyFatherMenuProvider.MenuHolder> implements Unbinder {
  protected T target;

  public ClassifyFatherMenuProvider$MenuHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImg = finder.findRequiredViewAsType(source, R.id.img_menu, "field 'mImg'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.text_menu_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mName = null;

    this.target = null;
  }
}
