/*
 * Shows a tip dialog built from a custom layout, with a text line and cancel and confirm buttons,
 * and reports the button pressed to an optional ButtonClickCallback. The int overload resolves a
 * string resource and delegates to the String version.
 */
package com.velbevel.googlemap.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbevel.googlemap.R;
import com.velbevel.googlemap.common.ButtonClickCallback;

public class ExperienceUtils {

    /**
     * 显示体验提示对话框
     */
    public static void showDialog(@NonNull Context context, String res, final ButtonClickCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TipDialogStyle);
        // The layout is inflated with no parent because the dialog hosts it through setView.
        View conView = LayoutInflater.from(context).inflate(R.layout.install_tip_dailog, null);
        TextView textView = conView.findViewById(R.id.tip_text_view);
        textView.setText(res);
        builder.setView(conView);
        final AlertDialog dialog = builder.create();
        // The back key can close the dialog, but a touch outside can't. Closing with back calls
        // neither callback method.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // One listener serves both buttons. It dismisses the dialog first and then calls onCancel
        // or onSure by view id. A null callback just closes the dialog.
        View.OnClickListener nListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_cancel) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else if (v.getId() == R.id.btn_confirm) {
                    if (callback != null) {
                        callback.onSure();
                    }
                }
            }
        };
        conView.findViewById(R.id.btn_cancel).setOnClickListener(nListener);
        conView.findViewById(R.id.btn_confirm).setOnClickListener(nListener);
    }

    public static void showDialog(@NonNull Context context, @StringRes int res, final ButtonClickCallback callback) {
        // Resolves the resource id to text before delegating.
        showDialog(context, context.getString(res), callback);
    }
}
