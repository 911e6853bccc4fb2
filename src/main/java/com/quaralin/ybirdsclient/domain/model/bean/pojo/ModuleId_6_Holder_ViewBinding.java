/*
 * Binds the views of a ModuleId_6_Holder form to its public fields and routes the checkbox and
 * publish-button events to the holder's handlers. unbind undoes this. The constructor first lets
 * the superclass bind its own fields. It then looks up each required view by id, casts it and
 * assigns it to the target. Nine checkboxes share the target's onCheckedChanged handler, and the
 * publish button reaches onClick through a debouncing listener. Each view that gets a listener is
 * also kept in a bound* field, so unbind can detach that listener before it nulls the field.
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

public class ModuleId_6_Holder_ViewBinding<T extends ModuleId_6_Holder> extends ModuleIdPostCodePicAddressHolder_ViewBinding<T> {
  /**
   * Keeps the cookhouse checkbox so unbind can remove the change listener set in the constructor.
   * Every other bound* field plays the same role for its own view.
   */
  private View boundCookHouse;

  private View boundNetwork;

  private View boundHeater;

  private View boundWasher;

  private View boundFitment;

  private View boundSmoking;

  private View boundPet;

  private View boundPark;

  private View boundAllFacilities;

  /**
   * Keeps the publish button. Unlike the checkboxes, it is never stored in a target field. It is
   * held here only so its click listener can be removed.
   */
  private View boundPublishCommit;

  public ModuleId_6_Holder_ViewBinding(final T target, Finder finder, Object source) {
    // The superclass binds the inherited fields first. If a required view is absent or has the
    // wrong type, the Finder fails with an error that includes the given description string, for
    // example "field 'mSpHouseType'".
    super(target, finder, source);

    target.mSpHouseType = finder.findRequiredViewAsType(source, R.id.sp_select_house_type, "field 'mSpHouseType'", Spinner.class);
    target.mOtherHouseType = finder.findRequiredViewAsType(source, R.id.et_house_type, "field 'mOtherHouseType'", EditText.class);
    target.mRentMoney = finder.findRequiredViewAsType(source, R.id.et_rent_money, "field 'mRentMoney'", EditText.class);
    target.mDeposit = finder.findRequiredViewAsType(source, R.id.et_deposit, "field 'mDeposit'", EditText.class);
    target.mSpPayType = finder.findRequiredViewAsType(source, R.id.sp_pay_type, "field 'mSpPayType'", Spinner.class);
    target.mSpLessor = finder.findRequiredViewAsType(source, R.id.sp_select_lessor, "field 'mSpLessor'", Spinner.class);
    target.mOtherLessor = finder.findRequiredViewAsType(source, R.id.et_lessor, "field 'mOtherLessor'", EditText.class);
    // This one local is reused for every view that needs a listener, so it always holds the view
    // that was looked up last.
    View view;
    // The view is fetched and cast in two steps because the raw View is needed three times: for
    // the target field, for the bound field and for attaching the listener.
    view = finder.findRequiredView(source, R.id.cb_facilities_cookhouse, "field 'mCookHouse' and method 'onCheckedChanged'");
    target.mCookHouse = finder.castView(view, R.id.cb_facilities_cookhouse, "field 'mCookHouse'", CheckBox.class);
    boundCookHouse = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_network, "field 'mNetwork' and method 'onCheckedChanged'");
    target.mNetwork = finder.castView(view, R.id.cb_facilities_network, "field 'mNetwork'", CheckBox.class);
    boundNetwork = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_heater, "field 'mHeater' and method 'onCheckedChanged'");
    target.mHeater = finder.castView(view, R.id.cb_facilities_heater, "field 'mHeater'", CheckBox.class);
    boundHeater = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_washer, "field 'mWasher' and method 'onCheckedChanged'");
    target.mWasher = finder.castView(view, R.id.cb_facilities_washer, "field 'mWasher'", CheckBox.class);
    boundWasher = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_fitment, "field 'mFitment' and method 'onCheckedChanged'");
    target.mFitment = finder.castView(view, R.id.cb_facilities_fitment, "field 'mFitment'", CheckBox.class);
    boundFitment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_smoking, "field 'mSmoking' and method 'onCheckedChanged'");
    target.mSmoking = finder.castView(view, R.id.cb_facilities_smoking, "field 'mSmoking'", CheckBox.class);
    boundSmoking = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_pet, "field 'mPet' and method 'onCheckedChanged'");
    target.mPet = finder.castView(view, R.id.cb_facilities_pet, "field 'mPet'", CheckBox.class);
    boundPet = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_park, "field 'mPark' and method 'onCheckedChanged'");
    target.mPark = finder.castView(view, R.id.cb_facilities_park, "field 'mPark'", CheckBox.class);
    boundPark = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The "all facilities" checkbox is wired exactly like the others. Any link between its state
    // and the other checkboxes lives in target.onCheckedChanged, not here.
    view = finder.findRequiredView(source, R.id.cb_facilities_all, "field 'mAllFacilities' and method 'onCheckedChanged'");
    target.mAllFacilities = finder.castView(view, R.id.cb_facilities_all, "field 'mAllFacilities'", CheckBox.class);
    boundAllFacilities = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // These two text fields get no listener, so they need no bound field.
    target.mCheckInDate = finder.findRequiredViewAsType(source, R.id.et_checkin_date, "field 'mCheckInDate'", EditText.class);
    target.mRentCycle = finder.findRequiredViewAsType(source, R.id.et_rent_cycle, "field 'mRentCycle'", EditText.class);
    // Only the click handler is bound for this button; the target has no field that receives it.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    boundPublishCommit = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick but suppresses extra
    // clicks that arrive in quick succession. This limits double publishing from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs. The field clearing below then
    // works from this local copy, not from this.target after the base class has run.
    T target = this.target;

    super.unbind();

    // Nulling the view references on the target lets the views be collected even if the holder
    // itself stays alive.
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

    ((CompoundButton) boundCookHouse).setOnCheckedChangeListener(null);
    boundCookHouse = null;
    ((CompoundButton) boundNetwork).setOnCheckedChangeListener(null);
    boundNetwork = null;
    ((CompoundButton) boundHeater).setOnCheckedChangeListener(null);
    boundHeater = null;
    ((CompoundButton) boundWasher).setOnCheckedChangeListener(null);
    boundWasher = null;
    ((CompoundButton) boundFitment).setOnCheckedChangeListener(null);
    boundFitment = null;
    ((CompoundButton) boundSmoking).setOnCheckedChangeListener(null);
    boundSmoking = null;
    ((CompoundButton) boundPet).setOnCheckedChangeListener(null);
    boundPet = null;
    ((CompoundButton) boundPark).setOnCheckedChangeListener(null);
    boundPark = null;
    ((CompoundButton) boundAllFacilities).setOnCheckedChangeListener(null);
    boundAllFacilities = null;

    // The publish button's click listener is removed last, the same way as the checkbox listeners.
    boundPublishCommit.setOnClickListener(null);
    boundPublishCommit = null;
  }
}
