/*
 * Builds and shows a themed dialog from the custom_dailog layout, then gives its cancel and
 * confirm buttons one shared listener. The listener closes the dialog and passes the click on to
 * an optional callback.
 */
package com.quaralin.ybirdsclient.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.common.ButtonClickCallback;

public class LoginDialogUtils {

    /**
     * 显示自定义dialog
     */
    public static void showDialog(@NonNull Context pContext, ButtonClickCallback pCallback) {
        AlertDialog.Builder nBuilder = new AlertDialog.Builder(pContext, R.style.LoginTipDialogStyle);
        View nContentView = LayoutInflater.from(pContext).inflate(R.layout.custom_dailog, null);
        nBuilder.setView(nContentView);
        AlertDialog nDialog = nBuilder.create();
        nDialog.setCancelable(true);
        // The back key can still dismiss the dialog, but a touch outside cannot; a back dismissal
        // calls neither callback method.
        nDialog.setCanceledOnTouchOutside(false);
        nDialog.show();
        View.OnClickListener nListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, for either button, so the callback
                // always sees it already dismissed; a null callback just closes it.
                nDialog.dismiss();
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (pCallback != null)
                            pCallback.onCancel();
                        break;
                    case R.id.btn_confirm:
                        if (pCallback != null)
                            pCallback.onSure();
                        break;
                }
            }
        };
        nContentView.findViewById(R.id.btn_cancel).setOnClickListener(nListener);
        nContentView.findViewById(R.id.btn_confirm).setOnClickListener(nListener);
    }
}
