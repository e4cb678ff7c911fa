// Stands in for com.tbruyelle.rxpermissions.RxPermissions (the RxJava 1 edition is not served by
// any registry). A small replacement over rx.Observable: request(...) emits once, on subscription,
// whether every permission asked is already granted (ContextCompat.checkSelfPermission); it shows
// no system dialog, the caller asks with ActivityCompat.requestPermissions when it emits false.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /**
     * A new object each call here; the library hands out one shared instance.
     */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> Observable.just(isGranted(permissions)));
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
