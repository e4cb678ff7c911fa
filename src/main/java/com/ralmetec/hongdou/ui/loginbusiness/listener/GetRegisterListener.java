/*
 * Callback through which BusinessImpl.handlerRegister returns the parsed registration answer.
 */
package com.ralmetec.hongdou.ui.loginbusiness.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.loginbusiness.bean.RegisterUserBean;

public interface GetRegisterListener {

    void GetRegisterSuccess(EvcResponse<RegisterUserBean> evcResponse);
}
