/*
 * Implements VideoModel by starting one OkGo request per method and handing the parsed body to the
 * caller's listener later, never as a return value. Requests on the API base carry Constants.TOKEN
 * as "Token" plus an MD5-derived device id as "deviceNum". The two task endpoints use another
 * host, a lower-case "token" header and AppRq=1 instead. Constants.TOKEN is read when each call is
 * made, so a login or an OverdueUtil reset beforehand changes what is sent. Every request is built
 * with a JsonCallback that receives the activity. Only handlerVideoList has an error path; the
 * other listeners have a success path alone.
 */
package com.ralmetec.hongdou.ui.video.model;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.http.model.UserTastInfo;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.video.listener.GetCenterCollectListener;
import com.ralmetec.hongdou.ui.video.listener.GetTaskAwardListener;
import com.ralmetec.hongdou.ui.video.listener.GetUserTaskListener;
import com.ralmetec.hongdou.ui.video.listener.GetVideoListListener;
import com.ralmetec.hongdou.ui.video.listener.GetVideoListener;
import com.ralmetec.hongdou.ui.video.model.bean.VideoDateBean;
import com.ralmetec.hongdou.utils.DeviceUtils;

public class VideoImpl implements VideoModel {

    /**
     * Base that handlerVideoList, handlerVideo and handlerCenter put before the caller's path. It
     * already ends in a slash, so a path that starts with one joins with a double slash.
     */
    private static final String API = "https://203.0.113.1/api/";

    @Override
    public void handlerVideoList(String path, Activity activity, int page, final GetVideoListListener listener) {
        // The generic type on post tells JsonCallback what to parse the body into, and it must
        // match the listener's parameter type.
        OkGo.<LzyResponse<VideoDateBean>>post(API + path)
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .execute(new JsonCallback<LzyResponse<VideoDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoDateBean>> response) {
                        // The body is passed on as parsed; any code or msg inside it is left for
                        // the listener to inspect.
                        listener.GetVideoListSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LzyResponse<VideoDateBean>> response) {
                        // No response detail is forwarded, so the listener cannot tell one kind of
                        // failure from another.
                        listener.GetVideoListError();
                    }
                });
    }

    @Override
    public void handlerUserTask(Activity activity, final GetUserTaskListener listener) {
        // A GET with a full address rather than API + path; it sends no deviceNum and no
        // parameters.
        OkGo.<UserTastInfo>get("https://203.0.113.10/QT/MemberF/GetVideoTask")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<UserTastInfo>(activity) {
                    @Override
                    public void onSuccess(Response<UserTastInfo> response) {
                        listener.GetUserTaskSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerTaskAward(Activity activity, String sign, int randNum, int num, final GetTaskAwardListener listener) {
        // Sign, RandNum and Num are sent exactly as given; nothing here computes or checks them,
        // so the caller must build all three.
        OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.10/QT/MemberF/VideoTaskAward")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("Sign", sign)
                .params("RandNum", randNum)
                .params("Num", num)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetTaskAwardSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerVideo(Activity activity, String path, int page, int uid, final GetVideoListener listener) {
        // Same shape as handlerVideoList plus the form param uid, so one path can be paged for a
        // given uid; the body is parsed as MineVideoListDateBean.
        OkGo.<LzyResponse<MineVideoListDateBean>>post(API + path)
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .params("uid", uid)
                .execute(new JsonCallback<LzyResponse<MineVideoListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetVideoSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerCenter(Activity activity, String path, int page, final GetCenterCollectListener listener) {
        // The request matches handlerVideoList's (p only), but the body is parsed as
        // MineVideoListDateBean and failures reach no listener.
        OkGo.<LzyResponse<MineVideoListDateBean>>post(API + path)
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .execute(new JsonCallback<LzyResponse<MineVideoListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetCenterSuccess(response.body());
                    }
                });
    }
}
