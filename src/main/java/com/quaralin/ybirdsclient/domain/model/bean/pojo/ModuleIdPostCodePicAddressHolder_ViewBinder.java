/*
 * Lets ButterKnife bind a ModuleIdPostCodePicAddressHolder by returning a
 * ModuleIdPostCodePicAddressHolder_ViewBinding, which also serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleIdPostCodePicAddressHolder_ViewBinder implements ViewBinder<ModuleIdPostCodePicAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, ModuleIdPostCodePicAddressHolder target, Object source) {
    return new ModuleIdPostCodePicAddressHolder_ViewBinding<>(target, finder, source);
  }
}
