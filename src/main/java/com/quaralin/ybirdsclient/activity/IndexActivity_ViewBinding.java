/*
 * Looks up each view IndexActivity declares with @BindView in the source through Finder, casts it
 * to the field's type and assigns it. For tv_country and btn_search it also installs a click
 * listener that forwards to target.onClick, and it keeps those two views in fields. unbind later
 * uses them to detach the listeners, then nulls every field; the constructor and unbind are each
 * meant to run once per activity instance.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.view.CustomFragmentTabHost;
import com.quaralin.ybirdsclient.view.CustomViewPager;

public class IndexActivity_ViewBinding<T extends IndexActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_country view so unbind can remove its click listener.
   */
  private View view2131624200;

  /**
   * Keeps the btn_search view for the same reason.
   */
  private View view2131624202;

  public IndexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A "required" lookup throws if the id is absent or has the wrong type; the quoted description
    // is put into that error.
    target.mContainer = finder.findRequiredViewAsType(source, R.id.layout_index_main, "field 'mContainer'", RelativeLayout.class);
    target.mBar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mBar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mCountry' and method 'onClick'");
    target.mCountry = finder.castView(view, R.id.tv_country, "field 'mCountry'", TextView.class);
    view2131624200 = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier dispatched click has
    // been handled, then calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTitlePublish = finder.findRequiredViewAsType(source, R.id.tv_title_publish, "field 'mTitlePublish'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = finder.castView(view, R.id.btn_search, "field 'mSearch'", ImageButton.class);
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title_highlight, "field 'mTitle'", TextView.class);
    target.mPager = finder.findRequiredViewAsType(source, R.id.layout_index_content, "field 'mPager'", CustomViewPager.class);
    target.mTabHost = finder.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", CustomFragmentTabHost.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching views that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mBar = null;
    target.mCountry = null;
    target.mTitlePublish = null;
    target.mSearch = null;
    target.mTitle = null;
    target.mPager = null;
    target.mTabHost = null;

    // Detaches the listeners so the views stop holding references to the activity.
    view2131624200.setOnClickListener(null);
    view2131624200 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;

    this.target = null;
  }
}
