/*
 * Stores the member and its counts as Gson JSON in the private preferences file "user", under the
 * keys "member" and "stat", and reads the member back.
 */
package com.ralmetec.hongdou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserStatDateBean;

/** Keeps the fetched member and its counts (as JSON) for the screens that show them. */
public class SPUtil {

    private static final String FILE = "user";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored member, or null before the first fetch. */
    public static UserInfoDateBean.MemberBean getUser(Context context) {
        String json = sp(context).getString("member", null);
        // Gson rebuilds the bean from stored JSON, so renaming a MemberBean field drops that value
        // from data saved earlier.
        return json == null ? null : new Gson().fromJson(json, UserInfoDateBean.MemberBean.class);
    }

    public static void setUser(Context context, UserInfoDateBean.MemberBean member) {
        // apply() updates the in-memory preferences at once and writes to disk later, so an
        // immediate getUser already sees the new member.
        sp(context).edit().putString("member", new Gson().toJson(member)).apply();
    }

    /**
     * Saved under its own key, so the counts can be refreshed without rewriting the member.
     */
    public static void setUserNum(Context context, UserStatDateBean stat) {
        sp(context).edit().putString("stat", new Gson().toJson(stat)).apply();
    }
}
