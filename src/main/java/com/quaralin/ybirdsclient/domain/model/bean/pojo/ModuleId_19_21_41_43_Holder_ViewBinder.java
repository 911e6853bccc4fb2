/*
 * ButterKnife ViewBinder factory that creates a ModuleId_19_21_41_43_Holder_ViewBinding for a
 * holder and returns it as the Unbinder for those bindings.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_19_21_41_43_Holder_ViewBinder implements ViewBinder<ModuleId_19_21_41_43_Holder>{
    @Override
    public Unbinder bind(Finder finder, ModuleId_19_21_41_43_Holder target, Object source) {
        return new ModuleId_19_21_41_43_Holder_ViewBinding<>(target, finder, source);
    }
}
