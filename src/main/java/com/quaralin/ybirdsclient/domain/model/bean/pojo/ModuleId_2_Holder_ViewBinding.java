/*
 * Looks up the extra views a ModuleId_2_Holder needs and stores them in its fields, after the
 * parent binding has handled the inherited views, and routes publish-button clicks to the holder's
 * onClick. unbind reverses this: the parent clears its share first, then each field here is nulled
 * and the button's listener removed, so neither side keeps the other's views reachable.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_2_Holder_ViewBinding<T extends ModuleId_2_Holder> extends ModuleIdPostCodeAddressHolder_ViewBinding<T> {
  /**
   * Kept only so unbind can reach the button, since the holder has no field for it.
   */
  private View btnPublishCommit;

  public ModuleId_2_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mJob = finder.findRequiredViewAsType(source, R.id.et_job, "field 'mJob'", EditText.class);
    target.mJobType = finder.findRequiredViewAsType(source, R.id.et_job_type, "field 'mJobType'", EditText.class);
    target.mSalary = finder.findRequiredViewAsType(source, R.id.et_salary, "field 'mSalary'", EditText.class);
    target.mSpSalaryType = finder.findRequiredViewAsType(source, R.id.sp_salary_type, "field 'mSpSalaryType'", Spinner.class);
    target.mSpPayCycle = finder.findRequiredViewAsType(source, R.id.sp_pay_cycle, "field 'mSpPayCycle'", Spinner.class);
    View view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    btnPublishCommit = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap reaches onClick once.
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

    target.mJob = null;
    target.mJobType = null;
    target.mSalary = null;
    target.mSpSalaryType = null;
    target.mSpPayCycle = null;

    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
