/*
 * Handles a runtime permission in three parts. requestPermission either asks directly or explains
 * first. isPermissionGranted reads one permission out of the result arrays. PermissionDeniedDialog
 * reports a refusal. Both dialog texts talk about location, whatever permission string is passed
 * in.
 */
package com.quaralin.ybirdsclient.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * 运行时权限: asks for one permission, reads the answer, and tells the user when it was refused.
 */
public class PermissionUtils {

    /**
     * When the user has refused before, a dialog explains why the permission is needed before
     * asking again; refusing there finishes the activity if pFinishActivity is set.
     */
    public static void requestPermission(final FragmentActivity pActivity, final int pRequestCode,
                                         final String pPermission, final boolean pFinishActivity) {
        // Android returns true here after an earlier refusal that wasn't marked "don't ask again",
        // and false on the first request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity, pPermission)) {
            new AlertDialog.Builder(pActivity)
                    .setMessage("需要定位权限才能显示您的位置")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // pRequestCode comes back with the result, so the caller can match the
                            // answer to this request.
                            ActivityCompat.requestPermissions(pActivity, new String[]{pPermission}, pRequestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel asks nothing; without pFinishActivity the activity stays open
                            // and the permission stays missing.
                            if (pFinishActivity) {
                                pActivity.finish();
                            }
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(pActivity, new String[]{pPermission}, pRequestCode);
        }
    }

    public static boolean isPermissionGranted(@NonNull String[] pPermissions, @NonNull int[] pGrantResults,
                                              String pPermission) {
        // The two arrays are parallel, so pGrantResults[i] belongs to pPermissions[i]. Example:
        // {CAMERA, FINE_LOCATION} with {0, -1} gives false for location, because -1 is
        // PERMISSION_DENIED.
        for (int i = 0; i < pPermissions.length; i++) {
            if (pPermission.equals(pPermissions[i])) {
                return pGrantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        // A permission missing from the arrays counts as refused. This includes a cancelled
        // request, where Android delivers empty arrays.
        return false;
    }

    /**
     * Tells the user the permission was refused; closing it finishes the activity when asked.
     */
    public static class PermissionDeniedDialog extends DialogFragment {

        private static final String FINISH_KEY = "finish";

        public static PermissionDeniedDialog newInstance(boolean pFinishActivity) {
            Bundle nArgs = new Bundle();
            // The flag is kept in the arguments Bundle so it survives the fragment being
            // recreated, for example on rotation.
            nArgs.putBoolean(FINISH_KEY, pFinishActivity);
            PermissionDeniedDialog nDialog = new PermissionDeniedDialog();
            nDialog.setArguments(nArgs);
            return nDialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The OK button has no listener of its own; it just dismisses, and onDismiss then
            // decides whether to finish.
            return new AlertDialog.Builder(getActivity())
                    .setMessage("没有定位权限, 无法显示您的位置")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity is null once the fragment has been detached, and then nothing is
            // finished.
            if (getArguments().getBoolean(FINISH_KEY) && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
