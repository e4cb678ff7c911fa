/*
 * Callback that UserImpl.handlerUpdateLoginPsd invokes with the parsed answer to a password
 * change.
 */
package com.ralmetec.hongdou.ui.fragment.listener;

import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;

public interface GetUpdateLoginPsdListener {

    void GetUpDateLoginPsdSuccess(EvcResponse<EmptyDateBean> evcResponse);
}
