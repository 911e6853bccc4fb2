/*
 * Wires the holder's rental form to the inflated layout with ButterKnife, on top of the views its
 * parent binding already attaches. The constructor looks up each form field and stores it on the
 * target holder. It routes all nine facility checkboxes to the holder's single onCheckedChanged
 * handler, and the commit button to its onClick. The listener-bearing views are kept in private
 * fields so that unbind can detach their listeners later. unbind then clears every field it
 * filled, so the holder holds no views once unbinding is done.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_28_Holder_ViewBinding<T extends ModuleId_28_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  /**
   * Views that carry a listener are kept in these fields, because unbind must reach the same
   * instances to remove their listeners; fields without listeners need no such copy.
   */
  private View view2131624679;

  private View view2131624680;

  private View view2131624681;

  private View view2131624682;

  private View view2131624683;

  private View view2131624684;

  private View view2131624685;

  private View view2131624686;

  private View view2131624687;

  private View view2131624674;

  /**
   * The parent constructor runs first, so the shared picture and address views are bound before
   * this class adds its own rental fields.
   */
  public ModuleId_28_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an exception if the id is absent from the source layout or
    // the view is of another type; the quoted text names the field in that error.
    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    target.mRentMoney = finder.findRequiredViewAsType(source, R.id.et_rent_money, "field 'mRentMoney'", EditText.class);
    target.mDeposit = finder.findRequiredViewAsType(source, R.id.et_deposit, "field 'mDeposit'", EditText.class);
    target.mSpPayType = finder.findRequiredViewAsType(source, R.id.sp_pay_type, "field 'mSpPayType'", Spinner.class);
    target.mSpLessor = finder.findRequiredViewAsType(source, R.id.sp_select_lessor, "field 'mSpLessor'", Spinner.class);
    target.mOtherLessor = finder.findRequiredViewAsType(source, R.id.et_lessor, "field 'mOtherLessor'", EditText.class);
    // Each checkbox is looked up once as a plain View so it can both be cast into the typed field
    // and get a listener; the description mentions both uses for error reporting.
    View view = finder.findRequiredView(source, R.id.cb_facilities_cookhouse, "field 'mCookHouse' and method 'onCheckedChanged'");
    target.mCookHouse = finder.castView(view, R.id.cb_facilities_cookhouse, "field 'mCookHouse'", CheckBox.class);
    view2131624679 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every checkbox forwards to the same target method, so the holder must tell the boxes
        // apart by the CompoundButton it receives.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_network, "field 'mNetwork' and method 'onCheckedChanged'");
    target.mNetwork = finder.castView(view, R.id.cb_facilities_network, "field 'mNetwork'", CheckBox.class);
    view2131624680 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_heater, "field 'mHeater' and method 'onCheckedChanged'");
    target.mHeater = finder.castView(view, R.id.cb_facilities_heater, "field 'mHeater'", CheckBox.class);
    view2131624681 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_washer, "field 'mWasher' and method 'onCheckedChanged'");
    target.mWasher = finder.castView(view, R.id.cb_facilities_washer, "field 'mWasher'", CheckBox.class);
    view2131624682 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_fitment, "field 'mFitment' and method 'onCheckedChanged'");
    target.mFitment = finder.castView(view, R.id.cb_facilities_fitment, "field 'mFitment'", CheckBox.class);
    view2131624683 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_smoking, "field 'mSmoking' and method 'onCheckedChanged'");
    target.mSmoking = finder.castView(view, R.id.cb_facilities_smoking, "field 'mSmoking'", CheckBox.class);
    view2131624684 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_pet, "field 'mPet' and method 'onCheckedChanged'");
    target.mPet = finder.castView(view, R.id.cb_facilities_pet, "field 'mPet'", CheckBox.class);
    view2131624685 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_park, "field 'mPark' and method 'onCheckedChanged'");
    target.mPark = finder.castView(view, R.id.cb_facilities_park, "field 'mPark'", CheckBox.class);
    view2131624686 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The all-facilities box goes through the same shared handler as the individual boxes; any
    // link between it and the others lives in the holder's onCheckedChanged, not here.
    view = finder.findRequiredView(source, R.id.cb_facilities_all, "field 'mAllFacilities' and method 'onCheckedChanged'");
    target.mAllFacilities = finder.castView(view, R.id.cb_facilities_all, "field 'mAllFacilities'", CheckBox.class);
    view2131624687 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The date and cycle fields take no listener, so they need no stored view copy.
    target.mCheckInDate = finder.findRequiredViewAsType(source, R.id.et_checkin_date, "field 'mCheckInDate'", EditText.class);
    target.mRentCycle = finder.findRequiredViewAsType(source, R.id.et_rent_cycle, "field 'mRentCycle'", EditText.class);
    // The commit button is bound only for its click method; the holder has no field for it, so
    // this view is kept solely for unbind.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    view2131624674 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on commit reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the fields below are cleared on
    // the same holder even after the parent's cleanup has run.
    T target = this.target;
    super.unbind();

    // Nulling the holder's view fields drops its references to the layout, so a holder that
    // outlives its view does not keep the views alive.
    target.mSpHouseType = null;
    target.mOtherHouseType = null;
    target.mRentMoney = null;
    target.mDeposit = null;
    target.mSpPayType = null;
    target.mSpLessor = null;
    target.mOtherLessor = null;
    target.mCookHouse = null;
    target.mNetwork = null;
    target.mHeater = null;
    target.mWasher = null;
    target.mFitment = null;
    target.mSmoking = null;
    target.mPet = null;
    target.mPark = null;
    target.mAllFacilities = null;
    target.mCheckInDate = null;
    target.mRentCycle = null;

    ((CompoundButton) view2131624679).setOnCheckedChangeListener(null);
    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the anonymous listener, and through it the holder.
    view2131624679 = null;
    ((CompoundButton) view2131624680).setOnCheckedChangeListener(null);
    view2131624680 = null;
    ((CompoundButton) view2131624681).setOnCheckedChangeListener(null);
    view2131624681 = null;
    ((CompoundButton) view2131624682).setOnCheckedChangeListener(null);
    view2131624682 = null;
    ((CompoundButton) view2131624683).setOnCheckedChangeListener(null);
    view2131624683 = null;
    ((CompoundButton) view2131624684).setOnCheckedChangeListener(null);
    view2131624684 = null;
    ((CompoundButton) view2131624685).setOnCheckedChangeListener(null);
    view2131624685 = null;
    ((CompoundButton) view2131624686).setOnCheckedChangeListener(null);
    view2131624686 = null;
    ((CompoundButton) view2131624687).setOnCheckedChangeListener(null);
    view2131624687 = null;
    // The commit button's click listener is detached the same way, which ends the set of views
    // this class handled.
    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
