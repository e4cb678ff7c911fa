// Stands in for com.tencent.qcloud.ugckit.utils.ToastUtil (UGCKit is not served by any registry).
// A small replacement: toastShortMessage shows a short android Toast with the application context
// (taken from the running process, since the caller passes none), on the main thread.
package com.tencent.qcloud.ugckit.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void toastShortMessage(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(message));
        }
    }

    private static void show(String message) {
        Toast.makeText(application(), message, Toast.LENGTH_SHORT).show();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to show a toast with", e);
        }
    }
}
