/*
 * Sends the captcha, login and registration requests through OkGo, each with the AppRq 1 header
 * and no token. Each hands the parsed EvcResponse body to its listener from onSuccess. The captcha
 * call yields an EnCode that callers send back with later requests. Login uses DialogCallback; the
 * other two use JsonCallback. No state is kept between calls.
 */
package com.ralmetec.hongdou.ui.loginbusiness.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.http.callback.DialogCallback;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.loginbusiness.bean.LoginDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.RegisterUserBean;
import com.ralmetec.hongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetLoginListener;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetRegisterListener;
import com.ralmetec.hongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.ralmetec.hongdou.ui.loginbusiness.model.BusinessModel;

public class BusinessImpl implements BusinessModel {

    /**
     * A plain GET: every call fetches a new image and EnCode and leaves it to the listener to
     * replace the old one.
     */
    @Override
    public void handlerCode(Activity activity, GetTuCodeListener listener) {
        OkGo.<EvcResponse<TuCodeDateBean>>get("https://203.0.113.10/QT/DefaultF/GetImgCode")
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<TuCodeDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<TuCodeDateBean>> response) {
                        listener.GetTuCodeSuccess(response.body());
                    }
                });
    }

    /**
     * Runs with a DialogCallback built on the activity instead of JsonCallback. All five values
     * are sent as given, with no checks here.
     */
    @Override
    public void handlerLogin(Activity activity, String phone, String psd, String enCode, String num, GetLoginListener listener) {
        OkGo.<EvcResponse<LoginDateBean>>post("https://203.0.113.10/QT/DefaultF/Login")
                .headers("AppRq", "1")
                .params("UserName", phone)
                .params("Pwd", psd)
                .params("EnCode", enCode)
                .params("Num", num)
                .execute(new DialogCallback<EvcResponse<LoginDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<LoginDateBean>> response) {
                        listener.GetLoginSuccess(response.body());
                    }
                });
    }

    /**
     * No Activity is passed in, so this callback is built without one, unlike the other two
     * requests. tuCode is sent as VerifyCode and inviteCode as ReferrCode.
     */
    @Override
    public void handlerRegister(String phone, String tuCode, String code, String psd1, String psd2, String inviteCode, GetRegisterListener listener) {
        OkGo.<EvcResponse<RegisterUserBean>>post("https://203.0.113.10/QT/DefaultF/Register")
                .headers("AppRq", "1")
                .params("Tel", phone)
                .params("VerifyCode", tuCode)
                .params("PhoneCode", code)
                .params("LoginPwd", psd1)
                .params("ConfirmPwd", psd2)
                .params("ReferrCode", inviteCode)
                .execute(new JsonCallback<EvcResponse<RegisterUserBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<RegisterUserBean>> response) {
                        listener.GetRegisterSuccess(response.body());
                    }
                });
    }
}
