/*
 * ButterKnife ViewBinder factory returning a new ModuleId_1_Holder_ViewBinding for a holder, which
 * serves as the Unbinder for its bindings.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_1_Holder_ViewBinder implements ViewBinder<ModuleId_1_Holder>{
    @Override
    public Unbinder bind(Finder finder, ModuleId_1_Holder target, Object source) {
        return new ModuleId_1_Holder_ViewBinding<>(target, finder, source);
    }
}
