/*
 * Login-side network calls, implemented by BusinessImpl; each answers later through its listener.
 * handlerRegister alone takes no Activity, and handlerLogin sends an EnCode and a Num along with
 * the phone and password.
 */
package com.ralmetec.hongdou.ui.loginbusiness.model;

import android.app.Activity;

import com.ralmetec.hongdou.ui.loginbusiness.listener.GetLoginListener;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetRegisterListener;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetTuCodeListener;

public interface BusinessModel {

    void handlerCode(Activity activity, GetTuCodeListener listener);

    void handlerLogin(Activity activity, String phone, String psd, String enCode, String num, GetLoginListener listener);

    void handlerRegister(String phone, String tuCode, String code, String psd1, String psd2, String inviteCode, GetRegisterListener listener);
}
