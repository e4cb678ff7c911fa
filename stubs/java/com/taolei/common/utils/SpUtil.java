/*
 * Stand-in for the SpUtil of the "common" utility library (not served by any registry): one SharedPreferences file,
 * an absent key reads ""/false/0. The Application hands it its context with init(Context).
 */
package com.taolei.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final SpUtil INSTANCE = new SpUtil();
    private SharedPreferences sp;

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public void setStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void setBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void setIntVlaue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void removeValue(String... keys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
