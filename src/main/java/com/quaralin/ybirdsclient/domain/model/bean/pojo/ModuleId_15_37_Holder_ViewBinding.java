/*
 * Binds the holder's service content and price fields and routes the commit button to onClick on
 * top of the parent binding's shared views. unbind lets the parent clear its part, then nulls both
 * fields and detaches the button listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_15_37_Holder_ViewBinding<T extends ModuleId_15_37_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  private View viewBtnPublishCommit;

  public ModuleId_15_37_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup fails when an id is missing or has another view type.
    target.mServiceContent = finder.findRequiredViewAsType(source, R.id.et_service_content, "field 'mServiceContent'", EditText.class);
    target.mServicePrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'mServicePrice'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    viewBtnPublishCommit = view;
    // The debouncing listener ignores rapid repeat taps on the commit button.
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

    super.unbind();

    target.mServiceContent = null;
    target.mServicePrice = null;

    // The listener is detached before the reference is dropped.
    viewBtnPublishCommit.setOnClickListener(null);
    viewBtnPublishCommit = null;
  }
}
