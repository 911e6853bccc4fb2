/*
 * Fills a FocusUsWeiboActivity's title, WebView and back button from the Finder and sends the back
 * button's debounced clicks to target.onClick. unbind nulls the three fields, removes that
 * listener and clears target.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Binds FocusUsWeiboActivity's title, WebView and back button with its click handler.
 */
public class FocusUsWeiboActivity_ViewBinding<T extends FocusUsWeiboActivity> implements Unbinder {
  protected T target;

  private View backView;

  public FocusUsWeiboActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and fails with an exception naming the
    // field if the view is absent or of another type.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mWvWeiBo = finder.findRequiredViewAsType(source, R.id.wv_wei_bo, "field 'mWvWeiBo'", WebView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mWvWeiBo = null;
    target.mBtnBack = null;

    // The listener is removed through the kept view, since target.mBtnBack was nulled above.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
