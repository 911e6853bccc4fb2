/*
 * Binds the module 18/40 layout. After the parent binding, the constructor stores the travel-time
 * edit text into the holder and sends debounced publish-button clicks to the holder's onClick.
 * unbind releases the parent bindings first, then this class's field and listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Provide the views of the ModuleId_18_40 layout file.
 *
 */

public class ModuleId_18_40_Holder_ViewBinding<T extends ModuleId_18_40_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
    private View publishCommitView;

    public ModuleId_18_40_Holder_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // The holder reads this field in init, so binding must finish before setEntity is called.
        target.mTravelTime=finder.findRequiredViewAsType(source,R.id.et_travel_time,"field 'mTravelTime'",EditText.class);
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
        T target = this .target; //keep a reference, super.unbind() clears the target
        // Parent unbinding clears this.target, which is why the local copy above is needed for the
        // lines below.
        super .unbind();

        target.mTravelTime=null;
        // Detaching the listener stops it from holding the holder after unbinding.
        publishCommitView.setOnClickListener(null);//绑定null解除监听器
        publishCommitView=null;
    }
}
