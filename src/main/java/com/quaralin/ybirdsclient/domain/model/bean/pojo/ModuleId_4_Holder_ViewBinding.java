/*
 * Runs the parent binding first, then finds the holder's three views and the commit button in the
 * source, and sends button clicks through a debouncing listener to target.onClick. unbind reverses
 * this: it clears the three view fields and removes the button's listener, so the holder no longer
 * holds these views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_4_Holder_ViewBinding<T extends ModuleId_4_Holder> extends ModuleIdCommonHolder_ViewBinding<T> {
  private View view2131624674;

  public ModuleId_4_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mRentArea = finder.findRequiredViewAsType(source, R.id.et_rent_area, "field 'mRentArea'", EditText.class);
    target.mSpRentType = finder.findRequiredViewAsType(source, R.id.sp_select_rent_type, "field 'mSpRentType'", Spinner.class);
    target.mOtherRentType = finder.findRequiredViewAsType(source, R.id.et_rent_type, "field 'mOtherRentType'", EditText.class);
    // The button is kept in a field only so unbind can detach its listener later.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    view2131624674 = view;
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

    target.mRentArea = null;
    target.mSpRentType = null;
    target.mOtherRentType = null;

    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
