/*
 * Binds SettingActivity's views and click handlers. The constructor looks up each required view,
 * stores it in the target's field, and for the four clickable views forwards clicks to
 * target.onClick. The view2131624153, view2131624261, view2131624263 and view2131624267 fields
 * keep those clickable views so that unbind can remove their listeners later. unbind reverses all
 * of this and can run only once.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class SettingActivity_ViewBinding<T extends com.quaralin.ybirdsclient.activity.SettingActivity> implements Unbinder {
  protected T target;

  private View view2131624153;

  private View view2131624261;

  private View view2131624263;

  private View view2131624267;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and castView throws when the view is
    // not of the field's type; the strings name the field and method for that error message.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    view2131624153 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mTvTitle, mScNotify and mTvClearTip are only looked up and typed; none of them gets a click
    // listener.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_setting_change_pwd, "field 'mRlChangePwd' and method 'onClick'");
    target.mRlChangePwd = finder.castView(view, R.id.rl_setting_change_pwd, "field 'mRlChangePwd'", RelativeLayout.class);
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_complain, "field 'mRlComplain' and method 'onClick'");
    target.mRlComplain = finder.castView(view, R.id.rl_setting_complain, "field 'mRlComplain'", RelativeLayout.class);
    view2131624263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mScNotify = finder.findRequiredViewAsType(source, R.id.sc_notify, "field 'mScNotify'", SwitchCompat.class);
    view = finder.findRequiredView(source, R.id.rl_setting_clear_cache, "field 'mRlClearCache' and method 'onClick'");
    target.mRlClearCache = finder.castView(view, R.id.rl_setting_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvClearTip = finder.findRequiredViewAsType(source, R.id.tv_clear_tip, "field 'mTvClearTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mRlChangePwd = null;
    target.mRlComplain = null;
    target.mScNotify = null;
    target.mRlClearCache = null;
    target.mTvClearTip = null;

    // Removing the listeners matters because each anonymous listener holds the target activity.
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;

    this.target = null;
  }
}
