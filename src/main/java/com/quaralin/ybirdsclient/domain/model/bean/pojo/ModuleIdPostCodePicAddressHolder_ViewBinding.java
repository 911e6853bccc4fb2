/*
 * Extends the picture-and-address binding with a commit click listener that forwards to the
 * holder's onClick; unbind detaches it after the superclass unbind has run.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleIdPostCodePicAddressHolder_ViewBinding<T extends ModuleIdPostCodePicAddressHolder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  private View view2131624674;

  public ModuleIdPostCodePicAddressHolder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Any listener the superclass binding put on this view is replaced by this one.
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
    super.unbind();

    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
