/*
 * Binds a CommunityListActivity's back button and title; the back button's debounced click calls
 * target.onClick. unbind nulls both fields, removes the listener and clears target.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link CommunityListActivity}. */
public class CommunityListActivity_ViewBinding<T extends CommunityListActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.mBtnBack so the listener can still be removed after that field is
   * nulled.
   */
  private View backView;

  public CommunityListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no listener, so only its field is set.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvTitle = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
