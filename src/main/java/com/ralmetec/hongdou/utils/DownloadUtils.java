/*
 * Takes an activity at construction and keeps no state and no methods.
 */
package com.ralmetec.hongdou.utils;

import android.app.Activity;

/** The APK download helper MainActivity keeps (MainActivity downloads through DownloadManager itself). */
public class DownloadUtils {

    public DownloadUtils(Activity activity) {
    }
}
