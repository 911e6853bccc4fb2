/*
 * Binds ModuleId_7_Holder's three input views and its publish button after the base class has
 * bound the common fields. Clicks on the button pass through a debouncing listener to
 * target.onClick. unbind runs the base unbind, nulls the three fields and detaches the click
 * listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_7_Holder_ViewBinding<T extends ModuleId_7_Holder> extends ModuleIdCommonHolder_ViewBinding<T> {
  private View boundPublishCommit;

  public ModuleId_7_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mPurchaseArea = finder.findRequiredViewAsType(source, R.id.et_purchase_area, "field 'mPurchaseArea'", EditText.class);
    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    View view;
    // The button goes into no target field. It is kept only so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    boundPublishCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, so the fields below are cleared through this local copy.
    T target = this.target;

    super.unbind();

    target.mPurchaseArea = null;
    target.mSpHouseType = null;
    target.mOtherHouseType = null;

    boundPublishCommit.setOnClickListener(null);
    boundPublishCommit = null;
  }
}
