/*
 * Binds ModuleId_13_35_Holder's views for ButterKnife after the base binding. It finds both
 * spinners and both free-text fields by id, routes commit-button clicks to onClick, and clears
 * everything in unbind.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_13_35_Holder_ViewBinding<T extends ModuleId_13_35_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  /**
   * Held so unbind can remove the click listener.
   */
  private View btnPublishCommit;

  public ModuleId_13_35_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted field name when an id is missing or belongs to
    // another view type.
    target.mSpOldNew = finder.findRequiredViewAsType(source, R.id.sp_select_old_new, "field 'mSpOldNew'", Spinner.class);
    target.mOtherOldNew = finder.findRequiredViewAsType(source, R.id.et_old_new, "field 'mOtherOldNew'", EditText.class);
    target.mSpReceiveType = finder.findRequiredViewAsType(source, R.id.sp_select_receive_type, "field 'mSpReceiveType'", Spinner.class);
    target.mOtherReceiveType = finder.findRequiredViewAsType(source, R.id.et_receive_type, "field 'mOtherReceiveType'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    btnPublishCommit = view;
    // Clicks in the same frame as one already handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be nulled afterwards.
    T target = this.target;
    super.unbind();
    target.mSpOldNew = null;
    target.mOtherOldNew = null;
    target.mSpReceiveType = null;
    target.mOtherReceiveType = null;

    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
