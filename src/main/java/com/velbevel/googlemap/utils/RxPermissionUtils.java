/*
 * Wraps RxPermissions runtime permission requests in Observables that emit true when granted. The
 * variants differ in threading and in what happens after a denial. The retrying variants turn a
 * false result into PermissionDeniedException, because retryWhen reacts only to errors.
 * Resubscribing then repeats the request, which shows the system dialog again. canAskAgain stops
 * the endless variant once a denied permission can no longer be requested.
 */
package com.velbevel.googlemap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velbevel.googlemap.common.PermissionDeniedException;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RxPermissionUtils {

    public static Observable<Boolean> get(Activity activity, String... args) {
        // A new RxPermissions per call, bound to the given activity. request emits one Boolean
        // that is true only when all the listed permissions are granted.
        RxPermissions rxPer = new RxPermissions(activity);
        return rxPer.request(args);
    }

    public static Observable<Boolean> requestOnce(Activity activity, String... args) {
        // Subscribing and observing on the main thread keeps the request and its result on the UI
        // thread.
        return get(activity, args)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Boolean> requestRetryOne(Activity activity, String... args) {
        // Created once per call and shared by every subscriber of the returned Observable, so
        // together they get one retry.
        final AtomicInteger count = new AtomicInteger(0);
        return requestOnce(activity, args)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean granted) {
                        // A denial becomes an error so that retryWhen below can resubscribe.
                        if (granted) {
                            return Observable.just(true);
                        } else {
                            return Observable.error(new PermissionDeniedException());
                        }
                    }
                }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                // compareAndSet(0, 1) succeeds only the first time. Deny twice:
                                // the first denial asks again, the second reaches the subscriber
                                // as the error.
                                if ((throwable instanceof PermissionDeniedException)
                                        && count.compareAndSet(0, 1)) {
                                    return Observable.just(true);
                                } else {
                                    // Errors other than a denial are passed on without a retry.
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                });
    }

    public static Observable<Boolean> requestRetryInfinite(final Activity activity, final String... args) {
        // Unlike requestRetryOne, there is no counter; only canAskAgain limits the retries.
        return requestOnce(activity, args)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean granted) {
                        if (granted) {
                            return Observable.just(true);
                        } else {
                            return Observable.error(new PermissionDeniedException());
                        }
                    }
                }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                // Every error triggers a resubscription, so the user is asked
                                // again until the permissions are granted; after a denial that can
                                // no longer be asked again, the stream stops asking and emits nothing.
                                if ((throwable instanceof PermissionDeniedException)
                                        && !canAskAgain(activity, args)) {
                                    return Observable.empty();
                                }
                                return Observable.just(true);
                            }
                        });
                    }
                });
    }

    public static boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        // The result is compared against PERMISSION_GRANTED, so anything other than a grant counts
        // as not held.
        int state = ContextCompat.checkSelfPermission(context, permission);
        return PackageManager.PERMISSION_GRANTED == state;
    }

    /**
     * Skips granted permissions. It returns false when a permission is denied and
     * shouldShowRequestPermissionRationale is false, which after a denial means the system won't
     * ask again. For example, camera granted and location denied with "don't ask again" gives
     * false. An empty list gives true.
     */
    private static boolean canAskAgain(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

}
