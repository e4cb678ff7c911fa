/*
 * Static helpers over one private SharedPreferences file named "DBManager", reached through
 * AppManager.mContext, so they work only after the application's onCreate has run. Each key holds
 * one whole list serialized by Gson. A write replaces that list, and removeList drops several keys
 * in one edit.
 */
package com.ralmetec.hongdou.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;

import java.util.ArrayList;
import java.util.List;

/** Keeps the bill-flow lists of the day by wallet key ("HD", "HYD") as JSON in SharedPreferences. */
public class DBManager {

    private static SharedPreferences sp() {
        return AppManager.mContext.getSharedPreferences("DBManager", Context.MODE_PRIVATE);
    }

    /** The stored list of the key; empty when none is stored. */
    public static List<OldBillFlowBean.ListBean> getHDDataList(String key) {
        String json = sp().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<OldBillFlowBean.ListBean>>() {
        }.getType());
    }

    public static void setHDDataList(String key, List<OldBillFlowBean.ListBean> list) {
        // apply writes to disk asynchronously, but a read made right after already sees the new
        // value through the in-memory preferences.
        sp().edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static void removeList(String... keys) {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
