/*
 * Fills the activity's six view fields from the source by id and wires the back and commit buttons
 * to the activity's onClick, keeping those two views so unbind can detach their listeners. unbind
 * nulls every field, clears both listeners and drops the target, after which any further unbind
 * throws.
 */
package com.quaralin.ybirdsclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link ChangePwdActivity}. */
public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept, like commitView, only so unbind can remove the listener installed here.
   */
  private View backView;

  private View commitView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing from the layout, naming
   * the quoted field in the error; castView also checks the view's type.
   */
  public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
    target.mOldPwd = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPwd'", EditText.class);
    target.mNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPwd'", EditText.class);
    target.mEnsurePwd = finder.findRequiredViewAsType(source, R.id.et_ensure_new_password, "field 'mEnsurePwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.btn_commit, "field 'mCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mEnsurePwd = null;
    target.mCommit = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
