/*
 * Binds a ForgotActivity's toolbar and its phone and email recovery buttons. Both buttons share
 * one debouncing listener that calls target.onClick, so the activity chooses the recovery path
 * from the View it is given. unbind nulls the three fields, detaches the two listeners and clears
 * target.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link ForgotActivity}. */
public class ForgotActivity_ViewBinding<T extends ForgotActivity> implements Unbinder {
  protected T target;

  private View btnPhoneRecoveryView;

  private View btnEmailRecoveryView;

  public ForgotActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One listener instance serves both buttons.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The toolbar has no listener here, so it is not kept for unbind.
    target.mBar = finder.findRequiredViewAsType(source, R.id.layout_bar, "field 'mBar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.btn_phone_recovery, "field 'mPhone' and method 'onClick'");
    target.mPhone = finder.castView(view, R.id.btn_phone_recovery, "field 'mPhone'", Button.class);
    // Each clickable view is also kept in this binding so unbind can detach its listener.
    btnPhoneRecoveryView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.btn_email_recovery, "field 'mEmail' and method 'onClick'");
    target.mEmail = finder.castView(view, R.id.btn_email_recovery, "field 'mEmail'", Button.class);
    btnEmailRecoveryView = view;
    view.setOnClickListener(clickListener);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind is one-shot; calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBar = null;
    target.mPhone = null;
    target.mEmail = null;

    btnPhoneRecoveryView.setOnClickListener(null);
    btnPhoneRecoveryView = null;
    btnEmailRecoveryView.setOnClickListener(null);
    btnEmailRecoveryView = null;

    this.target = null;
  }
}
