/*
 * Fills and clears the four @BindView fields of FirstItemHolder. The constructor looks up each id
 * in the source through the Finder, which requires the view to exist with the stated type. unbind
 * sets the fields back to null and drops the target.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class FirstMenuProvider$FirstItemHolder_ViewBinding<T extends FirstMenuProvider.FirstItemHolder> implements Unbinder {
  protected T target;

  public FirstMenuProvider$FirstItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field and is passed to the finder along with the id and the
    // expected view class.
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
    target.mFirstMenu = finder.findRequiredViewAsType(source, R.id.layout_first_menu, "field 'mFirstMenu'", RelativeLayout.class);
    target.mSecondMenu = finder.findRequiredViewAsType(source, R.id.layout_second_menu, "field 'mSecondMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the first unbind has cleared the target, a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mArrow = null;
    target.mFirstMenu = null;
    target.mSecondMenu = null;

    this.target = null;
  }
}
