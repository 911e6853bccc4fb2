/*
 * Attaches the purchase-form views and the commit button to a ModuleId_29_Holder, after the parent
 * binding has bound the common views. unbind reverses this: it clears those fields and detaches
 * the button listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_29_Holder_ViewBinding<T extends ModuleId_29_Holder> extends ModuleIdCommonHolder_ViewBinding<T> {
  private View view2131624674;

  public ModuleId_29_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mPurchaseArea = finder.findRequiredViewAsType(source, R.id.et_purchase_area, "field 'mPurchaseArea'", EditText.class);
    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    // The commit view is stored so unbind can later remove the click listener from this exact
    // instance.
    View view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    view2131624674 = view;
    // The debouncing listener collapses rapid repeat taps into a single onClick call on the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind, so these fields are cleared on the right holder
    // after the parent's cleanup.
    T target = this.target;
    super.unbind();

    target.mPurchaseArea = null;
    target.mSpHouseType = null;
    target.mOtherHouseType = null;

    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
