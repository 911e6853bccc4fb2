/*
 * Assigns the fragment's three view fields from its inflated layout, and clears them again on
 * unbind.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

// Generated code from Butter Knife. Do not modify!
public class IndexLookFragment_ViewBinding<T extends IndexLookFragment> implements Unbinder {
  protected T target;

  public IndexLookFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails instead of leaving the field null when the id is missing or the view
    // has the wrong type, and its message names the field.
    target.mTabs = finder.findRequiredViewAsType(source, R.id.layout_columns, "field 'mTabs'", RecyclerTabLayout.class);
    target.mBtnCustom = finder.findRequiredViewAsType(source, R.id.btn_custom_column, "field 'mBtnCustom'", ImageButton.class);
    target.mContainer = finder.findRequiredViewAsType(source, R.id.layout_column_container, "field 'mContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the fragment must unbind only once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabs = null;
    target.mBtnCustom = null;
    target.mContainer = null;

    // Dropping the target releases the fragment and marks this binding as used.
    this.target = null;
  }
}
