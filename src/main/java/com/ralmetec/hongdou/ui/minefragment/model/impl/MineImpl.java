/*
 * Issues the two video list requests behind MineModel, each sending the Token and deviceNum
 * headers plus the p parameter, and forwards the outcome to the supplied listener. Response bodies
 * are passed on unchecked, so the listener must inspect the result code itself. Both methods
 * return at once and the callbacks fire later.
 */
package com.ralmetec.hongdou.ui.minefragment.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.minefragment.listener.GetCollectListener;
import com.ralmetec.hongdou.ui.minefragment.listener.GetMineVideoListener;
import com.ralmetec.hongdou.ui.minefragment.model.MineModel;
import com.ralmetec.hongdou.utils.DeviceUtils;

public class MineImpl implements MineModel {


    @Override
    public void handlerMineVideoList(Activity context, int p, final GetMineVideoListener listener) {
        OkGo.<LzyResponse<MineVideoListDateBean>>get("https://203.0.113.1/api/user/getMyVideo")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(context))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<MineVideoListDateBean>>(context){
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetMineVideoSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LzyResponse<MineVideoListDateBean>> response) {
                        // The error response is discarded; the listener only learns that the
                        // request failed, with no detail.
                        listener.GetMineVideoError();
                    }
                });
    }


    @Override
    public void handlerCollectVideo(Activity context, int p, final GetCollectListener listener) {
        OkGo.<LzyResponse<MineVideoListDateBean>>post("https://203.0.113.1/api/user/getLikeVideos")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(context))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<MineVideoListDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {

                        listener.GetCollectSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetCollectError();
                    }
                });
    }

}
