/*
 * Wires the module 17/39 publish layout into its holder. The parent binding fills the shared
 * picture fields first; this constructor then stores the gender spinner and the age and area edit
 * texts straight into the holder's public fields. It also routes publish-button clicks through a
 * debouncing listener to the holder's onClick. unbind undoes this: the parent runs first, then the
 * holder fields and the button listener are released.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Provide the views of the ModuleId_17_39 layout file.
 *
 */

public class ModuleId_17_39_Holder_ViewBinding<T extends ModuleId_17_39_Holder> extends ModuleIdCommonPicHolder_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener, since the holder itself has no field for the
     * button.
     */
    private View publishCommitView;

    public ModuleId_17_39_Holder_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mSpGender=finder.findRequiredViewAsType(source,R.id.sp_select_gender,"field 'mSpGender'",Spinner.class);
        target.mAge=finder.findRequiredViewAsType(source,R.id.et_age,"field 'mAge'", EditText.class);
        target.mArea=finder.findRequiredViewAsType(source,R.id.et_area,"field 'mArea'",EditText.class);
        // A required lookup fails at bind time if the layout lacks the button, and the description
        // string names onClick in that error.
        View view = finder.findRequiredView(source,R.id.btn_publish_commit,"method 'onClick'");
        publishCommitView=view;
        // The debouncing listener collapses rapid repeated taps, so one burst of taps reaches
        // onClick once.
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
        super .unbind();

        // These are cleared after super.unbind(), which works only because the target was saved in
        // a local first.
        target.mSpGender=null;
        target.mAge=null;
        target.mArea=null;
        publishCommitView.setOnClickListener(null);//绑定null解除监听器
        publishCommitView=null;
    }
}
