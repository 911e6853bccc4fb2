/*
 * Connects ComplainActivity's views and clicks: the constructor looks up each view by id, stores
 * it in the matching field of the target and routes the back and commit buttons to target.onClick.
 * unbind reverses this and may be called once.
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

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View commitView;

  public ComplainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the layout lacks
    // this view.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'", ImageButton.class);
    // The button is kept so unbind can remove its listener.
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
    target.mComplain = finder.findRequiredViewAsType(source, R.id.et_remark_complain_content, "field 'mComplain'", EditText.class);
    target.mEmail = finder.findRequiredViewAsType(source, R.id.et_qq_email, "field 'mEmail'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.btn_commit, "field 'mCommit'", Button.class);
    commitView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mComplain = null;
    target.mEmail = null;
    target.mCommit = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
