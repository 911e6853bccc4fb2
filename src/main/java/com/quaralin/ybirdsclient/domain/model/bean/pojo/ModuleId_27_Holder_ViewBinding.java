/*
 * Binds a form's views into the fields of a ModuleId_27_Holder and wires their events to it, on
 * top of whatever the parent binding attaches. The constructor looks up each view in source by
 * resource id through the Finder and stores the spinners, edit texts and check boxes into the
 * target. It routes every check box change to target.onCheckedChanged and the publish button's
 * click to target.onClick. The check boxes and the button are also kept in this binding's own
 * fields so that unbind can detach their sixteen listeners. unbind undoes the constructor: it lets
 * the parent tear down, nulls every target field set here and removes every listener.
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
 * T lets the same binding serve ModuleId_27_Holder or any subclass of it. The parent binding is
 * constructed first and unbound first.
 */
public class ModuleId_27_Holder_ViewBinding<T extends ModuleId_27_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  /**
   * Each of these sixteen fields keeps a view that got a listener in the constructor, so unbind
   * can detach exactly those listeners. The fifteen check boxes come first, then the publish
   * button last.
   */
  private View view2131624666;

  private View view2131624667;

  private View view2131624668;

  private View view2131624669;

  private View view2131624670;

  private View view2131624671;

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
   * source is whatever the Finder searches for views. Each required lookup throws, with its
   * description string in the message, when the id is absent. A layout missing any id here
   * therefore aborts construction after the parent and all earlier lookups have already bound.
   */
  public ModuleId_27_Holder_ViewBinding(final T target, Finder finder, Object source) {
    // super runs first, so the parent's views are bound before any field here is touched.
    super(target, finder, source);

    View view;
    // Spinners and edit texts get only a typed lookup and no listener, so unbind has nothing to
    // detach for them.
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
    // Check boxes take two steps. findRequiredView returns the raw View, and castView then checks
    // that it is a CheckBox before the target field is set. The description names the method as
    // well because the same lookup also serves the listener.
    view = finder.findRequiredView(source, R.id.cb_bill_water, "field 'mBillWater' and method 'onCheckedChanged'");
    target.mBillWater = finder.castView(view, R.id.cb_bill_water, "field 'mBillWater'", CheckBox.class);
    // The raw view is remembered so unbind can reach it even after target.mBillWater has been
    // nulled.
    view2131624666 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        // All fifteen check boxes share this one handler, so the holder must tell them apart by
        // the CompoundButton it receives, for example by its id. The cast to CompoundButton above
        // holds because castView already accepted the view as a CheckBox.
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_electricity, "field 'mBillElectricity' and method 'onCheckedChanged'");
    target.mBillElectricity = finder.castView(view, R.id.cb_bill_electricity, "field 'mBillElectricity'", CheckBox.class);
    view2131624667 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_air, "field 'mBillAir' and method 'onCheckedChanged'");
    target.mBillAir = finder.castView(view, R.id.cb_bill_air, "field 'mBillAir'", CheckBox.class);
    view2131624668 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_network, "field 'mBillNetwork' and method 'onCheckedChanged'");
    target.mBillNetwork = finder.castView(view, R.id.cb_bill_network, "field 'mBillNetwork'", CheckBox.class);
    view2131624669 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bill_land_tax, "field 'mBillLanTax' and method 'onCheckedChanged'");
    target.mBillLanTax = finder.castView(view, R.id.cb_bill_land_tax, "field 'mBillLanTax'", CheckBox.class);
    view2131624670 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    // The all-bills box forwards to the same handler as the single bill boxes. If target calls
    // setChecked on other boxes from there, each state change re-enters onCheckedChanged through
    // these listeners.
    view = finder.findRequiredView(source, R.id.cb_bill_all, "field 'mAllBill' and method 'onCheckedChanged'");
    target.mAllBill = finder.castView(view, R.id.cb_bill_all, "field 'mAllBill'", CheckBox.class);
    view2131624671 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    // Facility boxes follow the bill pattern: look up, cast into the target field, remember the
    // view, then forward changes to onCheckedChanged.
    view = finder.findRequiredView(source, R.id.cb_facilities_cookhouse, "field 'mCookHouse' and method 'onCheckedChanged'");
    target.mCookHouse = finder.castView(view, R.id.cb_facilities_cookhouse, "field 'mCookHouse'", CheckBox.class);
    view2131624679 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_network, "field 'mNetwork' and method 'onCheckedChanged'");
    target.mNetwork = finder.castView(view, R.id.cb_facilities_network, "field 'mNetwork'", CheckBox.class);
    view2131624680 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_heater, "field 'mHeater' and method 'onCheckedChanged'");
    target.mHeater = finder.castView(view, R.id.cb_facilities_heater, "field 'mHeater'", CheckBox.class);
    view2131624681 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_washer, "field 'mWasher' and method 'onCheckedChanged'");
    target.mWasher = finder.castView(view, R.id.cb_facilities_washer, "field 'mWasher'", CheckBox.class);
    view2131624682 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_fitment, "field 'mFitment' and method 'onCheckedChanged'");
    target.mFitment = finder.castView(view, R.id.cb_facilities_fitment, "field 'mFitment'", CheckBox.class);
    view2131624683 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_smoking, "field 'mSmoking' and method 'onCheckedChanged'");
    target.mSmoking = finder.castView(view, R.id.cb_facilities_smoking, "field 'mSmoking'", CheckBox.class);
    view2131624684 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_pet, "field 'mPet' and method 'onCheckedChanged'");
    target.mPet = finder.castView(view, R.id.cb_facilities_pet, "field 'mPet'", CheckBox.class);
    view2131624685 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_facilities_park, "field 'mPark' and method 'onCheckedChanged'");
    target.mPark = finder.castView(view, R.id.cb_facilities_park, "field 'mPark'", CheckBox.class);
    view2131624686 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    // Like the all-bills box, this one has no handler of its own; any select-all behaviour for the
    // facilities has to live in target.onCheckedChanged.
    view = finder.findRequiredView(source, R.id.cb_facilities_all, "field 'mAllFacilities' and method 'onCheckedChanged'");
    target.mAllFacilities = finder.castView(view, R.id.cb_facilities_all, "field 'mAllFacilities'", CheckBox.class);
    view2131624687 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton tcp0, boolean tcp1) {
        target.onCheckedChanged(tcp0, tcp1);
      }
    });
    // The check-in date field is bound after the check boxes. Like the other edit texts, it gets
    // no listener here.
    target.mCheckInDate = finder.findRequiredViewAsType(source, R.id.et_checkin_date, "field 'mCheckInDate'", EditText.class);
    // The publish button is looked up only for its click, so no target field is set and only this
    // binding keeps the view.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    view2131624674 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one. A fast double tap on publish therefore reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View tcp0) {
        target.onClick(tcp0);
      }
    });
  }

  /**
   * Call this at most once per binding. After the first call the stored view fields are null, so a
   * second call would fail at the first listener removal.
   */
  @Override
  public void unbind() {
    // The holder is copied before super.unbind() so the clearing below still reaches it, whatever
    // the parent does with this.target.
    T target = this.target;

    // Parent bindings are released first; nothing below depends on them.
    super.unbind();
    // Nulling the holder's view fields lets the views be released even if the holder outlives its
    // layout. Any later use of them then fails at once instead of touching stale views.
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

    ((CompoundButton) view2131624666).setOnCheckedChangeListener(null);
    // Each pair first detaches the check box's listener, whose anonymous class captures target,
    // and then drops this binding's own reference to the view. The CompoundButton cast is sound
    // because the constructor stored only views that castView accepted as CheckBox.
    view2131624666 = null;
    ((CompoundButton) view2131624667).setOnCheckedChangeListener(null);
    view2131624667 = null;
    ((CompoundButton) view2131624668).setOnCheckedChangeListener(null);
    view2131624668 = null;
    ((CompoundButton) view2131624669).setOnCheckedChangeListener(null);
    view2131624669 = null;
    ((CompoundButton) view2131624670).setOnCheckedChangeListener(null);
    view2131624670 = null;
    ((CompoundButton) view2131624671).setOnCheckedChangeListener(null);
    view2131624671 = null;
    ((CompoundButton) view2131624679).setOnCheckedChangeListener(null);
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
    // The button's listener was set through setOnClickListener, so it is cleared the same way
    // rather than through a CompoundButton cast.
    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
