/*
 * Extends the pic holder's binding with the address spinner and field and sends commit clicks to
 * onClick. unbind lets the superclass clear its part first, then nulls these fields and detaches
 * the listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleIdCommonPicAddressHolder_ViewBinding<T extends ModuleIdCommonPicAddressHolder> extends ModuleIdCommonPicHolder_ViewBinding<T> {
  private View commitView;

  public ModuleIdCommonPicAddressHolder_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mSpinner = finder.findRequiredViewAsType(source, R.id.address_type, "field 'mSpinner'", Spinner.class);
    target.mEditAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'mEditAddress'", EditText.class);
    //noinspection ConstantConditions
    commitView = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    // Set after the superclass constructor, so if that attached a listener to the same button,
    // this one replaces it.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, and these fields are cleared through
    // that copy.
    T target = this.target;

    super.unbind();

    target.mSpinner = null;
    target.mEditAddress = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
