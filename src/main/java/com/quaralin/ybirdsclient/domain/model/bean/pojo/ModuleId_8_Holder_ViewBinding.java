/*
 * Wires a ModuleId_8_Holder to its layout. After the parent binding runs, the constructor looks up
 * two spinners and four text fields by id, stores them in the holder's fields, and routes
 * publish-button clicks to the holder's onClick. unbind reverses this by clearing the same fields
 * and detaching the click listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_8_Holder_ViewBinding<T extends ModuleId_8_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  private View btnPublishCommit;

  public ModuleId_8_Holder_ViewBinding(final T target, Finder finder, Object source) {
    // The parent constructor binds the shared picture-and-address fields first. Every lookup below
    // is required, so a layout missing any of these ids fails at bind time instead of at first
    // use.
    super(target, finder, source);

    target.mSpNature = finder.findRequiredViewAsType(source, R.id.sp_nature, "field 'mSpNature'", Spinner.class);
    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    target.mTotalArea = finder.findRequiredViewAsType(source, R.id.et_total_area, "field 'mTotalArea'", EditText.class);
    target.mBedroomNum = finder.findRequiredViewAsType(source, R.id.et_bedroom_num, "field 'mBedroomNum'", EditText.class);
    target.mAllMoney = finder.findRequiredViewAsType(source, R.id.et_all_money, "field 'mAllMoney'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    btnPublishCommit = view;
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
    target.mSpNature = null;
    target.mSpHouseType = null;
    target.mOtherHouseType = null;
    target.mTotalArea = null;
    target.mBedroomNum = null;
    target.mAllMoney = null;

    // Detaching the listener drops the anonymous class that captures target, so the button no
    // longer keeps the holder reachable.
    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
