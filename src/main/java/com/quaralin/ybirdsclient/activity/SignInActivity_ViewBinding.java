/*
 * Binds sixteen views to SignInActivity fields and routes their events. Three buttons share one
 * debounced listener that calls target.onClick, and four text fields share one focus listener that
 * calls target.onFocusChange. The other views, such as the title, portrait, background layouts and
 * info icons, are only looked up and cast. Each view that gets a listener is also kept in a
 * private field, so unbind can detach it after the activity's fields are nulled. unbind then
 * clears target, and a second call throws.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link SignInActivity}. */
public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Seven views are kept below, one for each view given a listener.
   */
  private View btnBackView;

  private View etSignInAccountView;

  private View etSignInEmailAddressView;

  private View btnSignInObtainedVerificationCodeView;

  private View etSignInVerificationCodeView;

  private View etSignInPasswordView;

  private View btnSignInView;

  /**
   * Lookups run in order. A missing or mistyped view throws there, and the fields bound before it
   * stay set.
   */
  public SignInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Back, code request and submit all arrive here, so onClick has to branch on the view it
    // receives.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Focus changes of the four EditTexts arrive here with the view and whether it gained (true)
    // or lost (false) focus.
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    };
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(clickListener);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    // Views bound with findRequiredViewAsType carry no listener and only need to be nulled in
    // unbind.
    target.mHeadPortrait = finder.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'mHeadPortrait'", ShapedImageView.class);
    target.mLayoutAccountBg = finder.findRequiredViewAsType(source, R.id.layout_sign_in_account_bg, "field 'mLayoutAccountBg'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_sign_in_account, "field 'mEtAccount' and method 'onFocusChange'");
    target.mEtAccount = finder.castView(view, R.id.et_sign_in_account, "field 'mEtAccount'", EditText.class);
    etSignInAccountView = view;
    // The account field is stored for unbind because its focus listener has to be removed later.
    view.setOnFocusChangeListener(focusListener);
    target.mImgAccountInfo = finder.findRequiredViewAsType(source, R.id.img_sign_in_account_info, "field 'mImgAccountInfo'", ImageView.class);
    target.mLayoutEmailAddressBg = finder.findRequiredViewAsType(source, R.id.layout_sign_in_email_address_bg, "field 'mLayoutEmailAddressBg'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_sign_in_email_address, "field 'mEtEmailAddress' and method 'onFocusChange'");
    target.mEtEmailAddress = finder.castView(view, R.id.et_sign_in_email_address, "field 'mEtEmailAddress'", EditText.class);
    etSignInEmailAddressView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.btn_sign_in_obtained_verification_code, "field 'mBtnObtainedCode' and method 'onClick'");
    target.mBtnObtainedCode = finder.castView(view, R.id.btn_sign_in_obtained_verification_code, "field 'mBtnObtainedCode'", Button.class);
    btnSignInObtainedVerificationCodeView = view;
    // The code-request button shares the same click listener as back and submit.
    view.setOnClickListener(clickListener);
    target.mLayoutCodeBg = finder.findRequiredViewAsType(source, R.id.layout_sign_in_verification_code_bg, "field 'mLayoutCodeBg'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_sign_in_verification_code, "field 'mEtCode' and method 'onFocusChange'");
    target.mEtCode = finder.castView(view, R.id.et_sign_in_verification_code, "field 'mEtCode'", EditText.class);
    etSignInVerificationCodeView = view;
    view.setOnFocusChangeListener(focusListener);
    target.mImgVerInfo = finder.findRequiredViewAsType(source, R.id.img_sign_in_verification_info, "field 'mImgVerInfo'", ImageView.class);
    target.mLayoutPasswordBg = finder.findRequiredViewAsType(source, R.id.layout_sign_in_password_bg, "field 'mLayoutPasswordBg'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_sign_in_password, "field 'mEtPassword' and method 'onFocusChange'");
    target.mEtPassword = finder.castView(view, R.id.et_sign_in_password, "field 'mEtPassword'", EditText.class);
    etSignInPasswordView = view;
    view.setOnFocusChangeListener(focusListener);
    target.mImgPasswordInfo = finder.findRequiredViewAsType(source, R.id.img_sign_in_password_info, "field 'mImgPasswordInfo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'onClick'");
    target.mBtnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'", Button.class);
    btnSignInView = view;
    // The last lookup. Once it returns, all sixteen fields and seven listeners are in place.
    view.setOnClickListener(clickListener);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice would find target null and throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all sixteen fields drops the activity's references to its views.
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mHeadPortrait = null;
    target.mLayoutAccountBg = null;
    target.mEtAccount = null;
    target.mImgAccountInfo = null;
    target.mLayoutEmailAddressBg = null;
    target.mEtEmailAddress = null;
    target.mBtnObtainedCode = null;
    target.mLayoutCodeBg = null;
    target.mEtCode = null;
    target.mImgVerInfo = null;
    target.mLayoutPasswordBg = null;
    target.mEtPassword = null;
    target.mImgPasswordInfo = null;
    target.mBtnSignIn = null;

    // Each view's listener is cleared with the same setter that attached it. Because every
    // listener holds target, this lets the views drop the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    etSignInAccountView.setOnFocusChangeListener(null);
    etSignInAccountView = null;
    etSignInEmailAddressView.setOnFocusChangeListener(null);
    etSignInEmailAddressView = null;
    btnSignInObtainedVerificationCodeView.setOnClickListener(null);
    btnSignInObtainedVerificationCodeView = null;
    etSignInVerificationCodeView.setOnFocusChangeListener(null);
    etSignInVerificationCodeView = null;
    etSignInPasswordView.setOnFocusChangeListener(null);
    etSignInPasswordView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
