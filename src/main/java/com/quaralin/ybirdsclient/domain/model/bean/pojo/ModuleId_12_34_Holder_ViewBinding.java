/*
 * Binds ModuleId_12_34_Holder's views for ButterKnife after the base binding. It finds the price
 * field, both spinners and both free-text fields by id, routes commit-button clicks to onClick,
 * and undoes all of this in unbind.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_12_34_Holder_ViewBinding<T extends ModuleId_12_34_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener.
   */
  private View btnPublishCommit;

  public ModuleId_12_34_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted field name when an id is missing or has another
    // view type, so each id must exist in the layout.
    target.mPrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'mPrice'", EditText.class);
    target.mSpOldNew = finder.findRequiredViewAsType(source, R.id.sp_select_old_new, "field 'mSpOldNew'", Spinner.class);
    target.mOtherOldNew = finder.findRequiredViewAsType(source, R.id.et_old_new, "field 'mOtherOldNew'", EditText.class);
    target.mSpTradeType = finder.findRequiredViewAsType(source, R.id.sp_select_trade_type, "field 'mSpTradeType'", Spinner.class);
    target.mOtherTradeType = finder.findRequiredViewAsType(source, R.id.et_trade_type, "field 'mOtherTradeType'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    btnPublishCommit = view;
    // Clicks arriving in the same frame as one already handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();
    target.mPrice = null;
    target.mSpOldNew = null;
    target.mOtherOldNew = null;
    target.mSpTradeType = null;
    target.mOtherTradeType = null;

    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
