/*
 * Looks up the About screen's views by id through the Finder, stores them in the target's fields,
 * and sends clicks on the link-us, follow-us and back buttons through one shared debouncing
 * listener to target.onClick. unbind undoes this: it nulls the target's fields, removes the
 * listeners from the three views it kept, then clears target, after which another unbind throws.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Binds AboutActivity's views and its click handler; the clickable views are kept so unbind can
 * detach their listeners.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null here is how unbind detects that
   * it has already run.
   */
  protected T target;

  private View linkUsView;

  private View followUsView;

  private View backView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single listener serves all three buttons, so target.onClick has to tell them apart by the
    // View it receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.btn_link_us, "field 'mBtnLinkUs' and method 'onClick'");
    target.mBtnLinkUs = finder.castView(view, R.id.btn_link_us, "field 'mBtnLinkUs'", Button.class);
    // The View is kept separately so unbind can remove its listener after the target's field has
    // been nulled.
    linkUsView = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btn_follow_us, "field 'mBtnFollowUs' and method 'onClick'");
    target.mBtnFollowUs = finder.castView(view, R.id.btn_follow_us, "field 'mBtnFollowUs'", Button.class);
    followUsView = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(listener);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mAboutContainer = finder.findRequiredViewAsType(source, R.id.ll_about_ybirds_container, "field 'mAboutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLinkUs = null;
    target.mBtnFollowUs = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mAboutContainer = null;

    linkUsView.setOnClickListener(null);
    linkUsView = null;
    followUsView.setOnClickListener(null);
    followUsView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
