/*
 * Derives the device identifier by MD5-hashing ANDROID_ID; an absent id yields the empty string.
 */
package com.ralmetec.hongdou.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /** The device's id, sent as "deviceNum". */
    public static String getUniqueId(Context activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : MD5Utils.encode(id);
    }
}
