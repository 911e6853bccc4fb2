/*
 * Binds the module 20/22/42/44 layout. The parent picture binding supplies every view field, and
 * this class only forwards debounced publish-button clicks to the holder's onClick. unbind calls
 * the parent first and then detaches the button listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Bind listener and view for the ModuleId_20_22_42_44 layout file.
 *
 */

public class ModuleId_20_22_42_44_Holder_ViewBinding<T extends ModuleId_20_22_42_44_Holder>  extends ModuleIdCommonPicHolder_ViewBinding<T> {

    private View publishCommitView;

    public ModuleId_20_22_42_44_Holder_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // The lookup fails at bind time if the layout has no publish button.
        View view = finder.findRequiredView(source,R.id.btn_publish_commit,"method 'onClick'");
        publishCommitView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // No holder fields are touched here, so unlike the other bindings no local copy of target
        // is kept before super.unbind().
        super .unbind();
        publishCommitView.setOnClickListener(null);//绑定null解除监听器
        publishCommitView=null;
    }
}
