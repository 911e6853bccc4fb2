/*
 * Wires ModuleId_25_Holder's two text fields, three spinners and commit button to views found in
 * the source, after the address-holder parent binding has handled its own fields. unbind releases
 * all of them.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_25_Holder_ViewBinding<T extends ModuleId_25_Holder> extends ModuleIdCommonAddressHolder_ViewBinding<T> {
  private View viewBtnPublishCommit;

  public ModuleId_25_Holder_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails with an error naming the field if no view of that id and type exists in
    // the source.
    target.mJob = finder.findRequiredViewAsType(source, R.id.et_job, "field 'mJob'", EditText.class);
    target.mSpJobType = finder.findRequiredViewAsType(source, R.id.sp_job_type, "field 'mSpJobType'", Spinner.class);
    target.mSalary = finder.findRequiredViewAsType(source, R.id.et_salary, "field 'mSalary'", EditText.class);
    target.mSpSalaryType = finder.findRequiredViewAsType(source, R.id.sp_salary_type, "field 'mSpSalaryType'", Spinner.class);
    target.mSpPayCycle = finder.findRequiredViewAsType(source, R.id.sp_pay_cycle, "field 'mSpPayCycle'", Spinner.class);
    View view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    // The button view is kept so unbind can detach its listener; the debouncing listener
    // suppresses rapid repeat taps before forwarding to onClick.
    viewBtnPublishCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() so these fields can still be cleared if the
    // parent drops its reference.
    T target = this.target;

    super.unbind();

    target.mJob = null;
    target.mSpJobType = null;
    target.mSalary = null;
    target.mSpSalaryType = null;
    target.mSpPayCycle = null;

    // Removing the listener stops the button from keeping a path back to the holder after
    // unbinding.
    viewBtnPublishCommit.setOnClickListener(null);
    viewBtnPublishCommit = null;
  }
}
