/*
 * Wires a ModuleId_3_Holder to its layout. The constructor lets the parent binding run first, then
 * finds seven required inputs and spinners, the three welfare checkboxes and the commit button. It
 * routes checkbox changes to onCheckedChanged and clicks to onClick. unbind releases the parent's
 * views first, then nulls the holder's fields and detaches each listener set here.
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

public class ModuleId_3_Holder_ViewBinding<T extends ModuleId_3_Holder>
                                                    extends ModuleIdPostCodeAddressHolder_ViewBinding<T> {
  private View redDayView;
  private View bigDayView;
  private View resideView;
  private View commitButtonView;

  public ModuleId_3_Holder_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so each of these ids must be in the layout.
    target.mSpJob = finder.findRequiredViewAsType(source,
        R.id.sp_select_job, "field 'mSpJob'", Spinner.class);
    target.mOtherJob = finder.findRequiredViewAsType(source,
        R.id.et_job, "field 'mOtherJob'", EditText.class);
    target.mRestaurantType = finder.findRequiredViewAsType(source,
        R.id.et_restaurant_type, "field 'mRestaurantType'", EditText.class);
    target.mJobType = finder.findRequiredViewAsType(source,
        R.id.et_job_type, "field 'mJobType'", EditText.class);
    target.mSalary = finder.findRequiredViewAsType(source,
        R.id.et_salary, "field 'mSalary'", EditText.class);
    target.mSpSalaryType = finder.findRequiredViewAsType(source,
        R.id.sp_salary_type, "field 'mSpSalaryType'", Spinner.class);
    target.mSpPayCycle = finder.findRequiredViewAsType(source,
        R.id.sp_pay_cycle, "field 'mSpPayCycle'", Spinner.class);
    // Each checkbox is looked up once, cast for the field and also kept in a view field here,
    // because unbind needs the same views to remove their listeners after the holder's fields are
    // nulled.
    View redDay = finder.findRequiredView(source, R.id.cb_welfare_red_day,
        "field 'mRedDay' and method 'onCheckedChanged'");
    target.mRedDay = finder.castView(redDay, R.id.cb_welfare_red_day,
        "field 'mRedDay'", CheckBox.class);
    // Every change to this box, including the ones init makes when clearing boxes, reaches
    // target.onCheckedChanged with the box as buttonView; the holder uses that view's id to pick
    // the welfare key.
    redDayView = redDay;
    ((CompoundButton) redDay).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    View bigDay = finder.findRequiredView(source, R.id.cb_welfare_big_day,
        "field 'mBigDay' and method 'onCheckedChanged'");
    target.mBigDay = finder.castView(bigDay, R.id.cb_welfare_big_day,
        "field 'mBigDay'", CheckBox.class);
    bigDayView = bigDay;
    ((CompoundButton) bigDay).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    View reside = finder.findRequiredView(source, R.id.cb_welfare_reside,
        "field 'mReside' and method 'onCheckedChanged'");
    target.mReside = finder.castView(reside, R.id.cb_welfare_reside,
        "field 'mReside'", CheckBox.class);
    resideView = reside;
    ((CompoundButton) reside).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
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
    // Taken into a local before super.unbind, which may clear the shared target field.
    T target = this.target;

    super.unbind();

    // After this the holder's view fields are null, so its listeners and methods must not run
    // again. unbind is meant for one call, since a second finds the kept views null.
    target.mSpJob = null;
    target.mOtherJob = null;
    target.mRestaurantType = null;
    target.mJobType = null;
    target.mSalary = null;
    target.mSpSalaryType = null;
    target.mSpPayCycle = null;
    target.mRedDay = null;
    target.mBigDay = null;
    target.mReside = null;

    ((CompoundButton) redDayView).setOnCheckedChangeListener(null);
    redDayView = null;
    ((CompoundButton) bigDayView).setOnCheckedChangeListener(null);
    bigDayView = null;
    ((CompoundButton) resideView).setOnCheckedChangeListener(null);
    resideView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
