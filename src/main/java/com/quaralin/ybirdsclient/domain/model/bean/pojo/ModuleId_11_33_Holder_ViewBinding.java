/*
 * Extends the address-holder binding: it looks up the condition spinner and the free-text box into
 * the holder's fields and forwards commit clicks to its onClick. unbind clears both fields and
 * detaches the listener after the superclass unbind.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_11_33_Holder_ViewBinding<T extends ModuleId_11_33_Holder> extends ModuleIdCommonAddressHolder_ViewBinding<T> {
  private View view2131624674;

  public ModuleId_11_33_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mSpOldNew = finder.findRequiredViewAsType(source, R.id.sp_select_old_new, "field 'mSpOldNew'", Spinner.class);
    target.mOtherOldNew = finder.findRequiredViewAsType(source, R.id.et_old_new, "field 'mOtherOldNew'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    view2131624674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields can still be cleared if the superclass drops its
    // reference.
    T target = this.target;

    super.unbind();

    target.mSpOldNew = null;
    target.mOtherOldNew = null;

    // Removing the listener stops the view from keeping the holder reachable.
    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
