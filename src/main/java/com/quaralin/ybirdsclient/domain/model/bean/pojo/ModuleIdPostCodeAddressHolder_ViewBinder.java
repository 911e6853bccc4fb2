/*
 * Lets ButterKnife bind a ModuleIdPostCodeAddressHolder by returning a
 * ModuleIdPostCodeAddressHolder_ViewBinding, which also serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleIdPostCodeAddressHolder_ViewBinder implements ViewBinder<ModuleIdPostCodeAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, ModuleIdPostCodeAddressHolder target, Object source) {
    return new ModuleIdPostCodeAddressHolder_ViewBinding<>(target, finder, source);
  }
}
