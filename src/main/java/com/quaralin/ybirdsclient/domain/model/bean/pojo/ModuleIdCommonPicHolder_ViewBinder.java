/*
 * Lets ButterKnife bind a ModuleIdCommonPicHolder: bind returns a new
 * ModuleIdCommonPicHolder_ViewBinding, which does the view lookups and serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleIdCommonPicHolder_ViewBinder implements ViewBinder<ModuleIdCommonPicHolder> {
  @Override
  public Unbinder bind(Finder finder, ModuleIdCommonPicHolder target, Object source) {
    return new ModuleIdCommonPicHolder_ViewBinding<>(target, finder, source);
  }
}
