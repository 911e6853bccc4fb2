/*
 * Looks up the common holder's required views by id, stores them in the holder's public fields,
 * and forwards debounced commit clicks to onClick. unbind nulls those fields, detaches the
 * listener and clears target, so each binding can be unbound only once.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleIdCommonHolder_ViewBinding<T extends ModuleIdCommonHolder> implements Unbinder {
  /**
   * Protected so subclass bindings can read it; it is null once unbound.
   */
  protected T target;

  private View commitView;

  public ModuleIdCommonHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvLimit = finder.findRequiredViewAsType(source, R.id.tv_info_number_limit, "field 'mTvLimit'", TextView.class);
    target.mSpSite = finder.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpSite'", Spinner.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'mTitle'", EditText.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
    target.mLinkMan = finder.findRequiredViewAsType(source, R.id.et_link_man, "field 'mLinkMan'", EditText.class);
    target.mTelephone = finder.findRequiredViewAsType(source, R.id.et_telephone, "field 'mTelephone'", EditText.class);
    target.mEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'mOther'", EditText.class);
    // The commit button is found once as a plain View for the listener, then cast to Button for
    // mCommit.
    commitView = finder.findRequiredView(source, R.id.btn_publish_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(commitView, R.id.btn_publish_commit, "field 'mCommit'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap calls onClick once.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, including one through a subclass, finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLimit = null;
    target.mSpSite = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLinkMan = null;
    target.mTelephone = null;
    target.mEmail = null;
    target.mOther = null;
    target.mCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;

    // Clearing target here is what the check above relies on.
    this.target = null;
  }
}
