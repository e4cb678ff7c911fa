/*
 * Small app-wide helpers: the current version name, a day comparison for yyyy-MM-dd strings and
 * two-decimal formatting.
 */
package com.ralmetec.hongdou.utils;

import android.content.pm.PackageManager;

import com.ralmetec.hongdou.manager.AppManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utils {

    public static String getVersionName() {
        try {
            return AppManager.mContext.getPackageManager()
                    .getPackageInfo(AppManager.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the app's own package cannot be found.
            return "";
        }
    }

    /** Whether the day date1 (yyyy-MM-dd) comes after the day date2. */
    public static boolean compareDate(String date1, String date2) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Strictly after: the same day gives false, and so does either date failing to parse.
            return format.parse(date1).after(format.parse(date2));
        } catch (ParseException e) {
            return false;
        }
    }

    /** A price with two decimals. */
    public static String doubleToString(double num) {
        // The pattern always shows two decimals and a leading zero, so 5 becomes 5.00 and 0.5
        // becomes 0.50. Rounding uses DecimalFormat's default HALF_EVEN mode.
        return new DecimalFormat("0.00").format(num);
    }
}
