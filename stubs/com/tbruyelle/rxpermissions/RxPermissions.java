package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.AsyncSubject;

/**
 * Stand-in for RxPermissions, RxJava 1 flavour (no registry serves it): asks the Activity for the
 * permissions through a headless fragment and emits once whether all of them were granted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity pActivity) {
        mActivity = pActivity;
    }

    public Observable<Boolean> request(final String... pPermissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // An empty permission list makes the loop find nothing denied, so this emits true.
                // RxPermissions itself rejects an empty request with an IllegalArgumentException.
                if (isGranted(pPermissions)) {
                    return Observable.just(true);
                }
                RequestFragment nFragment = new RequestFragment();
                mActivity.getFragmentManager().beginTransaction().add(nFragment, TAG).commit();
                mActivity.getFragmentManager().executePendingTransactions();
                nFragment.requestPermissions(pPermissions, 1);
                return nFragment.mResult;
            }
        });
    }

    private boolean isGranted(String... pPermissions) {
        for (String nPermission : pPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, nPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the answer of the permission dialog and removes itself.
     */
    public static class RequestFragment extends Fragment {

        final AsyncSubject<Boolean> mResult = AsyncSubject.create();

        @Override
        public void onRequestPermissionsResult(int pRequestCode, @NonNull String[] pPermissions,
                                               @NonNull int[] pGrantResults) {
            boolean nGranted = pGrantResults.length > 0;
            for (int nResult : pGrantResults) {
                nGranted &= nResult == PackageManager.PERMISSION_GRANTED;
            }
            mResult.onNext(nGranted);
            mResult.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
