/*
 * Fetches one page of the fan, follow or friend list for the user identified by Constants.TOKEN.
 * Each method posts the page number with that token and this device's id, parses the answer into
 * LzyResponse<FanListDateBean> through JsonCallback, and hands the body to the matching listener.
 * The three methods differ only in endpoint and listener method. No state is kept between calls,
 * so pages can be requested in any order.
 */
package com.ralmetec.hongdou.ui.fan.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;
import com.ralmetec.hongdou.ui.fan.listener.GetFanListListener;
import com.ralmetec.hongdou.ui.fan.listener.GetFocusListener;
import com.ralmetec.hongdou.ui.fan.listener.GetFriendsListener;
import com.ralmetec.hongdou.ui.fan.model.FanListModel;
import com.ralmetec.hongdou.utils.DeviceUtils;

public class FanListImpl implements FanListModel {

    @Override
    public void handlerFanList(Activity activity, int p, GetFanListListener listener) {
        // The token is read when the request is built, so changing it later does not affect a
        // request already sent. p is sent as given, with no range check.
        OkGo.<LzyResponse<FanListDateBean>>post("https://203.0.113.1/api/user/getFansList")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<FanListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FanListDateBean>> response) {
                        // Only onSuccess is overridden, so on failure no listener method is called
                        // from this class and the caller hears nothing.
                        listener.GetFanListSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerFocusList(Activity activity, int p, GetFocusListener listener) {
        // Same request as handlerFanList except for the endpoint; the body goes to
        // GetFocusListSuccess.
        OkGo.<LzyResponse<FanListDateBean>>post("https://203.0.113.1/api/user/getFocusList")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<FanListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FanListDateBean>> response) {
                        listener.GetFocusListSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerFriends(Activity activity, int p, GetFriendsListener listener) {
        // Friends endpoint, with the same headers and page parameter; the body goes to
        // GetFriendsSuccess.
        OkGo.<LzyResponse<FanListDateBean>>post("https://203.0.113.1/api/user/getFriendsList")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<FanListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FanListDateBean>> response) {
                        listener.GetFriendsSuccess(response.body());
                    }
                });
    }
}
