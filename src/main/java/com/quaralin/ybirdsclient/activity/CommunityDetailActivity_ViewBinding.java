/*
 * Binds a CommunityDetailActivity's back button, favourite CheckBox, title and WebView. Back
 * clicks go through a debouncing listener to target.onClick; checked-state changes of the CheckBox
 * go straight to target.onCheckedChanged with the button and its new state. unbind nulls the four
 * fields, removes both listeners from the kept views and clears target.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class CommunityDetailActivity_ViewBinding<T extends CommunityDetailActivity> implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  protected T target;

  private View backView;

  private View favoriteView;

  public CommunityDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_common_top_favorite, "field 'mFavorite' and method 'onCheckedChanged'");
    target.mFavorite = finder.castView(view, R.id.cb_common_top_favorite, "field 'mFavorite'", CheckBox.class);
    favoriteView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.wv_community_detail, "field 'mWebView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mFavorite = null;
    target.mTitle = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
    ((CompoundButton) favoriteView).setOnCheckedChangeListener(null);
    favoriteView = null;

    this.target = null;
  }
}
