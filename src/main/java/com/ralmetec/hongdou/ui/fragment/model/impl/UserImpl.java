/*
 * Sends the member requests through OkGo and hands each parsed body to the caller's listener from
 * onSuccess. Every request carries the shared Constants.TOKEN. The member-info and password calls
 * also send AppRq 1 and parse into EvcResponse. The stat call goes to a different host, sends the
 * token under Token with a deviceNum header, and parses into LzyResponse. No state is kept between
 * calls.
 */
package com.ralmetec.hongdou.ui.fragment.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.fragment.listener.GetUpdateLoginPsdListener;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserInfoListener;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserStatListener;
import com.ralmetec.hongdou.ui.fragment.model.UserModel;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserStatDateBean;
import com.ralmetec.hongdou.utils.DeviceUtils;

public class UserImpl implements UserModel {

    /**
     * A GET with no parameters, only the token and AppRq headers. JsonCallback is given the
     * activity, and only onSuccess is overridden, so every other outcome is left to JsonCallback.
     */
    @Override
    public void handlerUserInfo(Activity activity, final GetUserInfoListener listener) {
        OkGo.<EvcResponse<UserInfoDateBean>>get("https://203.0.113.10/QT/MemberF/GetMemberInfo")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<UserInfoDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<UserInfoDateBean>> response) {
                        listener.GetUserInfoSuccess(response.body());
                    }
                });
    }

    /**
     * A POST with no parameters; deviceNum comes from DeviceUtils.getUniqueId for the calling
     * activity.
     */
    @Override
    public void handlerUserStat(Activity activity, final GetUserStatListener listener) {
        OkGo.<LzyResponse<UserStatDateBean>>post("https://203.0.113.1/api/user/getUserStat")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<UserStatDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserStatDateBean>> response) {
                        listener.GetUserStatSuccess(response.body());
                    }
                });
    }

    /**
     * Posts both password fields and the phone code exactly as given, to whatever url the caller
     * passes, using the same headers as the member-info call.
     */
    @Override
    public void handlerUpdateLoginPsd(Activity activity, String pwd, String pwdOk, String code, String url, final GetUpdateLoginPsdListener listener) {
        OkGo.<EvcResponse<EmptyDateBean>>post(url)
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("NewPwd", pwd)
                .params("ConfirmPwd", pwdOk)
                .params("PhoneCode", code)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetUpDateLoginPsdSuccess(response.body());
                    }
                });
    }
}
