/*
 * Shows a short toast through the application-wide AppManager.mContext, so no activity is needed.
 */
package com.ralmetec.hongdou.utils;

import android.widget.Toast;

import com.ralmetec.hongdou.manager.AppManager;

public class CommonUtil {

    public static void showToast(String msg) {
        Toast.makeText(AppManager.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
