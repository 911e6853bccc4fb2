/*
 * Wires a ModuleId_32_Holder to its layout. The constructor lets the parent binding run first,
 * then finds four required inputs and the commit button and routes clicks to the holder's onClick.
 * unbind reverses this after the parent has released its own views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_32_Holder_ViewBinding<T extends ModuleId_32_Holder>
                                                    extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  private View commitButtonView;

  public ModuleId_32_Holder_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.mArea = finder.findRequiredViewAsType(source,
        R.id.et_area, "field 'mArea'", EditText.class);
    target.mSpNature = finder.findRequiredViewAsType(source,
        R.id.sp_nature, "field 'mSpNature'", Spinner.class);
    target.mTotalArea = finder.findRequiredViewAsType(source,
        R.id.et_total_area, "field 'mTotalArea'", EditText.class);
    target.mAllMoney = finder.findRequiredViewAsType(source,
        R.id.et_all_money, "field 'mAllMoney'", EditText.class);
    View commitButton = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    commitButtonView = commitButton;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so one tap runs
    // onClick once.
    commitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind, which may clear the shared target field; unbind is
    // meant for one call, since a second finds commitButtonView null.
    T target = this.target;

    super.unbind();

    target.mArea = null;
    target.mSpNature = null;
    target.mTotalArea = null;
    target.mAllMoney = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
