/*
 * Looks up the tab strip and pager by id and stores them in the fragment's fields. unbind nulls
 * those fields and drops the target, so each binding can be cleared only once.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class IndexPublishFragment2_ViewBinding<T extends IndexPublishFragment2> implements Unbinder {
  protected T target;

  public IndexPublishFragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type makes the lookup fail. The
    // text names the field in that failure.
    target.mScrollTab = finder.findRequiredViewAsType(source, R.id.layout_scroll_tab, "field 'mScrollTab'", TabLayout.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.layout_menu_content, "field 'mContent'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollTab = null;
    target.mContent = null;

    this.target = null;
  }
}
