/*
 * Shows one shared loading dialog, with a tip text, that is tracked in the fragment manager under
 * TAG. showDialog looks up that tag: it reuses the dialog it finds and updates its text, or
 * creates a new one with newInstance. closeDialog dismisses the dialog only if it is added. The
 * tip's string resource id travels in the arguments under mTipKey, and 0 falls back to the default
 * loading tip.
 */
package com.quaralin.ybirdsclient.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;

public class DialogFragmentUtils extends DialogFragment { ////Dialog Fragments support all the same lifecycle methods as regular Fragment objects, so you can implement callback methods (such as onCreate())

    private static final String TAG = "DialogFragmentUtils";

    /**
     * Argument key for the tip resource id, read again in onCreateView.
     */
    public static String mTipKey = "tip_res_id";

    public static DialogFragmentUtils newInstance(int pTipResId) {
        DialogFragmentUtils nFragmentUtils = new DialogFragmentUtils();

        Bundle nArgs = new Bundle();
        nArgs.putInt(mTipKey, pTipResId);
        nFragmentUtils.setArguments(nArgs);

        return nFragmentUtils;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Drops the title bar and applies the loading dialog style before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog nDialog = super.onCreateDialog(savedInstanceState);

        // A touch outside the dialog does not close it; closeDialog is the way to close it in this
        // class.
        nDialog.setCanceledOnTouchOutside(false);

        return nDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        int nLoadTipResId = getArguments().getInt(mTipKey);

        // Example: newInstance(0) shows R.string.app_common_loading_tip.
        nLoadTipResId = nLoadTipResId == 0 ?
                R.string.app_common_loading_tip : nLoadTipResId;

        View nContentView = inflater.inflate(R.layout.common_loading_layout, container, false);

        TextView nContentDesc = (TextView) nContentView.findViewById(R.id.tv_common_loading_tip);

        nContentDesc.setText(nLoadTipResId);

        return nContentView;
    }


    public static void showDialog(FragmentActivity pActivity, int pTipResId) {

        // The tag lookup lets repeated calls share a single dialog instead of stacking several.
        Fragment nDialog = pActivity.getSupportFragmentManager().findFragmentByTag(TAG);

        if( nDialog == null ) {

            nDialog = DialogFragmentUtils.newInstance(pTipResId);

        }else{

            // Only a dialog whose view exists gets the new text; its arguments keep the id given
            // at creation.
            View nVDialog = nDialog.getView();

            if( nVDialog != null ) {

                TextView nContentDesc = (TextView) nVDialog.findViewById(R.id.tv_common_loading_tip);

                nContentDesc.setText(pTipResId);
            }
        }

        DialogFragmentUtils nDialogUtils = ((DialogFragmentUtils)nDialog);

        if (nDialogUtils.isAdded()) { ////Returns true if this fragment is currently added to its activity.

            if (!nDialogUtils.isVisible()) { ////Return true if the fragment is currently visible to the user. This means it: (1) has been added, (2) has its view attached to the window, and (3) is not hidden.
                nDialogUtils.setUserVisibleHint(true);
            }

        } else {
            // Adding the dialog under TAG is what lets later showDialog and closeDialog calls find
            // it.
            nDialogUtils.show(pActivity.getSupportFragmentManager(), TAG);
        }
    }

    public static void closeDialog(FragmentActivity pActivity) {

        Fragment nDialog = pActivity.getSupportFragmentManager().findFragmentByTag(TAG);

        // Dismisses only a dialog that is added; calling it when no dialog is showing does
        // nothing.
        if (nDialog != null && nDialog.isAdded()) {

            ((DialogFragmentUtils)nDialog).dismiss();
        }
    }

}
