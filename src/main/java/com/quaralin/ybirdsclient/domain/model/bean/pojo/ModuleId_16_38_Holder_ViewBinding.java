/*
 * Binds the service content field and routes the commit button to onClick after the parent's
 * shared bindings. unbind clears both again after the parent's unbind.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_16_38_Holder_ViewBinding<T extends ModuleId_16_38_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  private View viewBtnPublishCommit;

  public ModuleId_16_38_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The lookup fails when the id is missing or is not an EditText.
    target.mServiceContent = finder.findRequiredViewAsType(source, R.id.et_service_content, "field 'mServiceContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    viewBtnPublishCommit = view;
    // Debouncing keeps a quick double tap from reaching onClick twice.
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

    viewBtnPublishCommit.setOnClickListener(null);
    viewBtnPublishCommit = null;
  }
}
