/*
 * Sends the task screen's six HTTP calls through OkGo and passes each parsed result to a
 * one-method listener. Every method follows the same path. It builds a GET or POST with a token
 * header taken from Constants.TOKEN and a fixed AppRq header of 1, adds any parameters, and
 * executes the request asynchronously. In onSuccess it forwards response.body() unchanged to the
 * listener. No state is kept between calls, so they may be made in any order, and the Activity is
 * only handed to the callback constructor.
 */
package com.ralmetec.hongdou.ui.task.model;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.hongdou.http.callback.DialogCallback;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.task.bean.AuthenticationBean;
import com.ralmetec.hongdou.ui.task.bean.ScrollStoreBean;
import com.ralmetec.hongdou.ui.task.bean.TaskCompleteBean;
import com.ralmetec.hongdou.ui.task.bean.TaskListBean;
import com.ralmetec.hongdou.ui.task.bean.TeamInfoBean;
import com.ralmetec.hongdou.ui.task.listener.GetAuthenticaListener;
import com.ralmetec.hongdou.ui.task.listener.GetInvesListener;
import com.ralmetec.hongdou.ui.task.listener.GetScrollTaskListener;
import com.ralmetec.hongdou.ui.task.listener.GetTaskCompleteListener;
import com.ralmetec.hongdou.ui.task.listener.GetTaskListListener;
import com.ralmetec.hongdou.ui.task.listener.GetTeamInfoListener;

public class TaskListImpl implements TaskListModel {
    @Override
    public void handlerTaskList(Activity context,  int status, int pageIndex, int pageSize,GetTaskListListener listener) {
        // Status, pageIndex and pageSize go out as request parameters under exactly these names.
        // The token is read from Constants.TOKEN each time a request is built, so a token that
        // changes between calls is picked up by the next request.
        GetRequest<EvcResponse<TaskListBean>> request = OkGo.<EvcResponse<TaskListBean>>get("https://203.0.113.10/QT/InvestF/GetMyInvestRecordList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1")
                .params("Status",status)
                .params("pageIndex",pageIndex)
                .params("pageSize",pageSize);
        // Only onSuccess is overridden, so this code never calls the listener when a request or
        // its parsing fails.
        request.execute(new JsonCallback<EvcResponse<TaskListBean>>(context) {
            @Override
            public void onSuccess(Response<EvcResponse<TaskListBean>> response) {
                // The body is passed on without checking its code, so the listener must tell
                // success codes from error codes.
                listener.GetTaskListSuccess(response.body());
            }
        });

    }

    @Override
    public void handlerScrollStore(Activity context, GetScrollTaskListener listener) {
        // No parameters are added, so apart from the token every call sends the same request.
        GetRequest<EvcResponse<ScrollStoreBean>> request = OkGo.<EvcResponse<ScrollStoreBean>>get("https://203.0.113.10/QT/InvestF/GetsysInvestList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1");
        // The three parameterless calls use DialogCallback, while the paged calls and the POST use
        // JsonCallback.
        request.execute(new DialogCallback<EvcResponse<ScrollStoreBean>>(context) {
            @Override
            public void onSuccess(Response<EvcResponse<ScrollStoreBean>> response) {
                listener.GetScrollSuccess(response.body());
            }
        });
    }

    @Override
    public void handlerGetInvest(Activity context, String investOid, GetInvesListener listener) {
        // This is the only POST here, and it sends investOid under the parameter name InvestOID.
        PostRequest<EvcResponse<EmptyDateBean>> request = OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.10/QT/InvestF/BuyInvest")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1")
                .params("InvestOID",investOid);
        request.execute(new JsonCallback<EvcResponse<EmptyDateBean>>(context) {
            @Override
            public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                listener.GetInvesSuccess(response.body());
            }
        });
    }

    @Override
    public void handlerTeamInfo(Activity context, GetTeamInfoListener listener) {
        // Uses the same header-only GET pattern as handlerScrollStore and differs only in path and
        // response bean.
        GetRequest<EvcResponse<TeamInfoBean>> request = OkGo.<EvcResponse<TeamInfoBean>>get("https://203.0.113.10/QT/MemberF/MyTeamInfo")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1");
        request.execute(new DialogCallback<EvcResponse<TeamInfoBean>>(context) {
            @Override
            public void onSuccess(Response<EvcResponse<TeamInfoBean>> response) {
                listener.GetTeamInfoSuccess(response.body());
            }
        });

    }

    @Override
    public void handlerAuthentica(Activity context, String isRz, int pIndex, int pSize,GetAuthenticaListener listener) {
        // pIndex and pSize are sent as pageIndex and pageSize, as in handlerTaskList, while the
        // string isRz is sent under IsRz.
        GetRequest<EvcResponse<AuthenticationBean>> request = OkGo.<EvcResponse<AuthenticationBean>>get("https://203.0.113.10/QT/MemberF/MyNewsTeamList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1")
                .params("IsRz",isRz)
                .params("pageIndex",pIndex)
                .params("pageSize",pSize);
        request.execute(new JsonCallback<EvcResponse<AuthenticationBean>>(context) {
            @Override
            public void onSuccess(Response<EvcResponse<AuthenticationBean>> response) {
                listener.GetAuthenticaSuccess(response.body());
            }
        });
    }

    @Override
    public void handlerTaskComplete(Activity context, GetTaskCompleteListener listener) {
        // This request carries only the two headers, so each call differs from the last only in
        // the current token.
        GetRequest<EvcResponse<TaskCompleteBean>> request = OkGo.<EvcResponse<TaskCompleteBean>>get("https://203.0.113.10/QT/InvestF/GetTaskH5")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1");

        request.execute(new DialogCallback<EvcResponse<TaskCompleteBean>>(context) {
            @Override
            public void onSuccess(Response<EvcResponse<TaskCompleteBean>> response) {
                listener.GetTaskCompleteSuccess(response.body());
            }
        });
    }

}
