/*
 * Connects the rent holder's fields to views in the given source and routes the publish commit
 * button to its onClick, adding these bindings on top of those made by the common holder's
 * binding.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_26_Holder_ViewBinding<T extends ModuleId_26_Holder> extends ModuleIdCommonHolder_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener.
     */
    private View publishCommitView;

    public ModuleId_26_Holder_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mRentArea = finder.findRequiredViewAsType(source, R.id.et_rent_area, "field 'mRentArea'", EditText.class);
        target.mSpRentType = finder.findRequiredViewAsType(source, R.id.sp_select_rent_type, "field 'mSpRentType'", Spinner.class);
        target.mOtherRentType = finder.findRequiredViewAsType(source, R.id.et_rent_type, "field 'mOtherRentType'", EditText.class);
        View view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
        publishCommitView = view;
        // Debounced listener, so rapid repeated taps do not all reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target before the superclass unbinds, then clears this holder's three view
        // fields and the button's listener, so the holder no longer refers to the views.
        T target = (T) this.target;

        super.unbind();

        target.mRentArea = null;
        target.mSpRentType = null;
        target.mOtherRentType = null;

        publishCommitView.setOnClickListener(null);
        publishCommitView = null;
    }
}
