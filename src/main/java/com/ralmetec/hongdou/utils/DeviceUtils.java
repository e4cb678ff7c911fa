package com.ralmetec.hongdou.utils;

import android.app.Activity;
import android.provider.Settings;

public class DeviceUtils {

    /** The device's id, sent as "deviceNum". */
    public static String getUniqueId(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : MD5Utils.encode(id);
    }
}
