/*
 * Callback that TaskListImpl.handlerAuthentica calls with the parsed AuthenticationBean response
 * once the request succeeds.
 */
package com.ralmetec.hongdou.ui.task.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.bean.AuthenticationBean;

public interface GetAuthenticaListener {
    void GetAuthenticaSuccess(EvcResponse<AuthenticationBean> body);
}
