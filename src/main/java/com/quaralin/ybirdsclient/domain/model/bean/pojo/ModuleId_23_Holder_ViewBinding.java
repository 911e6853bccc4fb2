/*
 * Wires ModuleId_23_Holder's two text fields and its commit button to views found in the source,
 * after the parent binding has handled the common fields, and undoes this in unbind.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_23_Holder_ViewBinding<T extends ModuleId_23_Holder> extends ModuleIdCommonHolder_ViewBinding<T> {
  private View viewBtnPublishCommit;

  public ModuleId_23_Holder_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The text names the field in the error raised when a required view of that id and type is
    // absent.
    target.mJob = finder.findRequiredViewAsType(source, R.id.et_job, "field 'mJob'", EditText.class);
    target.mJobArea = finder.findRequiredViewAsType(source, R.id.et_job_area, "field 'mJobArea'", EditText.class);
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
    target.mJobArea = null;

    viewBtnPublishCommit.setOnClickListener(null);
    viewBtnPublishCommit = null;
  }
}
