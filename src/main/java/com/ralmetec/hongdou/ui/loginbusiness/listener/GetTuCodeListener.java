/*
 * Callback for a new captcha: BusinessImpl.handlerCode calls it and FindPsdActivity implements it.
 */
package com.ralmetec.hongdou.ui.loginbusiness.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.loginbusiness.bean.TuCodeDateBean;

public interface GetTuCodeListener {

    void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> evcResponse);
}
