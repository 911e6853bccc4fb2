/*
 * ButterKnife ViewBinder factory that wraps a holder in a new
 * ModuleId_20_22_42_44_Holder_ViewBinding and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_20_22_42_44_Holder_ViewBinder implements ViewBinder<ModuleId_20_22_42_44_Holder> {
    @Override
    public Unbinder bind(Finder finder, ModuleId_20_22_42_44_Holder target, Object source) {
        return new ModuleId_20_22_42_44_Holder_ViewBinding<>(target, finder, source);
    }
}
