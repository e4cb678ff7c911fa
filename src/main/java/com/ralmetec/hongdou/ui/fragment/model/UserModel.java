/*
 * Member network calls, implemented by UserImpl. Each takes the calling Activity and answers later
 * through its listener. The password change also takes its endpoint URL from the caller.
 */
package com.ralmetec.hongdou.ui.fragment.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.fragment.listener.GetUpdateLoginPsdListener;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserInfoListener;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserStatListener;

public interface UserModel {

    void handlerUserInfo(Activity activity, GetUserInfoListener listener);

    void handlerUserStat(Activity activity, GetUserStatListener listener);

    void handlerUpdateLoginPsd(Activity activity, String pwd, String pwdOk, String code, String url, GetUpdateLoginPsdListener listener);
}
