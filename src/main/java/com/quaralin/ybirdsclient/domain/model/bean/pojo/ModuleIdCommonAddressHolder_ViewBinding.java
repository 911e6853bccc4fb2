/*
 * Extends the common holder's binding with the address spinner and field, and routes commit clicks
 * to onClick. Unbinding clears the common fields first, then these.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleIdCommonAddressHolder_ViewBinding<T extends ModuleIdCommonAddressHolder> extends ModuleIdCommonHolder_ViewBinding<T> {
  private View commitView;

  public ModuleIdCommonAddressHolder_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mSpinner = finder.findRequiredViewAsType(source, R.id.address_type, "field 'mSpinner'", Spinner.class);
    target.mEditAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'mEditAddress'", EditText.class);
    //noinspection ConstantConditions
    commitView = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    // Set after the superclass constructor attached its own listener to the same button, so this
    // one replaces it and one click calls onClick once.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind because the superclass clears this.target.
    T target = this.target;

    super.unbind();

    target.mSpinner = null;
    target.mEditAddress = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
