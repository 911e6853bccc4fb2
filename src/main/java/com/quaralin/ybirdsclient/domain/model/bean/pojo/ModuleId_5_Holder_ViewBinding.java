/*
 * Connects a ModuleId_5_Holder to the views of its rental form and sends their events back to it.
 * The constructor first lets the parent binding attach its own views. It then finds each spinner,
 * text field and checkbox by resource id and stores it on the target. Every checkbox reports to
 * the target's single onCheckedChanged, and the publish button reports to its onClick. The fifteen
 * checkboxes and the button are also kept in private fields, because unbind needs those same
 * instances to detach the listeners after it has nulled the target's fields.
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

/**
 * T is bounded by ModuleId_5_Holder so the binding can write that holder's view fields directly.
 * Views that the superclass declares are bound and released there; this class adds only the ones
 * listed below.
 */
public class ModuleId_5_Holder_ViewBinding<T extends ModuleId_5_Holder> extends ModuleIdPostCodePicAddressHolder_ViewBinding<T> {
  /**
   * Each private View field holds a view that got a listener in the constructor. unbind reads it
   * to remove that listener, because by then the matching field on the target is already null.
   */
  private View billWaterView;
  private View billElectricityView;
  private View billAirView;
  private View billNetworkView;
  private View billLanTaxView;
  private View allBillView;
  private View cookHouseView;
  private View networkView;
  private View heaterView;
  private View washerView;
  private View fitmentView;
  private View smokingView;
  private View petView;
  private View parkView;
  private View allFacilitiesView;
  private View publishCommitView;

