/*
 * Connects a ModuleId_9_10_Holder to its inflated views. The constructor lets the parent bind its
 * fields, looks up each form widget by resource id into the holder's public fields, and makes the
 * publish button call the holder's onClick. unbind clears those fields and the listener so the
 * holder stops referencing the view tree.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_9_10_Holder_ViewBinding<T extends ModuleId_9_10_Holder> extends ModuleIdCommonPicHolder_ViewBinding<T> {
  private View btnPublishCommit;

  public ModuleId_9_10_Holder_ViewBinding(final T target, Finder finder, Object source) {
    // The parent binding must run first, because it binds the shared picture fields this class
    // inherits.
    super(target, finder, source);

    // Each lookup is required and typed. A missing id or a view of another class makes the library
    // throw here, naming the field given as the third argument.
    target.mArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'mArea'", EditText.class);
    target.mSpNature = finder.findRequiredViewAsType(source, R.id.sp_nature, "field 'mSpNature'", Spinner.class);
    target.mOtherNature = finder.findRequiredViewAsType(source, R.id.et_nature, "field 'mOtherNature'", EditText.class);
    target.mSpBusinessType = finder.findRequiredViewAsType(source, R.id.sp_business_type, "field 'mSpBusinessType'", Spinner.class);
    target.mOtherBusinessType = finder.findRequiredViewAsType(source, R.id.et_business_type, "field 'mOtherBusinessType'", EditText.class);
    target.mBusiness = finder.findRequiredViewAsType(source, R.id.et_business, "field 'mBusiness'", EditText.class);
    target.mLocalTax = finder.findRequiredViewAsType(source, R.id.et_local_tax, "field 'mLocalTax'", EditText.class);
    target.mAnnualRent = finder.findRequiredViewAsType(source, R.id.et_annual_rent, "field 'mAnnualRent'", EditText.class);
    target.mYearDate = finder.findRequiredViewAsType(source, R.id.et_year_date, "field 'mYearDate'", EditText.class);
    target.mSpAccommodation = finder.findRequiredViewAsType(source, R.id.sp_accommodation, "field 'mSpAccommodation'", Spinner.class);
    target.mSpParking = finder.findRequiredViewAsType(source, R.id.sp_parking, "field 'mSpParking'", Spinner.class);
    target.mBusinessHours = finder.findRequiredViewAsType(source, R.id.et_business_hours, "field 'mBusinessHours'", EditText.class);
    target.mParaphernalia = finder.findRequiredViewAsType(source, R.id.et_paraphernalia, "field 'mParaphernalia'", EditText.class);
    target.mTotalArea = finder.findRequiredViewAsType(source, R.id.et_total_area, "field 'mTotalArea'", EditText.class);
    target.mAllMoney = finder.findRequiredViewAsType(source, R.id.et_all_money, "field 'mAllMoney'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    btnPublishCommit = view;
    // DebouncingOnClickListener ignores further clicks until the one in progress has been handled,
    // so a quick double tap on publish calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clears below act on this reference
    // however the parent treats its own.
    T target = this.target;

    super.unbind();
    target.mArea = null;
    target.mSpNature = null;
    target.mOtherNature = null;
    target.mSpBusinessType = null;
    target.mOtherBusinessType = null;
    target.mBusiness = null;
    target.mLocalTax = null;
    target.mAnnualRent = null;
    target.mYearDate = null;
    target.mSpAccommodation = null;
    target.mSpParking = null;
    target.mBusinessHours = null;
    target.mParaphernalia = null;
    target.mTotalArea = null;
    target.mAllMoney = null;

    // Removing the listener releases the anonymous class that holds target. btnPublishCommit is
    // then nulled, so unbind must run at most once or it fails on this line.
    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
