/*
 * Callback through which BusinessImpl.handlerLogin hands back the parsed login answer.
 */
package com.ralmetec.hongdou.ui.loginbusiness.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.loginbusiness.bean.LoginDateBean;

public interface GetLoginListener {

    void GetLoginSuccess(EvcResponse<LoginDateBean> evcResponse);
}