  /**
   * Runs the whole binding in one pass. Any required lookup whose id is missing from source fails,
   * and the quoted description names the field or method in the error. The target is captured
   * final so the anonymous listeners can call back into it.
   */
  public ModuleId_5_Holder_ViewBinding(final T target, Finder finder, Object source) {
    // The superclass is bound before any lookup here, so the target's parent-level fields are
    // already set when this constructor continues.
    super(target, finder, source);

    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    target.mSpRentType = finder.findRequiredViewAsType(source, R.id.sp_select_rent_type, "field 'mSpRentType'", Spinner.class);
    target.mOtherRentType = finder.findRequiredViewAsType(source, R.id.et_rent_type, "field 'mOtherRentType'", EditText.class);
    target.mRentMoney = finder.findRequiredViewAsType(source, R.id.et_rent_money, "field 'mRentMoney'", EditText.class);
    target.mDeposit = finder.findRequiredViewAsType(source, R.id.et_deposit, "field 'mDeposit'", EditText.class);
    target.mSpPayType = finder.findRequiredViewAsType(source, R.id.sp_pay_type, "field 'mSpPayType'", Spinner.class);
    target.mSpLessor = finder.findRequiredViewAsType(source, R.id.sp_select_lessor, "field 'mSpLessor'", Spinner.class);
    target.mOtherLessor = finder.findRequiredViewAsType(source, R.id.et_lessor, "field 'mOtherLessor'", EditText.class);
    target.mAllowShort = finder.findRequiredViewAsType(source, R.id.et_allow_short, "field 'mAllowShort'", EditText.class);
    // The view is first fetched as a plain View and then cast, so the same reference can be cast
    // to a CheckBox for the field, saved for unbind, and given a listener.
    View view = finder.findRequiredView(source, R.id.cb_bill_water, "field 'mBillWater' and method 'onCheckedChanged'");
    target.mBillWater = finder.castView(view, R.id.cb_bill_water, "field 'mBillWater'", CheckBox.class);
    billWaterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the toggled button and its new state straight through. The target must tell the
        // checkboxes apart by p0, for example by its id, because all fifteen share this one
        // method.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_electricity, "field 'mBillElectricity' and method 'onCheckedChanged'");
    target.mBillElectricity = finder.castView(view, R.id.cb_bill_electricity, "field 'mBillElectricity'", CheckBox.class);
    billElectricityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_air, "field 'mBillAir' and method 'onCheckedChanged'");
    target.mBillAir = finder.castView(view, R.id.cb_bill_air, "field 'mBillAir'", CheckBox.class);
    billAirView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_network, "field 'mBillNetwork' and method 'onCheckedChanged'");
    target.mBillNetwork = finder.castView(view, R.id.cb_bill_network, "field 'mBillNetwork'", CheckBox.class);
    billNetworkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The field is named mBillLanTax while the id is cb_bill_land_tax. Keep both spellings as they
    // are, since unbind nulls the field by the same name.
    view = finder.findRequiredView(source, R.id.cb_bill_land_tax, "field 'mBillLanTax' and method 'onCheckedChanged'");
    target.mBillLanTax = finder.castView(view, R.id.cb_bill_land_tax, "field 'mBillLanTax'", CheckBox.class);
    billLanTaxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The "all" checkbox is wired exactly like the single bill boxes. Any select-all effect on the
    // other boxes must come from target.onCheckedChanged, not from this binding.
    view = finder.findRequiredView(source, R.id.cb_bill_all, "field 'mAllBill' and method 'onCheckedChanged'");
    target.mAllBill = finder.castView(view, R.id.cb_bill_all, "field 'mAllBill'", CheckBox.class);
    allBillView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_cookhouse, "field 'mCookHouse' and method 'onCheckedChanged'");
    target.mCookHouse = finder.castView(view, R.id.cb_facilities_cookhouse, "field 'mCookHouse'", CheckBox.class);
    cookHouseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_network, "field 'mNetwork' and method 'onCheckedChanged'");
    target.mNetwork = finder.castView(view, R.id.cb_facilities_network, "field 'mNetwork'", CheckBox.class);
    networkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_heater, "field 'mHeater' and method 'onCheckedChanged'");
    target.mHeater = finder.castView(view, R.id.cb_facilities_heater, "field 'mHeater'", CheckBox.class);
    heaterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_washer, "field 'mWasher' and method 'onCheckedChanged'");
    target.mWasher = finder.castView(view, R.id.cb_facilities_washer, "field 'mWasher'", CheckBox.class);
    washerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_fitment, "field 'mFitment' and method 'onCheckedChanged'");
    target.mFitment = finder.castView(view, R.id.cb_facilities_fitment, "field 'mFitment'", CheckBox.class);
    fitmentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_smoking, "field 'mSmoking' and method 'onCheckedChanged'");
    target.mSmoking = finder.castView(view, R.id.cb_facilities_smoking, "field 'mSmoking'", CheckBox.class);
    smokingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_pet, "field 'mPet' and method 'onCheckedChanged'");
    target.mPet = finder.castView(view, R.id.cb_facilities_pet, "field 'mPet'", CheckBox.class);
    petView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_park, "field 'mPark' and method 'onCheckedChanged'");
    target.mPark = finder.castView(view, R.id.cb_facilities_park, "field 'mPark'", CheckBox.class);
    parkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Closes the facilities group, mirroring how cb_bill_all closes the bills group. It reports
    // through the same shared callback.
    view = finder.findRequiredView(source, R.id.cb_facilities_all, "field 'mAllFacilities' and method 'onCheckedChanged'");
    target.mAllFacilities = finder.castView(view, R.id.cb_facilities_all, "field 'mAllFacilities'", CheckBox.class);
    allFacilitiesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The check-in date field gets no listener here, so no private reference is kept for it and
    // unbind only nulls the target field.
    target.mCheckInDate = finder.findRequiredViewAsType(source, R.id.et_checkin_date, "field 'mCheckInDate'", EditText.class);
    // The publish button is bound only for its click method, not to a target field. That is why it
    // is kept solely in publishCommitView and never cast.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    publishCommitView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been reset. A
    // quick double tap on publish therefore reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases what the constructor attached: first the parent's views, then this class's fields,
   * then the listeners. A second call would reach setOnCheckedChangeListener through private
   * fields that the first call already nulled.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared even if the parent drops its own reference to it.
    T target = this.target;
    super.unbind();

    // Nulling every view field this constructor set keeps the holder from holding on to the form's
    // views after unbinding.
    target.mSpHouseType = null;
    target.mOtherHouseType = null;
    target.mSpRentType = null;
    target.mOtherRentType = null;
    target.mRentMoney = null;
    target.mDeposit = null;
    target.mSpPayType = null;
    target.mSpLessor = null;
    target.mOtherLessor = null;
    target.mAllowShort = null;
    target.mBillWater = null;
    target.mBillElectricity = null;
    target.mBillAir = null;
    target.mBillNetwork = null;
    target.mBillLanTax = null;
    target.mAllBill = null;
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

    ((CompoundButton) billWaterView).setOnCheckedChangeListener(null);
    billWaterView = null;
    ((CompoundButton) billElectricityView).setOnCheckedChangeListener(null);
    billElectricityView = null;
    ((CompoundButton) billAirView).setOnCheckedChangeListener(null);
    billAirView = null;
    ((CompoundButton) billNetworkView).setOnCheckedChangeListener(null);
    billNetworkView = null;
    ((CompoundButton) billLanTaxView).setOnCheckedChangeListener(null);
    billLanTaxView = null;
    ((CompoundButton) allBillView).setOnCheckedChangeListener(null);
    allBillView = null;
    ((CompoundButton) cookHouseView).setOnCheckedChangeListener(null);
    cookHouseView = null;
    ((CompoundButton) networkView).setOnCheckedChangeListener(null);
    networkView = null;
    ((CompoundButton) heaterView).setOnCheckedChangeListener(null);
    heaterView = null;
    ((CompoundButton) washerView).setOnCheckedChangeListener(null);
    washerView = null;
    ((CompoundButton) fitmentView).setOnCheckedChangeListener(null);
    fitmentView = null;
    ((CompoundButton) smokingView).setOnCheckedChangeListener(null);
    smokingView = null;
    ((CompoundButton) petView).setOnCheckedChangeListener(null);
    petView = null;
    ((CompoundButton) parkView).setOnCheckedChangeListener(null);
    parkView = null;
    ((CompoundButton) allFacilitiesView).setOnCheckedChangeListener(null);
    allFacilitiesView = null;
    // The button's click listener is cleared last. The debouncing wrapper captured the target, so
    // leaving it in place would keep the holder reachable from the view.
    publishCommitView.setOnClickListener(null);
    publishCommitView = null;
  }
}
