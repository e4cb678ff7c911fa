/*
 * Sends four OkGo HTTP requests and hands each parsed body to the matching listener. Every request
 * carries a token header taken from Constants.TOKEN. Search and check-publish also send a device
 * id from DeviceUtils, while the version and pay requests send an AppRq header instead. Each
 * method returns as soon as execute is called, so results arrive later, and each listener is
 * called only from onSuccess.
 */
package com.ralmetec.hongdou.ui.activity.modle;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.base.SearchBean;
import com.ralmetec.hongdou.http.callback.DialogCallback;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.CheckPublishBean;
import com.ralmetec.hongdou.ui.activity.bean.PayForBean;
import com.ralmetec.hongdou.ui.activity.bean.UpdateVersion;
import com.ralmetec.hongdou.ui.activity.listener.GetCheckPublishListener;
import com.ralmetec.hongdou.ui.activity.listener.GetPayforListener;
import com.ralmetec.hongdou.ui.activity.listener.GetSearchListener;
import com.ralmetec.hongdou.ui.activity.listener.UpdateVersionListener;
import com.ralmetec.hongdou.utils.DeviceUtils;

public class SearchImpl implements SearchModle {
    @Override
    public void handlerSearch(String keyword, Activity activity, int page, final GetSearchListener listener) {
        // A POST carrying keyword and p as form parameters; p is the caller's page number, passed
        // through unchanged.
        OkGo.<LzyResponse<SearchBean>>post("https://203.0.113.1/api/user/search")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("keyword", keyword)
                .params("p", page)
                .execute(new JsonCallback<LzyResponse<SearchBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SearchBean>> response) {
                        listener.GetSearchSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerVersion(Activity activity, final UpdateVersionListener listener) {
        // A GET with no query parameters; the token header name is lower case here, as in
        // handlerPayfor, and capitalised in the two requests that send deviceNum.
        OkGo.<EvcResponse<UpdateVersion>>get("https://203.0.113.2/QT/common/GetAndroidUrl")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new DialogCallback<EvcResponse<UpdateVersion>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<UpdateVersion>> response) {
                        listener.UpdateVersionSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerCheckPublish(Activity activity, final GetCheckPublishListener listener) {
        // The body is parsed straight into CheckPublishBean, with no LzyResponse or EvcResponse
        // wrapper around it.
        OkGo.<CheckPublishBean>get("https://203.0.113.1/api/user/checkPublish")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<CheckPublishBean>() {
                    @Override
                    public void onSuccess(Response<CheckPublishBean> response) {
                        listener.GetCheckPublishSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerPayfor(Activity activity, final GetPayforListener listener) {
        // Uses the same token and AppRq headers as handlerVersion, but parses with JsonCallback
        // into an EvcResponse that holds a PayForBean.
        OkGo.<EvcResponse<PayForBean>>get("https://203.0.113.2/QT/MemberF/GetVideoMoney")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<PayForBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<PayForBean>> response) {
                        listener.GetPayforSuccess(response.body());
                    }
                });
    }
}
