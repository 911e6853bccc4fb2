/*
 * Fills a ModuleId_30_Holder's spinner and text-field references from the source, after the parent
 * binding has bound the inherited views, and sends publish-button clicks through a debouncing
 * listener to the holder's onClick. unbind lets the parent clear first, then nulls these fields
 * and detaches the button listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_30_Holder_ViewBinding<T extends ModuleId_30_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  /**
   * Held only so unbind can detach the listener, since the holder has no field for this button.
   */
  private View btnPublishCommit;

  public ModuleId_30_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class; the quoted text names the member in that message.
    target.mSpNature = finder.findRequiredViewAsType(source, R.id.sp_nature, "field 'mSpNature'", Spinner.class);
    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    target.mTotalArea = finder.findRequiredViewAsType(source, R.id.et_total_area, "field 'mTotalArea'", EditText.class);
    target.mAllMoney = finder.findRequiredViewAsType(source, R.id.et_all_money, "field 'mAllMoney'", EditText.class);
    target.mArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'mArea'", EditText.class);
    View view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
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
    T target = (T) this.target;

    super.unbind();

    target.mSpNature = null;
    target.mSpHouseType = null;
    target.mOtherHouseType = null;
    target.mTotalArea = null;
    target.mAllMoney = null;
    target.mArea = null;

    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
