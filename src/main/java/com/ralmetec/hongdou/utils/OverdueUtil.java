/*
 * Handles a server answer that the session has expired. It shows the message, wipes the stored
 * login keys and the in-memory token, then restarts at LoginActivity in a fresh task.
 */
package com.ralmetec.hongdou.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.taolei.common.utils.SpUtil;

/** The session expired (ErrorCode/code -10): shows the message, forgets the login and opens LoginActivity. */
public class OverdueUtil {

    public static void overdueMessage(Activity activity, String msg) {
        // An empty token means logout has already happened, so a burst of expired replies shows
        // one toast and opens login only once.
        if (Constants.TOKEN.equals("")) {
            return;
        }
        CommonUtil.showToast(msg);
        SpUtil.getInstance().removeValue("token", "MemberOID", "MemberName", "checked");
        // Clearing the token is what makes the early return above work for every later call.
        Constants.TOKEN = "";
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every existing activity, so Back cannot return
        // to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
