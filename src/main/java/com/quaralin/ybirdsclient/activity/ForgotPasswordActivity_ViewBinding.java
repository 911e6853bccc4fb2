/*
 * Binds a ForgotPasswordActivity's form: back button, title, portrait, the account, email,
 * verification code and password fields, the submit button and the verification-code button. The
 * three buttons share one debouncing click listener calling target.onClick, and the four EditTexts
 * share one focus listener calling target.onFocusChange with the field and whether it gained
 * focus. Seven views carry listeners and are kept for unbind, which nulls all nine target fields,
 * removes each listener with the setter it was added with, and clears target.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link ForgotPasswordActivity}. */
public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * This and the six fields below hold every view given a listener, so unbind can reach them after
   * the target fields are nulled.
   */
  private View btnBackView;

  private View etSignInAccountView;

  private View etSignInEmailAddressView;

  private View etSignInVerificationCodeView;

  private View etSignInPasswordView;

  private View btnSignInView;

  private View btnSignInObtainedVerificationCodeView;

  public ForgotPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // target.onClick receives the clicked View and must tell the back, submit and code buttons
    // apart by it.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Fires on both gaining and losing focus; p1 is true when the field gains it.
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    };
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(clickListener);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
    // The portrait and title only fill target fields and take no listener.
    target.mPortrait = finder.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'mPortrait'", ShapedImageView.class);
    // The four input fields are wired the same way: find, cast to EditText, keep, attach the
    // shared focus listener.
    view = finder.findRequiredView(source, R.id.et_sign_in_account, "field 'mAccount' and method 'onFocusChange'");
    target.mAccount = finder.castView(view, R.id.et_sign_in_account, "field 'mAccount'", EditText.class);
    etSignInAccountView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.et_sign_in_email_address, "field 'mEmailAddress' and method 'onFocusChange'");
    target.mEmailAddress = finder.castView(view, R.id.et_sign_in_email_address, "field 'mEmailAddress'", EditText.class);
    etSignInEmailAddressView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.et_sign_in_verification_code, "field 'mCode' and method 'onFocusChange'");
    target.mCode = finder.castView(view, R.id.et_sign_in_verification_code, "field 'mCode'", EditText.class);
    etSignInVerificationCodeView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.et_sign_in_password, "field 'mPassword' and method 'onFocusChange'");
    target.mPassword = finder.castView(view, R.id.et_sign_in_password, "field 'mPassword'", EditText.class);
    etSignInPasswordView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.btn_sign_in, "field 'mCommit'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(clickListener);
    // The verification-code button goes to the same onClick as submit and back.
    view = finder.findRequiredView(source, R.id.btn_sign_in_obtained_verification_code, "field 'mBtnObtained' and method 'onClick'");
    target.mBtnObtained = finder.castView(view, R.id.btn_sign_in_obtained_verification_code, "field 'mBtnObtained'", Button.class);
    btnSignInObtainedVerificationCodeView = view;
    view.setOnClickListener(clickListener);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, before any kept view, by then null, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mPortrait = null;
    target.mAccount = null;
    target.mEmailAddress = null;
    target.mCode = null;
    target.mPassword = null;
    target.mCommit = null;
    target.mBtnObtained = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    // Focus listeners are cleared with setOnFocusChangeListener, matching how each view was wired;
    // clearing the click listener instead would leave them attached.
    etSignInAccountView.setOnFocusChangeListener(null);
    etSignInAccountView = null;
    etSignInEmailAddressView.setOnFocusChangeListener(null);
    etSignInEmailAddressView = null;
    etSignInVerificationCodeView.setOnFocusChangeListener(null);
    etSignInVerificationCodeView = null;
    etSignInPasswordView.setOnFocusChangeListener(null);
    etSignInPasswordView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    btnSignInObtainedVerificationCodeView.setOnClickListener(null);
    btnSignInObtainedVerificationCodeView = null;

    this.target = null;
  }
}
