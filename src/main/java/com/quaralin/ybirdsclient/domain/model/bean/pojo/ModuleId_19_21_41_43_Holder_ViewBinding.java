/*
 * Binds the module 19/21/41/43 layout. The parent binding runs first; then the activity-time edit
 * text goes into the holder field, and debounced publish-button clicks are forwarded to the
 * holder's onClick. unbind releases the parent, then this field and the button listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Bind listener and view of the ModuleId_19_21_41_43 layout file.
 *
 */

public class ModuleId_19_21_41_43_Holder_ViewBinding<T extends ModuleId_19_21_41_43_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
    private View publishCommitView;

    public ModuleId_19_21_41_43_Holder_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // A required typed lookup fails at bind time if the id is missing or the view is not an
        // EditText.
        target.mActivityTime= finder.findRequiredViewAsType(source,R.id.et_activity_time,"field 'mActivityTime'",EditText.class);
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
        // Parent unbinding nulls this.target, so the local copy is what lets the holder field be
        // cleared below.
        T target = this .target; //keep a reference, super.unbind() clears the target
        super .unbind();

        target.mActivityTime=null;
        // Removing the listener drops its reference to the holder.
        publishCommitView.setOnClickListener(null);//绑定null解除监听器
        publishCommitView=null;
    }
}
