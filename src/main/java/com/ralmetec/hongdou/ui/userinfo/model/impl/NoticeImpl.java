/*
 * Sends each user-info request through OkGo with the shared token from Constants, plus either an
 * AppRq header or a device id depending on the server, and hands the response body to the caller's
 * listener. Every method returns at once, and results arrive later through the callback
 * subclasses. Two envelopes are in use, EvcResponse for one server and LzyResponse for the other,
 * while the upload returns UpLoadImageDateBean directly. Only the two video-list requests forward
 * failures; every other request calls its listener on success alone.
 */
package com.ralmetec.hongdou.ui.userinfo.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.http.callback.DialogCallback;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.minefragment.listener.GetCollectListener;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentDateBean;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentZanDateBean;
import com.ralmetec.hongdou.ui.userinfo.bean.NoticeListBean;
import com.ralmetec.hongdou.ui.userinfo.bean.UpLoadImageDateBean;
import com.ralmetec.hongdou.ui.userinfo.listener.GetCommentListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetCommentZanListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetNoticeListListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetReleaseVideoListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpLoadImageListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpdateNickListener;
import com.ralmetec.hongdou.ui.userinfo.listener.GetUpdateSignListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.utils.DeviceUtils;

import java.io.File;

import okhttp3.MediaType;

public class NoticeImpl implements NoticeModel {

    @Override
    public void handlerNoticeList(Activity activity, int pageSize, int pageIndex, String NewsType, GetNoticeListListener listener) {
        // A GET, so NewsType, pageIndex and pageSize go out as query parameters: pageIndex 2 with
        // pageSize 10 adds pageIndex=2&pageSize=10 to the URL next to the Token and AppRq headers.
        OkGo.<EvcResponse<NoticeListBean>>get("https://203.0.113.10/QT/NoticeF/GetNewsList")
                .headers("Token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("NewsType", NewsType)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new DialogCallback<EvcResponse<NoticeListBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<NoticeListBean>> response) {
                        // The whole envelope is passed on unchecked; any status or data handling
                        // is left to the listener.
                        listener.GetNoticeListSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerCommentZan(Activity activity, int page, GetCommentZanListener listener) {
        OkGo.<LzyResponse<CommentZanDateBean>>get("https://203.0.113.20/api/message/like")
                .headers("Token", Constants.TOKEN)
                .params("p", page + "")
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<CommentZanDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommentZanDateBean>> response) {
                        listener.GetCommentZanSuccess(response.body());
                    }

                });
    }


    @Override
    public void handlerUpdateNick(Activity activity, String NiName, GetUpdateNickListener listener) {
        // POSTs the value as a form field; Constants.TOKEN is read when the request is built, so a
        // token that changes afterwards only affects later calls.
        OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.10/QT/MemberF/SaveNiName")
                .headers("AppRq", "1")
                .headers("token", Constants.TOKEN)
                .params("NiName", NiName)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetUpdateNickSuccess(response.body());
                    }
                });
    }


    @Override
    public void handlerUpLoadimg(Activity activity, File file, GetUpLoadImageListener listener) {
        OkGo.<UpLoadImageDateBean>post("https://203.0.113.10/QT/common/uploadimg")
                .headers("AppRq", "1")
                .headers("token", Constants.TOKEN)
                .params("", file, file.getName(), MediaType.parse("image/png;charset=utf-8"))
                .isMultipart(true)
                .execute(new JsonCallback<UpLoadImageDateBean>(activity) {
                    @Override
                    public void onSuccess(Response<UpLoadImageDateBean> response) {
                        listener.GetUpLoadImageSuccess(response.body());
                    }
                });
    }


    @Override
    public void handlerComment(Activity activity, int page, GetCommentListener listener) {
        // Same shape as handlerCommentZan, differing only in path and result type, with the page
        // again sent as text.
        OkGo.<LzyResponse<CommentDateBean>>get("https://203.0.113.20/api/message/talk")
                .headers("Token", Constants.TOKEN)
                .params("p", page + "")
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<CommentDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommentDateBean>> response) {
                        listener.GetCommentSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerRelaseVideo(Activity activity, int page, int uid,GetReleaseVideoListener listener) {
        // p and uid go out as POST form fields; page 1 for uid 42 sends p=1 and uid=42, together
        // with the Token and deviceNum headers.
        OkGo.<LzyResponse<MineVideoListDateBean>>post("https://203.0.113.20/api/user/getHomeMyVideo")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .params("uid", uid)
                .execute(new DialogCallback<LzyResponse<MineVideoListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetReleaseVideoSuccess(response.body());
                    }

                    // Failures reach the listener as a bare signal with no response object, so
                    // callers cannot inspect the error through this path.
                    @Override
                    public void onError(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetReleaseVideoError();
                    }
                });
    }

    @Override
    public void handlerCollectVideo(Activity activity, int page, int uid, GetCollectListener listener) {
        // Mirrors handlerRelaseVideo against a different path, but reports to GetCollectListener,
        // whose GetCollectSuccess and GetCollectError receive the same video-list envelope and
        // no-argument failure.
        OkGo.<LzyResponse<MineVideoListDateBean>>post("https://203.0.113.20/api/user/getHomeLikeVideos")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .params("uid", uid)
                .execute(new DialogCallback<LzyResponse<MineVideoListDateBean>>(activity) {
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

    @Override
    public void handlerUpdateSign(Activity activity, String Signature, GetUpdateSignListener listener) {
        // Same shape as handlerUpdateNick with the path and the Signature field swapped in; as
        // there, only success reaches the listener.
        OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.10/QT/MemberF/SaveSignature")
                .headers("AppRq", "1")
                .headers("token", Constants.TOKEN)
                .params("Signature", Signature)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetUpdateSignSuccess(response.body());
                    }
                });
    }
}
