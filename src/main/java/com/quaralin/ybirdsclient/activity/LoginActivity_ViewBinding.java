/*
 * Binds a LoginActivity's toolbar, user-name and password fields and the login, register and
 * forgot buttons. The two EditTexts share one focus listener that calls target.onFocusChange; the
 * three buttons share one debouncing click listener that calls target.onClick with the pressed
 * View. The five wired views are kept so unbind can detach their listeners after nulling the six
 * target fields, and clearing target makes a second unbind throw.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link LoginActivity}. */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept views, one per attached listener; unbind clears each with the setter of its own listener
   * type.
   */
  private View editUserNameView;

  private View editPasswordView;

  private View btnLoginView;

  private View btnRegisterView;

  private View btnForgotView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // target.onClick tells login, register and forgot apart by the View passed in.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Called when either field gains or loses focus, with p1 true on gain.
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    };
    // The toolbar gets no listener and is not kept.
    target.mBar = finder.findRequiredViewAsType(source, R.id.layout_bar, "field 'mBar'", Toolbar.class);
    // findRequiredView fails with an exception naming the field and method if edit_user_name is
    // missing; castView fails likewise if it is not an EditText.
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'mUserName' and method 'onFocusChange'");
    target.mUserName = finder.castView(view, R.id.edit_user_name, "field 'mUserName'", EditText.class);
    editUserNameView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mPassword' and method 'onFocusChange'");
    target.mPassword = finder.castView(view, R.id.edit_password, "field 'mPassword'", EditText.class);
    editPasswordView = view;
    view.setOnFocusChangeListener(focusListener);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mRegister' and method 'onClick'");
    target.mRegister = finder.castView(view, R.id.btn_register, "field 'mRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.btn_forgot, "field 'mForgot' and method 'onClick'");
    target.mForgot = finder.castView(view, R.id.btn_forgot, "field 'mForgot'", Button.class);
    btnForgotView = view;
    view.setOnClickListener(clickListener);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBar = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mRegister = null;
    target.mForgot = null;

    // Listeners go after the fields because these kept references, not the target's fields, are
    // what reach the views now.
    editUserNameView.setOnFocusChangeListener(null);
    editUserNameView = null;
    editPasswordView.setOnFocusChangeListener(null);
    editPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnForgotView.setOnClickListener(null);
    btnForgotView = null;

    this.target = null;
  }
}
